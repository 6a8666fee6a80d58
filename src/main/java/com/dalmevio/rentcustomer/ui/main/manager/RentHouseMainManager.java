/*
 * Manages a header-plus-content list like FormatMainManager, but with two content lists:
 * contentMode 2 (recommendations, also used for any other value) and 3 (nearby). toggleData sets
 * the mode from the type strings that getViewPagerItems gives its tabs. addContentFootItem
 * replaces the whole current list with a single footer. A list counts as needing data when it is
 * empty or holds only a 202 or 204 footer. changeRecommandAndNearbyGetData uses that test, except
 * that mode 3 always requests.
 */
package com.dalmevio.rentcustomer.ui.main.manager;

import com.dalmevio.rentcustomer.entity.TypeName;
import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;

import java.util.ArrayList;

public class RentHouseMainManager {
    private ArrayList<MainUIEntity> headItems = new ArrayList<>();
    private ArrayList<MainUIEntity> nearbyData = new ArrayList<>();
    private ArrayList<MainUIEntity> recommendData = new ArrayList<>();
    // 内容Mode
    private int contentMode = 2;

    private ArrayList<MainUIEntity> currentList() {
        ArrayList<MainUIEntity> data = null;
        switch (contentMode) {
            case 2:
                data = recommendData;
                break;
            case 3:
                data = nearbyData;
                break;
            default:
                data = recommendData;
                break;
        }
        return data;
    }

    /**
     * 切换成推荐房源和附近出租的Name
     *
     * @return
     */
    public static ArrayList<TypeName> getViewPagerItems() {

        // The type strings here must match the cases in toggleData, or selecting a tab will not
        // switch lists.
        ArrayList<TypeName> viewPagerItems = new ArrayList<TypeName>();

        TypeName recommandTypeName = new TypeName("recommend_house", "推荐房源");

        recommandTypeName.setChecked(true);
        viewPagerItems.add(recommandTypeName);

        TypeName nearbyTypeName = new TypeName("nearby_house", "附近出租");
        viewPagerItems.add(nearbyTypeName);

        return viewPagerItems;
    }

    /**
     * 列表增加底部信息
     *
     * @param item
     */
    public void addContentFootItem(MainUIEntity item) {
        // Clearing first drops every loaded row, leaving the footer as the only content item.
        currentList().clear();
        currentList().add(item);
    }


    /**
     * 添加头部分项
     *
     * @param item
     */
    public void addHeadItem(MainUIEntity item) {

        headItems.add(item);
    }


    /**
     * @param type
     * @param iChangeItemNetData
     */
    public void changeRecommandAndNearbyGetData(int type, OnCallNetworkDataListener iChangeItemNetData) {
        //切换到附近出租自己去请求数据
        if (contentMode == 3) {
            // The nearby mode requests on every call, even when rows are already cached.
            iChangeItemNetData.callNetworkData();
        } else {
            // Same condition as getNeedLoading: empty, or a lone 202 or 204 footer.
            if (currentList().size() == 0 || (currentList().size() == 1 && currentList().get(0).getType() == 202) ||
                    (currentList().size() == 1 && currentList().get(0).getType() == 204)) {
                iChangeItemNetData.callNetworkData();
            }
        }
    }

    public int getCount() {
        return headItems.size() + currentList().size();
    }


    public MainUIEntity getItem(int position) {

        int headCount = headItems.size();

        // Past the end a new 203 item is returned. For example, with 1 header and 2 rows, position
        // 3 gives type 203.
        if (headCount + currentList().size() <= position) {

            return new MainUIEntity(203);
        }

        if (position < headCount) {
            return headItems.get(position);
        }

        return currentList().get(position - headCount);
    }

    public int getType(int position) {

        return getItem(position).getType();
    }

    /**
     * 在数据第一次获取的时候初始化
     *
     * @param contentType 2-推荐房源 3-附近出租
     * @param newData     新数据
     */
    public void initContentData(int contentType, ArrayList<MainUIEntity> newData) {
        // Replaces the list for mode 2 or 3; other values are ignored.
        switch (contentType) {
            case 2:
                recommendData.clear();
                recommendData.addAll(newData);
                break;
            case 3:
                nearbyData.clear();
                nearbyData.addAll(newData);
                break;
        }
    }

    public boolean isMainData() {

        ArrayList<MainUIEntity> items = currentList();
        int count = items.size();
        boolean result = true;
        // 最后一项是错误或无结果的底部时，就不是有主要数据
        if (count > 0) {
            int type = items.get(count - 1).getType();
            if (type == 202 || type == 204) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * 推荐房源和附近出租切换的时候，改变contentMode
     *
     * @param typeName
     */
    public void toggleData(TypeName typeName) {
        // The null check matters because a switch on a null String throws NullPointerException.
        // Unknown type strings keep the current mode.
        if (typeName != null) {
            switch (typeName.getType()) {
                case "recommend_house":
                    contentMode = 2;
                    break;
                case "nearby_house":
                    contentMode = 3;
                    break;
            }
        }
    }

    public boolean getNeedLoading() {
        // For example, [footer 204] gives true, while [row, 204] gives false because the size is
        // 2.
        return currentList().size() == 0 || (currentList().size() == 1 && currentList().get(0).getType() == 202) || (currentList().size() == 1 && currentList().get(0).getType() == 204);
    }

    public void updateHead(int key, Object object) {
        // Updates only the last header of the given type; if none matches, nothing changes.
        for (int i = headItems.size() - 1; i >= 0; i--) {
            MainUIEntity item = headItems.get(i);
            if (item.getType() == key) {
                item.setEntity(object);
                break;
            }
        }
    }

    public interface OnCallNetworkDataListener {
        /**
         * 当类型改变的时候，有可能要求网络请求
         */
        public void callNetworkData();
    }

}
