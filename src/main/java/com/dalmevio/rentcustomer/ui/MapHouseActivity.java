/*
 * Shows rentable housing as map overlays and lists a chosen community's houses in a bottom panel.
 * The overlays drill from city to district, business area and community as the user zooms or taps.
 * onCreate binds the views, then initView installs the map listeners and initMap centres the map
 * and starts location updates. The location callback, the status-change handler, marker taps and
 * returned district or search results all call control.getCommunityMap; getCommunityMapCallBack
 * reads the result from modelMap and redraws through drawOverlays. zoomLevel, overlayType,
 * searchDistance and the last recorded centres are shared across these paths and decide when a new
 * query is sent.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.ErpHouseListEntity;
import com.dalmevio.rentcustomer.entity.GroupItemEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.entity.map.MapOverlayEntity;
import com.dalmevio.rentcustomer.shareprefrence.LocationSharedPreference;
import com.dalmevio.rentcustomer.ui.adapter.GroupAdapter;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.adapter.MapSearchTypeAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.BaseSearchFragment;
import com.dalmevio.rentcustomer.ui.fragment.CommunityErpHouseFragment;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.MapUtil;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.AreaSelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找房
 */
public class MapHouseActivity extends BaseActivity<SingleControl> implements OnGetGeoCoderResultListener, AreaSelectView.OnClickAreaSelectViewItem {
    /**
     * Assigned by MapHouseActivity$$ViewInjector.inject and nulled by its reset, so none of these
     * may be used before ButterKnife.inject runs in onCreate.
     */
    MapView mapView;
    ImageView nearbyView;
    ImageView backView;
    ImageView searchView;
    LinearLayout communityListLayout;
    FrameLayout flContainer;
    TextView communityNameView;
    TextView communityTypeView;
    LinearLayout typeParentView;
    LatLng mapCenter;//地图可视范围中心经纬度
    float mapZoom;//地图的缩放倍数
    /**
     * In search mode, drawOverlays draws only the community entity whose coordinate strings equal
     * this one's.
     */
    Community currentCommunity;
    /**
     * Centre recorded at the end of every status change; the location callback measures the
     * visible radius from it.
     */
    LatLng lastStatusCenter;
    LatLng lastQueryCenter;//上次查询地图的中心经纬度

    /**
     * Registered with the location client in initMap and unregistered in back, onBackPressed and
     * onDestroy.
     */
    public MyLocationListener locationListener = new MyLocationListener();
    private BaiduMap baiduMap;
    private boolean firstLocate = true;//是否首次定位
    private GeoCoder geoCoder = null; // 地址--->经纬度
    private PoiSearch poiSearch = null;
    private City selectedCity;//选中的城市
    private String cityName;//定位的当前城市
    private LocationClient locationClient;
    /**
     * Zoom that the query logic last acted on, starting at 13. The status-change handler compares
     * the new zoom with it to tell a pan from a zoom, and moveMapTo reuses it.
     */
    float zoomLevel = 13;
    /**
     * Level of the overlays being drawn: "community", "biz_area", "district" or "city". It is sent
     * with every query, chooses the marker layout in drawOverlays, and changes when the zoom maps
     * to another level.
     */
    String overlayType = "biz_area";
    String searchDistance = "19990m";//获取覆盖物的范围距离，初始为商圈级别，覆盖物范围距离是可视范围的1.5倍
    double distanceMeters = 19990;//可视区域左上角到中心点的距离
    double moveDistance = 0;//当前中心点和上次查询中心点的距离
    double lastDistance = 0;//上次距离
    /**
     * True lets onMapStatusChangeFinish run its query checks. A marker tap sets it false, so the
     * camera move caused by that tap is only recorded; the handler then sets it back to true.
     */
    boolean skipZoomCheck = true;//是否进行地图缩放类型判断
    private LatLng myPosition;
    private boolean locationInCity = false;//当前定位城市和选择的城市是否相同
    private boolean located = false;//是否已完成定位
    private BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.
            fromResource(R.drawable.marker);//定位显示的覆盖物
    private LatLng selectedLatLng;//选中的小区经纬度
    private Community selectedCommunity;
    /**
     * Replaced only by results that are not from a search; search results are drawn but not kept
     * here.
     */
    private List<MapOverlayEntity> overlayEntities = new ArrayList<MapOverlayEntity>();//当前覆盖物集合
    /**
     * greenOverlayEntity is rebuilt for every selected community. redOverlayEntity is the entity
     * last drawn with the red layout, so the next selection repaints it green.
     */
    private MapOverlayEntity redOverlayEntity, greenOverlayEntity;
    private PopupWindow typePopup;
    private View typePopupView;
    private ListView groupListView;
    private ArrayList<GroupItemEntity> groupItems;
    private GroupAdapter groupAdapter;
    private LinearLayout searchBackground;
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // Once one fix has been handled, located is true and every later callback returns
            // here, so only the first fix moves the map and sends a query.
            if (location == null || mapView == null || located) {
                return;
            }
            // The received coordinates are never read: both centres and the query use myPosition
            // from initMap. Only the reported city name picks the branch, and selectedCity must
            // already be loaded, which onCreate does before initMap.
            lastStatusCenter = myPosition;
            lastQueryCenter = myPosition;
            // contains, not equals, lets a reported city name that carries a suffix still match
            // the selected name.
            if (location.getCity() != null && location.getCity().contains(selectedCity.getName())) {
                if (firstLocate) {
                    firstLocate = false;
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(myPosition, zoomLevel);
                    baiduMap.animateMapStatus(u);
                    baiduMap.clear();
                }
                addMyLocation();
                // Stopping ends the one-second updates configured in initMap. The other branch
                // leaves the client running, but the located flag blocks any further handling.
                locationClient.stop();
                // The top-left screen corner converted to a coordinate gives the visible
                // half-diagonal in metres. Here searchDistance keeps that raw distance, without
                // the 1.5 factor applied after later map moves.
                LatLng leftTop = baiduMap.getProjection().fromScreenLocation(new Point(0, 0));
                distanceMeters = DistanceUtil.getDistance(leftTop, lastStatusCenter);
                searchDistance = DistanceUtil.getDistance(leftTop, lastStatusCenter) + "m";
                // The first query always asks for community overlays within a fixed 9990 m, with
                // no map move and not as a search.
                control.getCommunityMap("community", myPosition, "9990m", false, false);
                located = true;
            } else {
                if (firstLocate) {
                    firstLocate = false;
                    // Outside the selected city the map zooms to a fixed 14 instead of zoomLevel,
                    // and no location marker is added.
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(myPosition, 14);
                    baiduMap.animateMapStatus(u);
                    baiduMap.clear();
                }
                LatLng leftTop = baiduMap.getProjection().fromScreenLocation(new Point(0, 0));
                distanceMeters = DistanceUtil.getDistance(leftTop, lastStatusCenter);
                searchDistance = DistanceUtil.getDistance(leftTop, lastStatusCenter) + "m";
                control.getCommunityMap("community", myPosition, "9990m", false, false);
                located = true;
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Carries one community's position, id, name and house count through messageHandler to a
     * selection method.
     */
    public class MyPointView {
        public LatLng position;
        public String communityId;
        public String communityName;
        public int houseCount;
    }

    /**
     * What 1 runs the full selection, with the list panel and fragment; what 4 only marks and
     * centres the community. Posting the message defers the selection until the current callback,
     * such as onActivityResult, has returned.
     */
    private Handler messageHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        MyPointView myPointView = (MyPointView) msg.obj;
                        selectCommunity(myPointView.position, myPointView.communityId, myPointView.communityName, myPointView.houseCount);
                    }
                    break;
                case 4:
                    if (msg.obj != null) {
                        MyPointView myPointView = (MyPointView) msg.obj;
                        selectCommunityQuietly(myPointView.position, myPointView.communityId, myPointView.communityName, myPointView.houseCount);
                    }
                    break;
            }
        }

    };

    /**
     * Turns a search result into a community selection. Coordinates start from the saved selected
     * city and are replaced by search_lat and search_lon whenever isEmptyZero reports them as set.
     * Nothing is posted when community_id is absent; type 1 posts message 1, and any other type
     * posts message 4.
     */
    private void handleSearchIntent(Intent intent) {
        int type = intent.getIntExtra("type", 0);
        String communityName = intent.getStringExtra("community_name");
        String communityId = intent.getStringExtra("community_id");
        String searchLatitude = intent.getStringExtra("search_lat");
        String searchLongitude = intent.getStringExtra("search_lon");
        City selectCity = SpUtil.getSelectedCity(this);
        double longitude = Double.parseDouble(selectCity.getLongitude());
        double latitude = Double.parseDouble(selectCity.getLatitude());
        if (!IsNullOrEmpty.isEmptyZero(searchLatitude)) {
            latitude = Double.parseDouble(searchLatitude);
        }
        if (!IsNullOrEmpty.isEmptyZero(searchLongitude)) {
            longitude = Double.parseDouble(searchLongitude);
        }
        LatLng position = new LatLng(latitude, longitude);
        String counts = intent.getStringExtra("community_count");
        MyPointView myPointView = new MyPointView();
        myPointView.position = position;
        myPointView.communityId = communityId;
        myPointView.communityName = communityName;
        // Integer.parseInt throws on a null or non-numeric community_count, and this happens
        // before the community_id check.
        myPointView.houseCount = Integer.parseInt(counts);
        if (communityId != null) {
            if (type == 1) {
                Message message = messageHandler.obtainMessage();
                message.what = 1;
                message.obj = myPointView;
                messageHandler.sendMessage(message);
            } else {
                Message message = messageHandler.obtainMessage();
                message.what = 4;
                message.obj = myPointView;
                messageHandler.sendMessage(message);
            }
        }
    }


    /**
     * A null entity leaves the view untouched. A positive count is appended after a space, so
     * title "A" with 5 houses reads "A 5"; a count of zero or less shows the title alone.
     */
    private void setOverlayTitle(View view, MapOverlayEntity overlayEntity) {
        if (overlayEntity != null) {

            int count = overlayEntity.getRent_house_count();
            if (count > 0) {
                ((TextView) view.findViewById(R.id.title)).setText(overlayEntity.getTitle() + " " + count);
            } else {
                ((TextView) view.findViewById(R.id.title)).setText(overlayEntity.getTitle());
            }
        }
    }

    /**
     * 移动地图中心
     *
     * @param latLng
     */
    private void moveMapTo(LatLng latLng) {
        // Reuses the current zoomLevel, so the map only pans unless zoomLevel was changed just
        // before the call.
        MapStatusUpdate center = MapStatusUpdateFactory.newLatLngZoom(latLng, zoomLevel);
        baiduMap.animateMapStatus(center);
    }

    /**
     * Read from the with_list extra in onCreate, defaulting to true.
     */
    private boolean withList = true;
    /**
     * Name of the chosen rent-type row, sent as rent_type to the house list fragment; it stays
     * empty until a type is picked.
     */
    private String rentType = "";

    /**
     * Performs the full selection: it repaints the markers, records the selection, pans so the
     * point sits above the panel, shows the panel's name and count, and replaces the list
     * fragment. selectedCommunity must be set before showCommunityHouseFragment reads its id.
     */
    private void selectCommunity(LatLng latlng, String communityId, String communityName, int houseCount) {
        // buildCommunityEntity replaces greenOverlayEntity first, so addOverlayMarkers draws the
        // new community red and the previous selection green.
        buildCommunityEntity(latlng, communityId, communityName, houseCount);
        addOverlayMarkers(redOverlayEntity, greenOverlayEntity);
        selectedCommunity = new Community();
        selectedCommunity.setCommunity_id(communityId);
        selectedLatLng = latlng;
        if (selectedLatLng != null) {
            centerOnLatLng(selectedLatLng);
        }
        // houseCount is handed to isEmptyZero as text. When that reports true, only the name
        // shows; otherwise 12 houses gives "name (12套)".
        if (IsNullOrEmpty.isEmptyZero("" + houseCount)) {
            communityNameView.setText(communityName);
        } else {
            communityNameView.setText(communityName + " (" + houseCount + "套)");
        }
        if (communityListLayout.getVisibility() != View.VISIBLE) {
            communityListLayout.setVisibility(View.VISIBLE);
        }

        // The panel is made visible even for a community with no houses, but the slide-in
        // animation plays only when there are houses.
        if (greenOverlayEntity.getRent_house_count() > 0) {
            YoYo.with(Techniques.SlideInUp).duration(500).playOn(communityListLayout);
        }
        showCommunityHouseFragment();
    }

    /**
     * 绘制可选的绿色覆盖物和红色的选中覆盖物
     */
    private void addOverlayMarkers(MapOverlayEntity overlayEntity, MapOverlayEntity myPosition) {
        // The first argument is the previously selected entity and is drawn with the green
        // community layout. The second is the new selection, drawn with the red layout and then
        // kept as redOverlayEntity. The map is not cleared here, so these markers go on top of
        // whatever is already drawn.
        View overView;
        Bundle bundle;
        if (overlayEntity != null) {
            bundle = new Bundle();
            // The entity is stored in the marker's extra info under "extra", which is how the
            // marker click listener recovers it.
            bundle.putSerializable("extra", overlayEntity);
            LayoutInflater inflater = LayoutInflater.from(this);
            overView = inflater.inflate(R.layout.map_green_community_layout, null);
            setOverlayTitle(overView, overlayEntity);
            // The inflated view is rendered to a bitmap by MapUtil.getViewBitmap, and that bitmap
            // becomes the marker icon.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(MapUtil.getViewBitmap(overView));
            // The entity keeps its coordinates as strings, and they must parse as doubles.
            LatLng ll = new LatLng(Double.parseDouble(overlayEntity.getLatitude()), Double.parseDouble(overlayEntity.getLongitude()));
            MarkerOptions options = new MarkerOptions().position(ll).icon(bitmap).title(overlayEntity.getTitle()).extraInfo(bundle);
            baiduMap.addOverlay(options);
        }
        bundle = new Bundle();
        bundle.putSerializable("extra", myPosition);
        LayoutInflater inflater = LayoutInflater.from(this);
        overView = inflater.inflate(R.layout.map_red_layout, null);
        setOverlayTitle(overView, myPosition);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(MapUtil.getViewBitmap(overView));
        LatLng ll = new LatLng(Double.parseDouble(myPosition.getLatitude()), Double.parseDouble(myPosition.getLongitude()));
        MarkerOptions options = new MarkerOptions().position(ll).icon(bitmap).title(myPosition.getTitle()).extraInfo(bundle);
        baiduMap.addOverlay(options);
        redOverlayEntity = myPosition;
    }

    /**
     * 绘制所有地图覆盖物
     *
     * @param overlayEntities
     */
    private void drawOverlays(List<MapOverlayEntity> overlayEntities, boolean isInSearch) {
        // clear() removes every marker, including the selection and location markers. The location
        // marker is therefore re-added first, and callers redraw the selection afterwards.
        baiduMap.clear();
        addMyLocation();
        BitmapDescriptor bitmap;
        if (overlayEntities != null && overlayEntities.size() > 0) {
            int size = overlayEntities.size();
            for (int index = 0; index < size; index++) {
                Bundle bundle = new Bundle();
                MapOverlayEntity entity = overlayEntities.get(index);
                bundle.putSerializable("extra", entity);
                // Community overlays show title and count in one text. The three area levels show
                // title and count in separate views, leaving the count blank when it is zero. Any
                // other type falls back to the plain marker drawable.
                switch (overlayType) {
                    case "community":
                        LayoutInflater inflater = LayoutInflater.from(this);
                        View overView1 = inflater.inflate(R.layout.map_green_community_layout, null);
                        setOverlayTitle(overView1, entity);
                        bitmap = BitmapDescriptorFactory.fromBitmap(MapUtil.getViewBitmap(overView1));
                        break;
                    case "biz_area":
                    case "district":
                    case "city":
                        LayoutInflater inflater2 = LayoutInflater.from(this);
                        View overView2 = inflater2.inflate(R.layout.map_green_layout, null);
                        ((TextView) overView2.findViewById(R.id.title)).setText(entity.getTitle());
                        if (entity.getRent_house_count() > 0) {
                            ((TextView) overView2.findViewById(R.id.number)).setText(entity.getRent_house_count() + "");
                        }
                        bitmap = BitmapDescriptorFactory.fromBitmap(MapUtil.getViewBitmap(overView2));
                        break;
                    default:
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker);
                        break;
                }
                // In a community search, only the entity whose longitude and latitude strings
                // equal currentCommunity's is drawn; every other case draws all entities.
                if (overlayType.equals("community") && isInSearch) {
                    if (!isInSearch || entity.getLongitude().equals(currentCommunity.getLongitude()) && entity.getLatitude().equals(currentCommunity.getLatitude())) {
                        LatLng ll = new LatLng(Double.parseDouble(entity.getLatitude()), Double.parseDouble(entity.getLongitude()));
                        MarkerOptions options = new MarkerOptions().position(ll).icon(bitmap).title(entity.getTitle()).extraInfo(bundle);
                        baiduMap.addOverlay(options);
                    }
                } else {
                    LatLng ll = new LatLng(Double.parseDouble(entity.getLatitude()), Double.parseDouble(entity.getLongitude()));
                    MarkerOptions options = new MarkerOptions().position(ll).icon(bitmap).title(entity.getTitle()).extraInfo(bundle);
                    baiduMap.addOverlay(options);
                }
            }
        }
    }

    /**
     * id is the list position: 0, 1 and 2 are the unlimited, entire and joint rows added in
     * showTypePopup. rentType is updated on every pick, but the label and adapter change only when
     * the name differs from the current label.
     */
    private void selectGroupType(int id) {
        GroupItemEntity groupItemEntity = groupItems.get(id);
        String type = groupItemEntity.getName();
        rentType = type;
        if (!type.equals(communityTypeView.getText().toString())) {
            communityTypeView.setText(type);
            groupAdapter.setTypeString(type);
        }
    }

    /**
     * 显示租赁类型选择弹出窗
     */
    private void showTypePopup(View view) {
        // The popup, its list and its three rows are built on the first call and then reused. The
        // width is a third of the window, for example 360 px on a 1080 px screen.
        int windowWidth = DisplayUtil.getWindowWidth(this);
        if (typePopup == null) {
            typePopupView = LayoutInflater.from(this).inflate(
                    R.layout.map_search_comunity_type_group_list, null);
            groupListView = (ListView) typePopupView.findViewById(R.id.lv_group);
            searchBackground = (LinearLayout) typePopupView.findViewById(R.id.map_search_view_background);
            searchBackground.setBackgroundResource(R.drawable.map_search_type_back);
            groupItems = new ArrayList<>();
            groupItems.add(new GroupItemEntity(getString(R.string.map_search_type_unlimted_rent), R.drawable.selector_second_house));
            groupItems.add(new GroupItemEntity(getString(R.string.map_search_type_entire_rent), R.drawable.selector_new_house));
            groupItems.add(new GroupItemEntity(getString(R.string.map_search_type_joint_rent), R.drawable.selector_rent_house));
            // The adapter is given the unlimited row's label as its starting choice.
            groupAdapter = new MapSearchTypeAdapter(MapHouseActivity.this, groupItems, getString(R.string.map_search_type_unlimted_rent));
            groupListView.setAdapter(groupAdapter);
            typePopup = new PopupWindow(typePopupView, windowWidth / 3, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        typePopup.setFocusable(true);
        typePopup.showAsDropDown(view);
        // The item listener is set again on every show. A pick closes the popup, stores the type
        // and rebuilds the list fragment, which needs a community to be selected already.
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typePopup.dismiss();
                selectGroupType(position);
                showCommunityHouseFragment();

            }
        });
    }

    /**
     * Set in initView from the default display and halved by centerOnLatLng.
     */
    private int screenHeight;

    /**
     * 将地图中心移到该点下方（半屏高度减120dp）处，使该点显示在列表上方
     *
     * @param latLng
     */
    private void centerOnLatLng(LatLng latLng) {
        // Skipped when the map or its projection is missing. The point's screen position is pushed
        // down by half the screen height minus 120 dp, and the map centres on that lower point, so
        // the community ends up above the centre. With a 1920 px screen and 120 dp at 360 px, the
        // shift is 960 - 360 = 600 px.
        if (baiduMap != null && baiduMap.getProjection() != null) {
            Point screenPoint = baiduMap.getProjection().toScreenLocation(latLng);
            int downSize = screenHeight / 2 - DisplayUtil.dip2px(this, 120);
            screenPoint = new Point(screenPoint.x, screenPoint.y + downSize);
            LatLng pinPoint = baiduMap.getProjection().fromScreenLocation(screenPoint);
            moveMapTo(pinPoint);
        }
    }

    /**
     * 安静地选取一下小区，不要做更多的事了
     */
    private void selectCommunityQuietly(LatLng latLng, String communityId, String communityName, int houseCount) {
        // Performs only the marker, selection and centring steps of selectCommunity, leaving the
        // panel, its text and the fragment unchanged.
        buildCommunityEntity(latLng, communityId, communityName, houseCount);
        addOverlayMarkers(redOverlayEntity, greenOverlayEntity);
        selectedCommunity = new Community();
        selectedCommunity.setCommunity_id(communityId);
        selectedLatLng = latLng;
        if (selectedLatLng != null) {
            centerOnLatLng(selectedLatLng);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 300, the title gets "-district" and "-biz" for each non-empty returned name.
        // A query is then sent with needMove true around the returned point, and fixed coordinates
        // fill in when the extras are absent.
        switch (requestCode) {
            case 300:
                if (resultCode == RESULT_OK && data != null) {
                    String title = getString(R.string.map_house);
                    districtName = data.getStringExtra("district");
                    bizAreaName = data.getStringExtra("biz");
                    if (!IsNullOrEmpty.isEmpty(districtName)) {
                        title += "-" + districtName;
                    }
                    if (!IsNullOrEmpty.isEmpty(bizAreaName)) {
                        title += "-" + bizAreaName;
                    }
                    getSupportActionBar().setTitle(title);
                    // zoomType only picks the overlay level, while zoom sets zoomLevel; both
                    // default to 13.
                    overlayType = MapUtil.getTypeFromZoom(data.getFloatExtra("zoomType", 13));
                    zoomLevel = data.getFloatExtra("zoom", 13);
                    searchDistance = data.getStringExtra("distance");

                    control.getCommunityMap(overlayType,
                            new LatLng(data.getDoubleExtra("latitude", 39.915), data.getDoubleExtra("longitude",
                                    116.404)), searchDistance, true, false);
                }
                break;
            case 444:
                if (resultCode == RESULT_OK && data != null) {

                    // Request 444 carries a search result, which is handled as a community
                    // selection.
                    handleSearchIntent(data);
                }
                break;
        }
    }

    private String bizAreaName;
    private String districtName;

    /**
     * The popup anchors below typeParentView, not below the tapped label.
     */
    private void bindTypeClick() {
        communityTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePopup(typeParentView);
            }
        });
    }

    /**
     * The order of steps matters. The layout must exist before inject, and inject fills mapView
     * before initView reads it. initView sets baiduMap before initMap uses it, and selectedCity
     * must be loaded before initMap and the location callback compare against it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(false, null);
        getSupportActionBar().hide();
        setContentView(R.layout.map_house_layout);
        ButterKnife.inject(this);
        withList = getIntent().getBooleanExtra("with_list", true);
        selectedCity = SpUtil.getSelectedCity(this);

        initView();
        initMap();
        bindTypeClick();
        // The district button passes the current district and business-area names, which stay null
        // until a pick sets them.
        findViewById(R.id.map_district).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.MapView.gotoMapSelectDistrictActivity(MapHouseActivity.this, districtName, bizAreaName);
            }
        });
    }

    public void initView() {
        if (!withList) {

        }
        // Full display height in pixels, which centerOnLatLng uses to keep a selected point above
        // the list panel.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            // After every move the handler recomputes the visible radius and sets searchDistance
            // to 1.5 times it, so 2000 m gives "3000.0m". It then decides whether to query.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                mapCenter = mapStatus.target;
                mapZoom = mapStatus.zoom;
                if (mapCenter != null) {

                }
                LatLng leftTop = baiduMap.getProjection().fromScreenLocation(new Point(0, 0));
                distanceMeters = DistanceUtil.getDistance(leftTop, mapCenter);
                searchDistance = distanceMeters * 1.5 + "m";
                if (skipZoomCheck) {
                    if (Math.abs(zoomLevel - mapZoom) < 0.01) {//缩放倍率不变，只是移动了下中心点
                        // A pan queries again only once the centre has moved close to the visible
                        // radius. With a 2000 m radius, a 1900 m move gives 2090 > 2000 and
                        // queries, while 1800 m gives 1980 and does not. lastQueryCenter advances
                        // only when that query is sent.
                        moveDistance = DistanceUtil.getDistance(lastQueryCenter, mapCenter);
                        if (moveDistance * 1.1 > distanceMeters) {
                            control.getCommunityMap(overlayType, mapCenter, searchDistance, false, false);
                            lastQueryCenter = mapStatus.target;
                        }
                    } else {//1.缩小也可能缩到同一级别的地图，需要算下距离；2，反之,显然放大到下一级，要查询
                        // Zooming in queries only when the new zoom maps to another overlay level.
                        if (zoomLevel < mapZoom) {
                            String type = MapUtil.getTypeFromZoom(mapZoom);
                            if (!type.equals(overlayType)) {
                                overlayType = type;
                                zoomLevel = mapZoom;
                                control.getCommunityMap(overlayType, mapStatus.target, searchDistance, false, false);
                            }
                        } else {
                            String type = MapUtil.getTypeFromZoom(mapZoom);
                            if (!type.equals(overlayType)) {
                                overlayType = type;
                                zoomLevel = mapZoom;
                                control.getCommunityMap(overlayType, mapStatus.target, searchDistance, false, false);
                            } else {
                                if (distanceMeters > lastDistance) {//查看可视区域的边缘距离是否比上次变大，变大才去请求；
                                    control.getCommunityMap(overlayType, mapStatus.target, searchDistance, false, false);
                                }
                            }
                        }
                        // zoomLevel follows the map after any zoom change, whether or not a query
                        // was sent.
                        zoomLevel = mapZoom;
                    }
                } else {
                    // Reached once after a marker tap: the tap's own camera move is only recorded,
                    // and the flag is turned back on for the next move.
                    skipZoomCheck = !skipZoomCheck ? true : false;
                    zoomLevel = mapStatus.zoom;
                }

                // Recorded on every finish so the next zoom-out can compare its radius with this
                // one.
                lastStatusCenter = mapStatus.target;
                lastDistance = distanceMeters;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }
        });
        // Any touch on the map hides the soft keyboard.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                KeyBoardUtil.hideKeyboard(MapHouseActivity.this);
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng location) {
                // As Back does: a tap only closes an open list and recentres on its community.
                if (communityListLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(communityListLayout);
                communityListLayout.setVisibility(View.GONE);
                moveMapTo(selectedLatLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Each tap drills one level down: a community is selected, and a business area centres and
        // asks for communities within 9990 m at zoom 13. A district asks for business areas within
        // 19990 m at zoom 12.5, and a city asks for districts within 79990 m at zoom 10.
        // skipZoomCheck is cleared first so the resulting camera move sends no extra query.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    MapOverlayEntity overlayEntity = (MapOverlayEntity) bundle.getSerializable("extra");
                    if (overlayEntity != null) {
                        skipZoomCheck = false;
                        if (overlayEntity.getCommunity() != null) {
                            // Concatenating with "" turns the id into text, giving "null" when it
                            // is missing.
                            selectCommunity(marker.getPosition(), overlayEntity.getCommunity_id() + "", overlayEntity.getCommunity(), overlayEntity.getRent_house_count());
                        } else if (overlayEntity.getBiz_area() != null) {
                            moveMapTo(marker.getPosition());
                            zoomLevel = 13;
                            overlayType = "community";
                            control.getCommunityMap("community", marker.getPosition(), "9990m", true, false);
                        } else if (overlayEntity.getDistrict() != null) {
                            zoomLevel = 12.5f;
                            overlayType = "biz_area";
                            control.getCommunityMap("biz_area", marker.getPosition(), "19990m", true, false);
                        } else if (overlayEntity.getCity() != null) {
                            zoomLevel = 10;
                            overlayType = "district";
                            control.getCommunityMap("district", marker.getPosition(), "79990m", true, false);
                        }
                    }
                    // A marker with extra info always consumes the tap; the location marker has
                    // none and returns false.
                    return true;
                }
                return false;
            }
        });
    }

    public void initMap() {
        LocationSharedPreference sharedPreference = getSharePrefence(LocationSharedPreference.class);
        cityName = sharedPreference.city();
        if (TextUtils.isEmpty(cityName)) {
            // With no saved city the default name is used. Otherwise the "市" suffix is removed so
            // the name compares with the selected city's name.
            cityName = "北京";
        } else {
            cityName = cityName.replace("市", "");
        }
        // On a match, the map centres on the saved coordinates and the location marker is shown
        // later; otherwise the selected city's own coordinates are used.
        if (cityName.equals(selectedCity.getName())) {//当前定位得到的城市和选择的城市是否相同
            locationInCity = true;
            myPosition = new LatLng(Double.valueOf(sharedPreference.latitude()), Double.valueOf(sharedPreference.longitude()));
        } else {
            locationInCity = false;
            myPosition = new LatLng(Double.valueOf(selectedCity.getLatitude()), Double.valueOf(selectedCity.getLongitude()));
        }

        MapStatusUpdate center = MapStatusUpdateFactory.newLatLngZoom(myPosition, zoomLevel);
        baiduMap.animateMapStatus(center);
        // Clears the map before any overlay has been drawn.
        baiduMap.clear();
        geoCoder = GeoCoder.newInstance();
        poiSearch = PoiSearch.newInstance();
        locationClient = new LocationClient(this); // 定位SDK客户端声明
        locationClient.registerLocationListener(locationListener); // 注册定位回调
        geoCoder.setOnGetGeoCodeResultListener(this); //注册经纬度<-->地址的回调
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
        locationClient.setLocOption(option);
        locationClient.start(); // 定位SDK
        locationClient.requestLocation(); // 发起定位
        hideZoomControls();//隐藏地图缩放控件
    }

    /**
     * 隐藏地图的缩放控件：
     */
    private void hideZoomControls() {
        // 通过遍历ViewGroup的子View的方式，找到ZoomControl控件
        int childCount = mapView.getChildCount();
        // Only the first ZoomControls among the map view's direct children is taken, and that one
        // is hidden.
        View zoom = null;
        for (int i = 0; i < childCount; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        // 找到缩放控件后将其隐藏
        zoom.setVisibility(View.GONE);
    }

    /**
     * 显示选中小区的房源列表
     */
    private void showCommunityHouseFragment() {
        // Each call puts a new fragment into fl_container, replacing what is there. It has filters
        // hidden and carries the rent list types, the selected community id and rentType.
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseSearchFragment<FilterControl, ErpHouseListEntity, HouseListAdapter> communityHouseFragment = new CommunityErpHouseFragment();
        communityHouseFragment.setIsShowFilter(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterListType", EFilterList.TYPE_HOUSE_COMMUNITY_RENT);
        bundle.putSerializable("houseType", EFilterList.TYPE_HOUSE_RENT);
        bundle.putString("community_id", selectedCommunity.getCommunity_id());
        bundle.putString("rent_type", rentType);
        communityHouseFragment.setArguments(bundle);
        transaction.replace(R.id.fl_container, communityHouseFragment);
        transaction.commitAllowingStateLoss();
    }

    public void clickCover() {

    }

    /**
     * The District argument is named city and the BizArea argument district. A null, empty or
     * "buxian" value clears the matching name, and the title gets "-name" for each name left.
     */
    @Override
    public void clickDistrictAndBiz(District city, BizArea district) {
        String title = getString(R.string.map_house);
        if (city == null || IsNullOrEmpty.isEmpty(city.getDistrict()) || getString(R.string.buxian).equals(city.getDistrict())) {
            districtName = "";
        } else {
            districtName = city.getDistrict();
        }
        if (district != null && !IsNullOrEmpty.isEmpty(district.getBiz_area()) && !getString(R.string.buxian).equals(district.getBiz_area())) {
            bizAreaName = district.getBiz_area();
        } else {
            bizAreaName = "";
        }
        if (!IsNullOrEmpty.isEmpty(districtName)) {
            title += "-" + districtName;
        }
        if (!IsNullOrEmpty.isEmpty(bizAreaName)) {
            title += "-" + bizAreaName;
        }
        getSupportActionBar().setTitle(title);
        // Coordinates start at fixed values. With no business area, the district's own coordinates
        // are used with 79990 m at zoom 12.5, and city must not be null. Otherwise the business
        // area's coordinates are used when both are present, with 19990 m at zoom 13.
        double longitude = 116.404, latitude = 39.915;
        if (district == null) {
            longitude = Double.parseDouble(city.getLongitude());
            latitude = Double.parseDouble(city.getLatitude());
            overlayType = MapUtil.getTypeFromZoom(13);
            zoomLevel = 12.5f;
            searchDistance = "79990m";
        } else {
            if (district.getLongitude() != null && district.getLatitude() != null) {
                longitude = Double.parseDouble(district.getLongitude());
                latitude = Double.parseDouble(district.getLatitude());
            }
            overlayType = MapUtil.getTypeFromZoom(14);
            zoomLevel = 13;
            searchDistance = "19990m";
        }
        control.getCommunityMap(overlayType, new LatLng(latitude, longitude), searchDistance, true, false);
    }

    /**
     * Only a NO_ERROR result moves the map, and it keeps the current zoom; any exception from the
     * update is ignored.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

            try {
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation());
                baiduMap.setMapStatus(update);
            } catch (Exception e) {
            }
        }
    }

    /**
     * A successful reverse lookup starts a forward geocode of its city and district, whose answer
     * recentres the map in onGetGeoCodeResult. A failure shows a toast instead.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            reverseGeoCodeResult.getPoiList();
            ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
            geoCoder.geocode(new GeoCodeOption().city(addressComponent.city).
                    address(addressComponent.district));
        } else {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        }

    }

    public void getMapSearchHouseListCallBack() {

    }

    /**
     * Reads the query result from modelMap: slot 1 holds the overlay list, 2 whether to move, 3
     * the target point and 4 whether it was a search. Only non-search results replace
     * overlayEntities. drawOverlays clears the map, so the selection markers are drawn again
     * whenever a community has been selected.
     */
    public void getCommunityMapCallBack() {
        boolean isInSearch = (Boolean) modelMap.get(4);
      List<MapOverlayEntity> temp=  modelMap.getList(1);
        if(!isInSearch){
        overlayEntities =temp;
    }

        drawOverlays(temp, isInSearch);
        boolean needMove = (Boolean) modelMap.get(2);
        if (needMove) {
            moveMapTo((LatLng) modelMap.get(3));
        }
        if (selectedLatLng != null) {
            addOverlayMarkers(redOverlayEntity, greenOverlayEntity);
        }
    }

    /**
     * Stops location before finishing with RESULT_OK; onDestroy repeats the unregister and stop.
     */
    public void back() {
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        setResult(RESULT_OK);
        MapHouseActivity.this.finish();
    }

    /**
     * Opens the map filter search and hides the community list panel.
     */
    public void mapSearch() {
        NavigateManager.MapView.gotoMapFilterSearchActivity(this, EFilterList.TYPE_HOUSE_MAP);
        communityListLayout.setVisibility(View.GONE);
    }

    /**
     * Before the first fix, only a toast appears. In the selected city, the map returns to
     * myPosition at the current zoom and overlays of the current level are queried. Elsewhere, a
     * dialog offers to switch back on the main screen and close this one.
     */
    public void nearbyClick() {

        if (!located) {
            TipTool.onCreateToastDialog(this, "正在定位...");
        } else {
            if (locationInCity) {
                MapStatusUpdate center = MapStatusUpdateFactory.newLatLngZoom(myPosition, zoomLevel);
                baiduMap.animateMapStatus(center);
                control.getCommunityMap(overlayType, myPosition, searchDistance, false, false);
            } else {
                TipDialog.onWarningDialog(this, "您选择的城市是" + selectedCity.getName() + "，当前定位在" + cityName + "，是否去首页切换回" + cityName + "？", "提示", "好的",
                        new TipDialog.SureListener() {
                            @Override
                            public void onClick(View view) {
                                NavigateManager.gotoMainActivity(MapHouseActivity.this, -1);
                                MapHouseActivity.this.finish();
                            }
                        });
            }

        }
    }


    /**
     * Draws the location icon only when the located city matches the selected one. It is called
     * after each clear so the marker survives redraws.
     */
    public void addMyLocation() {
        if (locationInCity) {
            MarkerOptions options = new MarkerOptions().position(myPosition).icon(myLocationIcon);
            baiduMap.addOverlay(options);
        }
    }

    /**
     * The MapView lifecycle calls are forwarded from the activity's own lifecycle.
     */
    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }


    /**
     * The location, geocoding and POI clients are released before the map view is destroyed.
     */
    @Override
    protected void onDestroy() {
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        geoCoder.destroy();
        poiSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 构建选中小区的覆盖物实体
     */
    private void buildCommunityEntity(LatLng latLng, String communityId, String communityName, int houseCount) {
        // Coordinates are stored as decimal strings through concatenation, and addOverlayMarkers
        // parses them back with Double.parseDouble. The title is the community name, so the red
        // marker reads the name plus the count.
        greenOverlayEntity = new MapOverlayEntity();
        greenOverlayEntity.setCommunity(communityName);
        greenOverlayEntity.setCommunity_id(communityId);
        greenOverlayEntity.setLatitude(latLng.latitude + "");
        greenOverlayEntity.setLongitude(latLng.longitude + "");
        greenOverlayEntity.setTitle(communityName);
        greenOverlayEntity.setRent_house_count(houseCount);
    }

    /**
     * Back first closes an open list and recentres on the selected community; only when the list
     * is hidden does it stop location and finish.
     */
    @Override
    public void onBackPressed() {
        if (communityListLayout.getVisibility() == View.VISIBLE) {
            YoYo.with(Techniques.SlideOutDown).duration(500).playOn(communityListLayout);
            communityListLayout.setVisibility(View.GONE);
            moveMapTo(selectedLatLng);
        } else {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            setResult(RESULT_OK);
            MapHouseActivity.this.finish();
            // Passing 0 for both animations removes the exit transition.
            this.overridePendingTransition(0, 0);
        }
    }
}
