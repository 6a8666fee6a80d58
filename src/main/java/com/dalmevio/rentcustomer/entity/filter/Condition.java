/*
 * Holds one filter group: a query name, its selectable options and two int flags kept as given.
 * Reading the options through getSelections also rewrites the stored list.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class Condition implements ParserEntity, Serializable {
    private String query;
    private ArrayList<SelectionEntity> selections;
    private int support_custom;
    private int support_multi;

    public String getQuery() {
        return query;
    }

    public ArrayList<SelectionEntity> getSelections() {
        // Each call walks the stored list, sets every entry's key to this group's query, and
        // removes in place any entry whose title contains the marker text. Three options with one
        // matching title leave two, and a later call finds nothing more to remove.
        Iterator<SelectionEntity> iterator = selections.iterator();
        while (iterator.hasNext()) {
            SelectionEntity entity = iterator.next();
            entity.setKey(query);
            if (entity.getTitle().contains("自定义")) {
                entity.setKey("自定义");
                iterator.remove();
            }
        }
        return selections;
    }

    public int getSupport_custom() {
        return support_custom;
    }

    public int getSupport_multi() {
        return support_multi;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSelections(ArrayList<SelectionEntity> selections) {
        this.selections = selections;
    }

    public void setSupport_custom(int support_custom) {
        this.support_custom = support_custom;
    }

    public void setSupport_multi(int support_multi) {
        this.support_multi = support_multi;
    }
}
