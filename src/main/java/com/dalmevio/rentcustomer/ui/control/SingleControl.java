/*
 * Wraps server calls and locally cached preferences for the rental screens. Most methods make one
 * api call, put the result in the inherited resultData map under an integer or string key, and
 * post a named callback through sendMessage, passing any exception to handleException. District
 * and filter data are cached in preferences. The search config is split so that districts and the
 * remaining filter settings are stored separately, and loadDistrict reads the cache before it
 * falls back to the server. The IM activation method chooses between the logged-in user's IM
 * account and an anonymous one, retrying anonymous registration, then copies the chosen
 * credentials into IM settings.
 */
package com.dalmevio.rentcustomer.ui.control;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.FavoriteBackEntity;
import com.dalmevio.rentcustomer.entity.HomePageRecommendHouse;
import com.dalmevio.rentcustomer.entity.PersonalConfigEntity;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.entity.RentSurveyEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.entity.map.MapOverlayEntity;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.service.IMSettingsManager;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.FilterConfigSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.SubwayListSharePreference;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.util.StringUtils;
import com.dalmevio.rentcustomer.views.twoline.entity.SubWay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SingleControl extends BaseControl {

    public SingleControl(MessageProxy proxy) {
        super(proxy);
    }

    @AsyncMethod
    public void launchAnonymousCall(String callee, String houseId) {
        try {
            // The call's return value is not kept, so success is signalled only by the callback
            // name.
            api.launchAnonymousCall(callee, houseId);
            sendMessage("launchAnonymousCallCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void getCallForRentOrder(String createId) {
        try {
            api.getCallForRentOrder(createId);
            sendMessage("callOrderSuccessCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void getCommunityMap(String communityId, LatLng latLng, String radius, boolean isLoadMore, boolean isLocationCenter) {
        List<MapOverlayEntity> data;
        try {
            // The server takes the point as "longitude,latitude". For example, LatLng(31.2, 121.5)
            // becomes "121.5,31.2". A null latLng throws here and goes to handleException.
            data = api.getCommunityMap(communityId, latLng.longitude + "," + latLng.latitude, radius);
            // Keys 1 to 4 return the overlays together with the caller's flags and centre, so the
            // callback can tell a load-more from a fresh load without keeping its own state.
            resultData.put(1, data);
            resultData.put(2, isLoadMore);
            resultData.put(3, latLng);
            resultData.put(4, isLocationCenter);
            sendMessage("getCommunityMapCallBack");
        } catch (Exception e) {
            handleException(e);
        }

    }

    @AsyncMethod
    public void getHomePageHouse(int type, String city) {
        List<HomePageRecommendHouse> data = null;
        try {
            // Type 2 loads recommended houses and type 3 loads nearby houses for city. Any other
            // type leaves data null and so ends in getDataEmpty.
            if (type == 2) {
                data = api.getHomePageRecommendHouse();
                resultData.put(1, data);
            } else if (type == 3) {
                data = api.getHomePageNearbyHouse(city);
                resultData.put(1, data);
            }
            // The type is stored on both paths so the receiver knows which list came back, even
            // when it is empty.
            resultData.put("type", type);
            if (data == null || data.size() == 0) {
                sendMessage("getDataEmpty");
            } else {
                sendMessage("getHomePageRecommendHouseCallBack");
            }
        } catch (Exception e) {
            // Unlike most methods here, a failure also posts getDataFail before handleException.
            sendMessage("getDataFail");
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = false)
    public void getAvailableCityList(String keyword) {
    }

    @AsyncMethod(withDialog = true)
    public void getCityAvailable() {
    }

    @AsyncMethod(withDialog = false)
    public void launchAppointment(String houseId, String createId, String time) {
        try {
            api.launchAppointment(houseId, createId, time);
            sendMessage("launchAppointmentCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void serialSubway(List<SubWay> list) {
        try {
            // The cast requires the caller to pass an ArrayList. Any other List type throws
            // ClassCastException, which is caught and routed to handleException.
            ArrayList<SubWay> subways = (ArrayList<SubWay>) list;
            getSharePreference(SubwayListSharePreference.class).containerValueAsync(subways);
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void loadDistrict() {
        // The cached list is read first. Only when nothing is cached does the method fetch the
        // search config, cache its parts and read the list again.
        ArrayList<District> dis = getSharePreference(DistrictsListSharePreference.class).containerValueAsync();
        if (dis == null) {
            try {
                FilterConfigEntity entity = api.getSearchConfig();
                saveFilterConfig(entity);
                dis = getSharePreference(DistrictsListSharePreference.class).containerValueAsync();
            } catch (Exception e) {
                handleException(e);
            }
        }
        // This runs even when the fetch failed, so dis can still be null here.
        // removeDefaultDistricts ignores null, and the callback then carries null districts.
        removeDefaultDistricts(dis);
        // Both loadDistrict overloads use the "districts" key and the same callback name.
        resultData.put("districts", dis);
        sendMessage("getDistrictsFromLocalCallBack");
    }

    /**
     * The district list is taken before setDistricts(null), so clearing the field keeps districts
     * out of the filter-config entry without losing them. A null entity stores nothing, and a null
     * district list leaves the district cache untouched.
     */
    private void saveFilterConfig(FilterConfigEntity entity) {
        if (entity != null) {
            ArrayList<District> districts = entity.getDistricts();
            if (districts != null) {
                getSharePreference(DistrictsListSharePreference.class).containerValueAsync(districts);
            }
            entity.setDistricts(null);
            getSharePreference(FilterConfigSharePreference.class).containerValueAsync(entity);
        }
    }

    /**
     * Drops every district whose id is "0" and, in each remaining district, the first business
     * area whose id is "0".
     */
    private void removeDefaultDistricts(ArrayList<District> dis) {
        if (dis != null) {
            for (int i = 0; i < dis.size(); i++) {
                if (!"0".equals(dis.get(i).getDistrict_id())) {
                    int size = dis.get(i).getBiz_area().size();
                    for (int j = 0; j < size; j++) {
                        // Only the first matching business area is removed, and the break also
                        // stops j from reaching past the shortened list.
                        if ("0".equals(((BizArea) dis.get(i).getBiz_area().get(j)).getBiz_area_id())) {
                            dis.get(i).getBiz_area().remove(j);
                            break;
                        }
                    }
                } else {
                    // Removing shifts the later districts left, so i is stepped back to visit the
                    // one that moved into this slot. For example, ids ["0","5"]: index 0 is
                    // removed, i goes to -1 and then 0, and "5" is still checked.
                    dis.remove(i);
                    i--;
                }
            }
        }
    }

    @AsyncMethod(withDialog = false)
    public void loadDistrict(City city) {
        // On a cache hit the stored list is posted without the "0" filtering done by the other
        // overload. On a miss the work passes to getSearchConfig, which answers with
        // getSearchConfigCallBack and no district data.
        ArrayList<District> dis = getSharePreference(DistrictsListSharePreference.class).containerValueAsync();
        if (dis == null) {
            getSearchConfig(city);
        } else {
            resultData.put("districts", dis);
            sendMessage("getDistrictsFromLocalCallBack");
        }
    }

    @AsyncMethod(withDialog = false)
    public void getSearchConfig(City city) {
        try {
            // The fetched config is only cached, so the callback carries no data and receivers
            // read the preferences afterwards.
            saveFilterConfig(api.getSearchConfig());
            sendMessage("getSearchConfigCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getSubwayList(City city) {
        try {
            // The list is returned under "list" but not cached here; serialSubway is the method
            // that writes subways to preferences.
            List<SubWay> list = api.getSubWayList(city);
            resultData.put("list", list);
            sendMessage("getSubwayListCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getRentHouseDetail(String houseId) {
        try {
            RentDetailEntity data = api.getRentHouseDetail(houseId);
            // Detail loaders in this class return their entity under key 1, except getConfigData,
            // which uses key 4.
            resultData.put(1, data);
            sendMessage("getRentHouseDetailCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getCommunityDetail(String communityId) {
        try {
            CommunityDetailEntity data = api.getCommunityDetailEntity(communityId);
            resultData.put(1, data);
            sendMessage("getCommunityDetailCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void addRentHouseFavorite(String houseId) {
        try {
            FavoriteBackEntity entity = api.addRentHouseFavorite(houseId);
            // Key 1 holds 1 only when the server returned a favorite record. A null response or a
            // missing favorite both report 0.
            if (entity != null && entity.getFavorite() != null) {
                resultData.put(1, 1);
            } else {
                resultData.put(1, 0);
            }
            sendMessage("addRentHouseFavoriteCallBack");
        } catch (Exception e) {
            // This path prints the exception and passes it to handleException. No callback is
            // sent.
            e.printStackTrace();
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void addRentRoomToWishList(String houseId) {
        try {
            api.addRentRoomToWishList(houseId);
            sendMessage("addRentRoomToWishListCallBack");
        } catch (Exception e) {
            // A failure here prints the exception and passes it to handleException. No callback
            // is sent.
            e.printStackTrace();
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = false)
    public void getConfigData() {
        try {
            PersonalConfigEntity entity = api.getPersonalConfigData();
            resultData.put(4, entity);
            sendMessage("getConfigSuccessCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getRentOrderDetail(String orderId) {
        try {
            RentOrderDetailEntity data = api.getRentOrderDetail(orderId);
            resultData.put(1, data);
            sendMessage("getEntitySuccessCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = false)
    public void getPersonalInfo() {
        try {
            // Posts the same callback name as getRentOrderDetail but makes no api call and puts no
            // new data in resultData.
            sendMessage("getEntitySuccessCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 得到城市
     */
    public void setCity(City city) {
        // The city reported under "city" comes from SpUtil's stored default.
        City c = SpUtil.getDefaultCity();
        try {
            resultData.put("city", c);
            sendMessage("resolveCityCallBack");
        } catch (Exception e) {
            e.printStackTrace();
            handleException(e);
        }
    }

    /**
     * 添加求租单接口
     */
    @AsyncMethod(withDialog = false)
    public void addWish(String body) {
        try {
            api.addWish(body);
            sendMessage("addWishCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void getActivateIMAccount(Context context) {
        boolean isActivateSuccess = false;
        // A value of -1 means the built-in IM contact has not been created yet. After saving, its
        // id replaces -1, so this block runs only while the preference still holds -1.
        if (getSharePreference(DefaultSharePrefrence.class).fangshixiong_im() == -1) {
            UserEntity entity = new UserEntity("fangshixiong", "\u6613\u79df\u652f\u6301\u56e2\u961f", "", "", 0, 0);
            // The id is fixed at 0 before save, and the preference then records the id read back
            // after saving.
            entity.setId(0L);
            entity.save();
            getSharePreference(DefaultSharePrefrence.class).fangshixiong_im(entity.getId());
        }
        try {
            // A non-empty login token marks a registered user, whose own IM account and password
            // become the current credentials.
            if (getSharePreference(AccountSharePreference.class).token() != null && !"".equals(getSharePreference(AccountSharePreference.class).token())) {
                getSharePreference(AccountSharePreference.class).IMCurrentAccount(getSharePreference(AccountSharePreference.class).IMAccount());
                getSharePreference(AccountSharePreference.class).IMCurrentPass(getSharePreference(AccountSharePreference.class).IMPass());
                ChowDBManager.saveLoginedUser(getSharePreference(AccountSharePreference.class).IMCurrentAccount());
                isActivateSuccess = true;
            } else {
                // Without a token, an anonymous IM account stored earlier is reused, and a new one
                // is requested from the server only when none exists.
                if (getSharePreference(AccountSharePreference.class).IMAnonymousAccount() == null || "".equals(getSharePreference(AccountSharePreference.class).IMAnonymousAccount())) {
                    int try_again = 0;
                    JSONObject jo = api.getActivateAccount();
                    boolean is_fail = jo.getBoolean("fail");
                    // Up to five retries follow the first request, each followed by a 3 s sleep,
                    // for at most six requests. If every reply has fail=true, the loop exits with
                    // try_again at 5 and no credentials are stored.
                    while (is_fail && try_again < 5) {
                        jo = api.getActivateAccount();
                        is_fail = jo.getBoolean("fail");
                        if (is_fail == false) {
                            break;
                        }
                        try_again++;
                        Thread.sleep(1000 * 3);
                    }
                    if (!is_fail) {
                        // The jid is stripped of its host, and the resulting pair is stored both
                        // as the saved anonymous account and as the current one.
                        String account = StringUtils.getJIDWithoutHost(jo.getString("jid"));
                        String pass = jo.getString("password");
                        getSharePreference(AccountSharePreference.class).IMAnonymousAccount(account);
                        getSharePreference(AccountSharePreference.class).IMAnonymousPass(pass);
                        getSharePreference(AccountSharePreference.class).IMCurrentAccount(account);
                        getSharePreference(AccountSharePreference.class).IMCurrentPass(pass);
                        isActivateSuccess = true;
                    }
                } else {
                    getSharePreference(AccountSharePreference.class).IMCurrentAccount(getSharePreference(AccountSharePreference.class).IMAnonymousAccount());
                    getSharePreference(AccountSharePreference.class).IMCurrentPass(getSharePreference(AccountSharePreference.class).IMAnonymousPass());
                    isActivateSuccess = true;
                }
                // This runs on every token-less path, including a failed registration, in which
                // case whatever current account was stored earlier is the one recorded.
                ChowDBManager.saveLoginedUser(getSharePreference(AccountSharePreference.class).IMCurrentAccount());
            }
            // Only a successful activation copies the current credentials into IM settings and
            // posts the callback. A failed registration posts nothing.
            if (isActivateSuccess) {
                //将账号和密码存入注入sp
                IMSettingsManager.getSettingsManager(context).setUsername(getSharePreference(AccountSharePreference.class).IMCurrentAccount());
                IMSettingsManager.getSettingsManager(context).setPassword(getSharePreference(AccountSharePreference.class).IMCurrentPass());
                sendMessage("getIMCurrentAccountCallBack");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void saveTokenAndAccount(String token, String account) {
        UrlManager.initTokenWithSeed(token);
        getSharePreference(AccountSharePreference.class).account(account);
    }

    @AsyncMethod(withDialog = true)
    public void getRentAppointmentRate(String appointmentId) {
        try {
            RentSurveyEntity data = api.getRentAppointmentRate(appointmentId);
            resultData.put(1, data);
            sendMessage("getRateCustomerRentSurveyCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Sorts arr in place between the inclusive indices low and high by the first character of each
     * community's letter. The element at low is the pivot, and holes are filled alternately from
     * the right and left ends. Call it with 0 and size()-1. Example: for letters [C, A, B], B
     * moves to slot 0, the pivot C lands at slot 2, and sorting [B, A] gives [A, B, C].
     */
    public static void quickSortCommunityList(List<Community> arr, int low, int high) {//下标。
        int i, j;
        Community index;//存储要存储的关键字
        if (low < high) {
            index = arr.get(low);
            i = low;
            j = high;
            while (i < j) {//当i小于j进行循环
                char indexChar = index.getLetter().charAt(0);
                while (i < j && arr.get(j).getLetter().charAt(0) >= indexChar)
                    j--;
                arr.set(i, arr.get(j));

                while (i < j && arr.get(i).getLetter().charAt(0) <= indexChar)
                    i++;
                arr.set(j, arr.get(i));
            }
            // The pivot goes into the last hole. Everything to its left has a key less than or
            // equal to the pivot's, and everything to its right a key greater than or equal to it.
            arr.set(i, index);
            quickSortCommunityList(arr, low, i - 1);
            quickSortCommunityList(arr, i + 1, high);
        }
    }

    @AsyncMethod(withDialog = true)
    public void rateRentAppointment(String appointmentId, float attitude,
                                    float experience, float quality, String rate) {
        try {
            // Scores are sent as strings through float concatenation, so 4.5f becomes "4.5" and 4f
            // becomes "4.0".
            api.rateRentAppointment(appointmentId, attitude + "", experience + "",
                    quality + "", rate);
            sendMessage("rateRentAppointmentCallBack");
        } catch (Exception e) {
            handleException(e);
            // On failure, rateFailedCallBack is posted after handleException.
            // rateCustomerRentSurvey posts the same name.
            sendMessage("rateFailedCallBack");
        }

    }

    @AsyncMethod(withDialog = true)
    public void rateCustomerRentSurvey(String appointmentId, float attitude,
                                       float experience, float quality, String rate) {
        try {
            api.rateCustomerRentSurvey(appointmentId, attitude + "", experience + "",
                    quality + "", rate);
            sendMessage("rateCustomerRentSurveyCallBack");
        } catch (Exception e) {
            handleException(e);
            sendMessage("rateFailedCallBack");
        }
    }

    @AsyncMethod(withDialog = true)
    public void getRateCustomerRentSurvey(String appointmentId) {
        try {
            RentSurveyEntity entity = api.getRateCustomerRentSurvey(appointmentId);
            resultData.put(1, entity);
            // Uses the same callback name as getRentAppointmentRate, with the survey under key 1.
            sendMessage("getRateCustomerRentSurveyCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }
}
