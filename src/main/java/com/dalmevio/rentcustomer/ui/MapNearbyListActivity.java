/*
 * Shows places near a location passed in the starting intent, grouped into five categories: bus,
 * subway, shopping, school and hospital. onCreate inflates the layout, injects the views and calls
 * initPoi, which creates the search, reads the coordinates, starts the loading animation and
 * issues the bus search. Searches run one at a time. Each onGetPoiResult stores the result for the
 * category that searchStep points to, adds a section for it and starts the next search. The
 * loading overlay is hidden only once the last category, hospital, has been handled.
 */
package com.dalmevio.rentcustomer.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.map.NearbyEntity;
import com.dalmevio.rentcustomer.entity.map.PoiEntity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.MapUtil;
import com.dalmevio.rentcustomer.views.MapSectionView;

import java.util.ArrayList;
import java.util.List;

public class MapNearbyListActivity extends BaseActivity<SingleControl> implements
        OnGetPoiSearchResultListener {
    /**
     * Poi检索实例
     */
    private PoiSearch poiSearch = null;

    /**
     * Centre of every nearby search and reference point for MapUtil.wrapPoi; set in initPoi before
     * the first search.
     */
    private LatLng location = null;

    /**
     * Each category list is replaced in onGetPoiResult by the wrapped result, and addSection reads
     * it afterwards.
     */
    private List<PoiEntity> busList = new ArrayList<PoiEntity>();
    private List<PoiEntity> subwayList = new ArrayList<PoiEntity>();
    private List<PoiEntity> shoppingList = new ArrayList<PoiEntity>();
    private List<PoiEntity> schoolList = new ArrayList<PoiEntity>();
    private List<PoiEntity> hospitalList = new ArrayList<PoiEntity>();

    /**
     * Created in startLoading. stopLoading uses it, so stopLoading must only run after
     * startLoading.
     */
    private AnimationDrawable loadingDrawable;

    // Searches run one after another; each result starts the search for the next category
    private int searchStep = 0;

    /**
     * These fields are filled by ButterKnife.inject in onCreate and are null before that call.
     */
    @InjectView(R.id.back)
    ImageView backButton;

    @InjectView(R.id.goto_map)
    ImageView gotoMapButton;

    @InjectView(R.id.section_container)
    LinearLayout sectionContainer;

    @InjectView(R.id.loading_failed_img)
    ImageView loadingFailedImg;

    @InjectView(R.id.load_failed)
    RelativeLayout loadFailedLayout;

    @InjectView(R.id.loading_img)
    ImageView loadingImg;

    @InjectView(R.id.loading_rl)
    RelativeLayout loadingLayout;

    /**
     * Sets RESULT_OK, closes the screen and slides it out to the right with no enter animation.
     */
    @OnClick(R.id.back)
    public void goBack() {
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    /**
     * Closes the screen with the same slide-out animation but sets no result, so the caller gets
     * the default result.
     */
    @OnClick(R.id.goto_map)
    public void gotoMap() {
        finish();
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    /**
     * Maps a category label to its list and adds a section only when the list is non-empty, so an
     * empty category shows nothing. Unknown labels are ignored.
     */
    private void addSection(String nearbyType) {
        switch (nearbyType) {
            case "地铁":
                if (subwayList.size() > 0) {
                    MapSectionView mapSectionView = new MapSectionView(this, new NearbyEntity("地铁", subwayList), 2131296374);
                    sectionContainer.addView(mapSectionView.getView());
                }
                Log.d("updateList", "地铁:" + subwayList.size());
                break;
            case "公交":
                if (busList.size() > 0) {
                    MapSectionView mapSectionView = new MapSectionView(this, new NearbyEntity("公交", busList), 2131296437);
                    sectionContainer.addView(mapSectionView.getView());
                }
                Log.d("updateList", "公交:" + busList.size());
                break;
            case "学校":
                if (schoolList.size() > 0) {
                    MapSectionView mapSectionView = new MapSectionView(this, new NearbyEntity("学校", schoolList), 2131296374);
                    sectionContainer.addView(mapSectionView.getView());
                }
                Log.d("updateList", "学校:" + schoolList.size());
                break;
            case "医院":
                if (hospitalList.size() > 0) {
                    MapSectionView mapSectionView = new MapSectionView(this, new NearbyEntity("医院", hospitalList), 2131296437);
                    sectionContainer.addView(mapSectionView.getView());
                }
                Log.d("updateList", "医院:" + hospitalList.size());
                // Hospital is the last search in the chain, so this is where the loading overlay
                // is hidden, whether or not hospitals were found.
                stopLoading();
                break;
            case "购物":
                if (shoppingList.size() > 0) {
                    MapSectionView mapSectionView = new MapSectionView(this, new NearbyEntity("购物", shoppingList), 2131296437);
                    sectionContainer.addView(mapSectionView.getView());
                }
                Log.d("updateList", "购物:" + shoppingList.size());
                break;
            default:
                break;
        }
    }

    /**
     * Clears any running view animation, then loads and starts the frame animation from
     * R.drawable.loading.
     */
    private void startLoading() {
        loadingImg.clearAnimation();
        loadingDrawable = (AnimationDrawable) getResources()
                .getDrawable(R.drawable.loading);
        loadingImg.setImageDrawable(loadingDrawable);
        loadingDrawable.start();
    }

    /**
     * Searches for the keyword within 1000 m of location, with at most 10 results per page. It
     * needs initPoi to have set poiSearch and location first.
     */
    private void searchNearby(String types) {
        poiSearch.searchNearby(new PoiNearbySearchOption().location(location).keyword(types)
                .radius(1000).pageCapacity(10));
    }

    /**
     * Hides only the loading overlay; the load-failed layout is never shown or hidden in this
     * class.
     */
    private void stopLoading() {
        loadingDrawable.stop();
        loadingLayout.setVisibility(View.GONE);
    }

    public void initPoi() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        // If the extras are absent, fixed fallback coordinates are used.
        location = new LatLng(getIntent().getDoubleExtra("latitude", 39.915), getIntent().getDoubleExtra("longitude", 116.404));
        startLoading();
        // The chain starts with bus, and this order must match the searchStep cases in
        // onGetPoiResult: bus, subway, shopping, school, hospital.
        searchNearby("公交");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(false, null);
        getSupportActionBar().hide();
        setContentView(R.layout.map_nearby_list_layout);
        // Injection follows setContentView so that the required views exist.
        ButterKnife.inject(this);
        initPoi();
    }

    @Override
    protected void onDestroy() {
        // Releases the search before the activity is torn down.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result leaves searchStep unchanged and starts no further search, so the chain
        // stops and the loading overlay stays visible.
        if (poiResult != null) {
            // searchStep identifies the category because only one search is in flight at a time.
            // For example, on the third callback searchStep is 2, so the results go to
            // shoppingList and the school search starts.
            switch (searchStep) {
                case 0:
                    busList = MapUtil.wrapPoi(poiResult.getAllPoi(), location);
                    // Logs the address and post code of each raw result.
                    for (PoiInfo info : poiResult.getAllPoi()) {
                        Log.d("info", info.address + "," + info.postCode);
                    }
                    addSection("公交");
                    searchNearby("地铁");
                    break;
                case 1:
                    subwayList = MapUtil.wrapPoi(poiResult.getAllPoi(), location);
                    addSection("地铁");
                    searchNearby("购物");
                    break;
                case 2:
                    shoppingList = MapUtil.wrapPoi(poiResult.getAllPoi(), location);
                    addSection("购物");
                    searchNearby("学校");
                    break;
                case 3:
                    schoolList = MapUtil.wrapPoi(poiResult.getAllPoi(), location);
                    addSection("学校");
                    searchNearby("医院");
                    break;
                case 4:
                    hospitalList = MapUtil.wrapPoi(poiResult.getAllPoi(), location);
                    addSection("医院");
                    break;
                default:
                    break;
            }
            // After the hospital step searchStep becomes 5, and any later callback falls through
            // to default.
            searchStep++;
        }
    }

    /**
     * Detail results are not used; the empty body only satisfies the listener interface.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }
}
