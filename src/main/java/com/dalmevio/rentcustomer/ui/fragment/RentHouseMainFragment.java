/*
 * Builds the home screen as a RecyclerView whose RentHouseMainAdapter switches between recommended
 * and nearby house lists. When the adapter reports a type change, the fragment maps the type name
 * to code 2 or 3, tags the list with it and gives the adapter a callback. That callback asks
 * SingleControl for that page of houses, sending the current coordinates for nearby ones. The
 * returned houses come back through the public callback, which wraps each one in a MainUIEntity
 * for the adapter; empty and failed loads add footer items instead. When the view starts, the
 * fragment also requests the IM account, and that account's callback starts the connection
 * service.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.TypeName;
import com.dalmevio.rentcustomer.ui.adapter.RentHouseMainAdapter;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;
import com.dalmevio.rentcustomer.ui.main.manager.RentHouseMainManager;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.views.DividerItemDecoration;
import com.dalmevio.rentcustomer.views.MainViewPagerView;

import java.util.ArrayList;
import java.util.List;

public class RentHouseMainFragment extends BaseAsynFragment<SingleControl> implements RentHouseMainAdapter.OnDataListChangeListener {

    private RecyclerView recyclerView;
    private RentHouseMainAdapter adapter;
    LinearLayoutManager layoutManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.main_rent_home_fragment, null);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.main_layout);
        initRecyclerView();
        return mRootView;
    }


    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        // A fixed size lets the list skip re-measuring itself when item contents change. The
        // divider follows the layout manager's orientation, which is vertical by default.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), layoutManager.getOrientation()));
        adapter = new RentHouseMainAdapter(getActivity());
        // The fragment listens for the adapter's type changes, which call back into
        // changeRecommandAndNearbyType.
        adapter.setOnDataListChangeListener(this);
        recyclerView.setAdapter(adapter);
        // The 2000 minimum height is in pixels, not dp, so its on-screen size depends on screen
        // density.
        recyclerView.setMinimumHeight(2000);
    }

    @Override
    public void changeRecommandAndNearbyType(TypeName typeName) {
        if (typeName != null) {
            // The code is also stored as the list's tag and captured by the callback below.
            final int typeCode = mapTypeToCode(typeName.getType());
            recyclerView.setTag(typeCode);
            adapter.changeRecommandAndNearbyGetData(typeCode, new RentHouseMainManager.OnCallNetworkDataListener() {
                @Override
                public void callNetworkData() {
                    // Recommended houses are requested without a location. Nearby houses send
                    // longitude then latitude from MainViewPagerView's static fields: 116.4 and
                    // 39.9 give 116.4,39.9.
                    if (typeCode == 2) {
                        control.getHomePageHouse(typeCode, "");
                    } else if (typeCode == 3) {
                        control.getHomePageHouse(typeCode, MainViewPagerView.longitude + "," + MainViewPagerView.latitude);
                    }
                }
            });
        }
    }

    // 2 = recommended houses, 3 = nearby houses
    private int mapTypeToCode(String type) {
        // Any type name other than the two known ones falls back to 2, the same code as
        // recommend_house.
        int code = 2;
        switch (type) {
            case "nearby_house":
                code = 3;
                break;
            case "recommend_house":
                code = 2;
                break;
        }
        return code;
    }

    public void getHomePageRecommendHouseCallBack() {
        // The list is read from modelMap under key 1, and the type code from the type entry,
        // unboxed to int.
        List list = modelMap.getList(1);
        int type = (int) modelMap.get("type");
        ArrayList<MainUIEntity> mainUIEntities = wrapEntities(type, list);
        // Each house becomes a MainUIEntity carrying the type code, so a list of 5 houses with
        // type 3 gives 5 entities of type 3.
        adapter.initContentData(type, mainUIEntities);
    }

    private <T> ArrayList<MainUIEntity> wrapEntities(int type, List<T> list) {
        ArrayList<MainUIEntity> entities = new ArrayList<MainUIEntity>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            entities.add(new MainUIEntity(type,list.get(i)));
        }
        return entities;
    }


    public void getDataEmpty() {
        // Empty and failed loads add a footer item instead of content; the two cases differ only
        // in the code passed to that item.
        adapter.addFootItem(new MainUIEntity(204));
    }

    public void getDataFail() {
        adapter.addFootItem(new MainUIEntity(202));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When the view starts, the recommended list loads first, and then the control is asked to
        // activate the IM account.
        changeRecommandAndNearbyType(new TypeName("recommend_house", "推荐房源"));
        control.getActivateIMAccount(getActivity());
    }

    /**
     * The chat logs in with the IM account that getActivateIMAccount made the current one.
     */
    public void getIMCurrentAccountCallBack() {
        // Converts the action intent to an explicit one. When the helper returns null, no service
        // is started.
        Intent connect = ServiceUtil.createExplicitFromImplicitIntent(getActivity(),
                new Intent("com.dalmevio.rentcustomer.action.CONNECT"));
        if (connect != null) {
            getActivity().startService(connect);
        }
    }
}
