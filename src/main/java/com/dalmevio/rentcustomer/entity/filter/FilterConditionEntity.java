/*
 * Keeps the chosen options as an ordered list of SelectionEntity and turns them into key/value
 * request parameters.
 */
package com.dalmevio.rentcustomer.entity.filter;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 筛选条件
 */
public class FilterConditionEntity implements Serializable {

    private ArrayList<SelectionEntity> entities = new ArrayList<SelectionEntity>();



    public void addFilterCondition(SelectionEntity entity) {
        // Removing first means an equal entry already present is dropped and the new one goes to
        // the end, so adding the same selection twice keeps one copy.
        removeFilterCondition(entity);
        entities.add(entity);
    }


    public void clearCondition() {
        if (entities != null) {
            entities.clear();
        }
    }

    /**
     * 转换成网络参数
     */
    public NameValuePair[] formatParams() {
        // Builds one pair per entry in list order, key then value; an empty list yields an empty
        // array.
        BasicNameValuePair[] params = new BasicNameValuePair[entities.size()];
        for (int i = 0; i < entities.size(); i++) {
            SelectionEntity entity = entities.get(i);
            params[i] = new BasicNameValuePair(entity.getKey(), entity.getValue());
        }
        return params;
    }

    public void removeFilterCondition(SelectionEntity entity) {
        if (entities.contains(entity)) {
            entities.remove(entity);
        }
    }
}
