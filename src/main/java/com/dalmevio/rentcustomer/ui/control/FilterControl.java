/*
 * Fetches filter configuration, district lists, community suggestions and paged house listings,
 * puts each result in resultMap and announces it through a named callback. Configuration and
 * districts are read from preference caches first, and fall back to the search-config request,
 * which also refills those caches. The listing searches share pageNumber: a first-page search
 * resets it to 1, and each search-more call continues from wherever the previous call left it, so
 * its results depend on an earlier first-page search.
 */
package com.dalmevio.rentcustomer.ui.control;

import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.FilterConfigSharePreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FilterControl extends BaseControl {

	/**
	 * Next page to request; it sits one past the last page fetched, and a failed request rolls it
	 * back by one.
	 */
	private int pageNumber = 1;

	/**
	 * Page length sent with every listing request, and the size a page must reach to be reported
	 * as adequate.
	 */
	private int pageSize = 20;

	public FilterControl(MessageProxy proxy) {
		super(proxy);
	}

	/**
	 * Splits the config across two caches: districts go to the district-list preference and the
	 * rest to the filter-config preference. Districts are set to null on the passed object itself,
	 * so the caller's entity loses them too.
	 */
	private void cacheFilterConfig(FilterConfigEntity filterConfigEntity) {
		if (null != filterConfigEntity) {
			ArrayList<District> districts = filterConfigEntity.getDistricts();
			if (null != districts) {
				getSharePreference(DistrictsListSharePreference.class).containerValueAsync(districts);
			}
			filterConfigEntity.setDistricts(null);
			getSharePreference(FilterConfigSharePreference.class).containerValueAsync(filterConfigEntity);
		}
	}

	@AsyncMethod(withDialog = false)
	public void getAutoCompleteCommunity(String keyWord, String cityId) {
		try {
			List<Community> communities = api.getAutoCompleteCommunityWithOutToken(keyWord, cityId);
			resultMap.put("listCommunity", communities);
			// Empty and non-empty results get different callbacks; the list is stored under
			// listCommunity either way.
			sendCallBack(communities.isEmpty() ? "getAutoCompleteCommunityEmpty" : "getAutoCompleteCommunityFinish");
		} catch (Exception e) {
			handleError(e);
		}
	}

	@AsyncMethod(withDialog = false)
	public void getAutoCompleteOnlyCommunityName(String keyWord, String cityId) {
		try {
			// Same flow as getAutoCompleteCommunity but through the name-only request, with the
			// same result key and callback names.
			List<Community> communities = api.getAutoCompleteCommunityNameWithOutToken(keyWord, cityId);
			resultMap.put("listCommunity", communities);
			sendCallBack(communities.isEmpty() ? "getAutoCompleteCommunityEmpty" : "getAutoCompleteCommunityFinish");
		} catch (Exception e) {
			handleError(e);
		}
	}

	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void getFilterConfig(City city) {
		FilterConfigEntity filterConfigEntity = getSharePreference(
				FilterConfigSharePreference.class).containerValueAsync();
		// On a cache miss getSearchConfig runs here and answers with getFilterConfigNetCallBack
		// instead of the local callback.
		if (null == filterConfigEntity) {
			getSearchConfig(city);
		} else {
			resultMap.put("filterConfigEntity", filterConfigEntity);
			sendCallBack("getFilterConfigLocalCallBack");
		}
	}

	@AsyncMethod
	public void getHomeConfig(City city) {
	}

	@AsyncMethod
	public void getRentHouseListMore(Object filterConfigureGroups, String sort) {
	}

	@AsyncMethod(withDialog = true)
	public void getSearchConfig(City city) {
		try {
			FilterConfigEntity filterConfigEntity = api.getSearchConfig();
			resultMap.put("filterConfigEntity", filterConfigEntity);
			// Districts are read before cacheFilterConfig, which sets them to null on this same
			// object; after that, the entity under filterConfigEntity has no districts, so
			// listeners must read them from the districts key.
			resultMap.put("districts", filterConfigEntity.getDistricts());
			cacheFilterConfig(filterConfigEntity);
			sendCallBack("getFilterConfigNetCallBack");
		} catch (Exception e) {
			handleError(e);
		}
	}

	@AsyncMethod
	public void loadDistrict(City city) {
		ArrayList<District> districts = getSharePreference(DistrictsListSharePreference.class)
				.containerValueAsync();
		// A cache miss falls back to the full search-config request, which answers with
		// getFilterConfigNetCallBack rather than a district callback.
		if (null == districts) {
			getSearchConfig(city);
		} else {
			resultMap.put("districts", districts);
			sendCallBack("getDistrictsFromLocalCallBack");
		}
	}

	@AsyncMethod(withDialog = true)
	public void loadDistrictByNet(City city) {
		try {
			// Unlike getSearchConfig, this leaves both caches untouched and publishes only the
			// districts.
			FilterConfigEntity filterConfigEntity = api.getSearchConfig();
			resultMap.put("districts", filterConfigEntity.getDistricts());
			sendCallBack("getDistrictsFromNetCallBack");
		} catch (Exception e) {
			handleError(e);
		}
	}

	/**
	 * Same cache-then-network logic as loadDistrict, with withDialog set to true explicitly.
	 */
	@AsyncMethod(withDialog = true)
	public void loadDistrictWithDialog(City city) {
		ArrayList<District> districts = getSharePreference(DistrictsListSharePreference.class)
				.containerValueAsync();
		if (null == districts) {
			getSearchConfig(city);
		} else {
			resultMap.put("districts", districts);
			sendCallBack("getDistrictsFromLocalCallBack");
		}
	}

	// Counted down once a first-page search has finished, if set.
	private CountDownLatch searchLatch;

	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void searchErpHouseList(FilterConditionEntity filterConditionEntity,
																 String filterConfigureGroups, String cachedKey) {
		try {
			pageNumber = 1;
			// The post-increment requests page 1 and leaves pageNumber at 2, ready for
			// searchErpHouseListMore.
			List<RentHouseListEntity> rentHouseListEntitys = api.searchSaleHouseList(filterConditionEntity,
					filterConfigureGroups, pageNumber++, pageSize, cachedKey);

			resultMap.put(1, rentHouseListEntitys);

			// With pageSize 20: 20 items give getDataAdequate, 0 give getDataEmpty, and 7 give
			// getDataInadequate.
			if (rentHouseListEntitys.size() == pageSize) {
				sendCallBack("getDataAdequate");
			} else if (rentHouseListEntitys.size() == 0) {
				sendCallBack("getDataEmpty");
			} else {
				sendCallBack("getDataInadequate");
			}

		} catch (Exception e) {
			// The increment already ran when the arguments were evaluated, so this restores
			// pageNumber to 1; a null list also ends up here through size().
			pageNumber--;
			handleError(e);
			sendCallBack("getDataFail");
		} finally {
			// Sent after the outcome callback on success and failure alike.
			sendCallBack("getDataComplete");
			sendCallBack("getDataCompleteAndScrollTop");
			if (null != searchLatch) {
				searchLatch.countDown();
			}
		}
	}

	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void searchErpHouseListMore(FilterConditionEntity filterConditionEntity,
																		 String filterConfigureGroups, String cachedKey) {
		try {
			// Requests the page pageNumber points to, for example 2 after a first-page search, and
			// advances it to 3.
			List<RentHouseListEntity> rentHouseListEntitys = api.searchSaleHouseList(filterConditionEntity,
					filterConfigureGroups, pageNumber++, pageSize, cachedKey);

			// Key 2 holds an appended page, while key 1 holds a first page.
			resultMap.put(2, rentHouseListEntitys);

			if (rentHouseListEntitys.size() == 0) {
				sendCallBack("getMoreDataEmpty");
			} else if (rentHouseListEntitys.size() == pageSize) {
				sendCallBack("getMoreDataAdequate");
			} else {
				sendCallBack("getMoreDataInadequate");
			}
		} catch (Exception e) {
			// Rolls back so that a retry asks for the same page again.
			pageNumber--;
			handleError(e);
			sendCallBack("getMoreDataFail");
		} finally {
			// Unlike the first-page search, this sends no scroll-top callback and does not count
			// down the latch.
			sendCallBack("getDataComplete");
		}
	}

	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void searchHouseRentList(FilterConditionEntity filterConditionEntites,
																	String filterConfigureGroups) {
		try {
			// Same paging and callbacks as searchErpHouseList, but through searchHouseRentList
			// with no cache key.
			this.pageNumber = 1;
			List<RentHouseListEntity> rentHouseListEntitys = api.searchHouseRentList(filterConditionEntites,
					pageNumber++, pageSize, filterConfigureGroups);
			resultMap.put(1, rentHouseListEntitys);

			if (rentHouseListEntitys.size() == pageSize) {
				sendCallBack("getDataAdequate");
			} else if (rentHouseListEntitys.size() == 0) {
				sendCallBack("getDataEmpty");
			} else {
				sendCallBack("getDataInadequate");
			}
		} catch (Exception e) {
			pageNumber--;
			handleError(e);
			sendCallBack("getDataFail");
		} finally {
			sendCallBack("getDataComplete");
			sendCallBack("getDataCompleteAndScrollTop");
			if (null != searchLatch) {
				searchLatch.countDown();
			}
		}
	}

	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void searchHouseRentListMore(FilterConditionEntity filterConditions,
																			String filterConfigureGroups) {
		try {
			// Continues from the page left by searchHouseRentList or by an earlier call of this
			// method.
			List<RentHouseListEntity> rentHouseListEntitys = api.searchHouseRentList(filterConditions, pageNumber++,
					pageSize, filterConfigureGroups);
			resultMap.put(2, rentHouseListEntitys);

			if (rentHouseListEntitys.size() == 0) {
				sendCallBack("getMoreDataEmpty");
			} else if (rentHouseListEntitys.size() == pageSize) {
				sendCallBack("getMoreDataAdequate");
			} else {
				sendCallBack("getMoreDataInadequate");
			}
		} catch (Exception e) {
			pageNumber--;
			handleError(e);
			sendCallBack("getMoreDataFail");
		} finally {
			sendCallBack("getDataComplete");
		}
	}
}
