/*
 * Presents one flat list to a list adapter: a run of header items followed by one of three content
 * lists, chosen by contentType (5, 6 or 7, with any other value falling back to the 7 list).
 * getCount and getItem index the headers first and then the current content list. A content list
 * may end in a single non-content footer item such as 202 or 203. addContentFootItem replaces that
 * footer, and addContentData inserts new rows in front of it. change switches the active list;
 * when that list is empty or holds only a 202 footer, it appends a 203 footer and asks the
 * listener to fetch data.
 */
package com.dalmevio.rentcustomer.ui.main.manager;

import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;

import java.util.ArrayList;

public class FormatMainManager {


    private ArrayList<MainUIEntity> headItems = new ArrayList<>();
    private ArrayList<MainUIEntity> newHouseData = new ArrayList<>();
    private ArrayList<MainUIEntity> secondHouseData = new ArrayList<>();
    private ArrayList<MainUIEntity> agentData = new ArrayList<>();

    /**
     * Starts at 0, so currentList falls back to secondHouseData until change sets a real type.
     */
    private int contentType;

    public void addAgentData(ArrayList<MainUIEntity> agentData) {
        this.agentData.addAll(agentData);
    }

    /**
     * 增加底部
     *
     * @param type    5-新房 6-经纪人 7-二手房
     * @param newData 新数据
     */
    public void addContentData(int type, ArrayList<MainUIEntity> newData) {
        // New rows go in at size() - 1, just before the last element, so a trailing footer stays
        // last. The target list must hold at least one element, or the index -1 throws
        // IndexOutOfBoundsException. Types other than 5, 6 and 7 are ignored.
        switch (type) {
            case 7:
                secondHouseData.addAll(secondHouseData.size() - 1, newData);
                break;
            case 5:
                newHouseData.addAll(newHouseData.size() - 1, newData);
                break;
            case 6:
                agentData.addAll(agentData.size() - 1, newData);
                break;
        }
    }

    /**
     * 列表增加底部信息
     *
     * @param item
     */
    public void addContentFootItem(MainUIEntity item) {
        // Keeps at most one footer at the end. For example, [row(5), 203] plus a 202 footer
        // becomes [row(5), 202]. An empty list counts as main data, so nothing is removed before
        // the add.
        if (!isMainData()) {
            // 最后一项不是内容数据，先删除它
            currentList().remove(currentList().size() - 1);
        }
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

    public void addNewHouseData(ArrayList<MainUIEntity> entities) {

        newHouseData.addAll(entities);
    }


    public void addSecondHouseData(ArrayList<MainUIEntity> entities) {

        secondHouseData.addAll(entities);
    }

    /**
     * @param type               5-新房 6-经纪人 7-二手房
     * @param iChangeItemNetData
     */
    public void change(int type, OnCallNetworkDataListener iChangeItemNetData) {


        if (contentType != type) {
            contentType = type;
            // Fetches only when the new list has nothing to show: it is empty or holds just a 202
            // footer. A list that already has rows is shown as cached.
            if (currentList().size() == 0 || (currentList().size() == 1 && currentList().get(0).getType() == 202)) {
                // The 203 footer is appended before the callback, so the list shows it while the
                // request runs.
                addContentFootItem(new MainUIEntity(203));
                iChangeItemNetData.callNetworkData();
            }
        }
    }

    public int getCount() {
        return headItems.size() + currentList().size();
    }

    private ArrayList<MainUIEntity> currentList() {
        ArrayList<MainUIEntity> data = null;
        if (contentType == 5) {
            data = newHouseData;
        } else if (contentType == 7) {
            data = secondHouseData;
        } else if (contentType == 6) {
            data = agentData;
        } else {
            data = secondHouseData;
        }
        return data;
    }

    public MainUIEntity getItem(int position) {

        int headCount = headItems.size();

        // Positions past the end yield a fresh 203 item instead of throwing. For example, with 2
        // headers and 3 rows, position 5 returns new MainUIEntity(203).
        if (headCount + currentList().size() <= position) {

            return new MainUIEntity(203);
        }

        if (position < headCount) {
            return headItems.get(position);
        }


        // Content index is position minus the header count. For example, position 3 with 2 headers
        // reads content item 1.
        return currentList().get(position - headCount);
    }

    public int getType(int position) {

        return getItem(position).getType();
    }

    /**
     * 在数据第一次获取的时候初始化
     *
     * @param contentType 5-新房 6-经纪人 7-二手房
     * @param newData     新数据
     */
    public void initContentData(int contentType, ArrayList<MainUIEntity> newData) {
        // Replaces the whole list, including any footer. Unknown types leave every list unchanged.
        switch (contentType) {
            case 7:
                secondHouseData.clear();
                secondHouseData.addAll(newData);
                break;
            case 5:
                newHouseData.clear();
                newHouseData.addAll(newData);
                break;
            case 6:
                agentData.clear();
                agentData.addAll(newData);
                break;
        }
    }


    public boolean isLoadingMore() {
        // True only when the current list's last item is a 203 footer; an empty list gives false.
        return currentList().size() > 0 && currentList().get(currentList().size() - 1).getType() == 203;
    }

    public boolean isMainData() {

        // Content rows are recognised by type 5, 6 or 7. Any other last type, such as the 202 or
        // 203 footers, makes this false.
        ArrayList<MainUIEntity> items = currentList();
        int count = items.size();
        boolean result = true;
        // 列表为空，或最后一项是内容数据类型时，才算有主要数据
        if (count > 0) {
            int type = items.get(count - 1).getType();
            if (type == 6 ||
                    type == 5 ||
                    type == 7) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;


    }

    public void removeHeadLoading(int position) {
        // The argument is compared with item types, not indexes. The scan runs from the end, so
        // only the last header of that type is removed.
        for (int i = headItems.size() - 1; i >= 0; i--) {
            if (position == headItems.get(i).getType()) {
                headItems.remove(i);
                break;
            }
        }
    }

    public void updateHead(int key, Object object) {
        // Sets the payload on the last header whose type equals key; if none matches, nothing
        // changes.
        for (int i = headItems.size() - 1; i >= 0; i--) {
            MainUIEntity item = headItems.get(i);
            if (item.getType() == key) {
                item.setEntity(object);
                break;
            }
        }
    }

    /**
     * Called from change only after the 203 footer has been appended.
     */
    public interface OnCallNetworkDataListener {
        /**
         * 当类型改变的时候，有可能要求网络请求
         */
        public void callNetworkData();
    }
}
