/*
 * One entry of the "more" filter group: a title and value plus a list of SelectionEntity children.
 * As an IFilterEntitySelections it always reports type MORE, no icon and no custom entry. It
 * exposes its children through getChildList and turns itself into a single SelectionEntity for the
 * request.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreSelection implements IFilterEntitySelections, Serializable {
    private String title;
    private String value;
    private List<SelectionEntity> selectionEntityList;

    public MoreSelection() {
    }

    public MoreSelection(String title, String value, List<SelectionEntity> selectionEntityList) {
        this.value = value;
        this.title = title;
        this.selectionEntityList = selectionEntityList;

    }


    @Override
    public List<IFilterEntitySelections> getChildList() {
        // Builds a new list on each call, so adding to it leaves selectionEntityList unchanged,
        // though the entries themselves are shared.
        List<IFilterEntitySelections> iFilterEntitySelectionsList = new ArrayList<IFilterEntitySelections>();
        for(SelectionEntity selectionEntity:getSelectionEntityList()){
            iFilterEntitySelectionsList.add(selectionEntity);
        }
        return iFilterEntitySelectionsList;
    }

    @Override
    public String getFilterTitle() {
        return title;
    }

    @Override
    public EFilterType getFilterType() {
        return EFilterType.MORE;
    }

    /**
     * No icon is kept: getIcon returns -1 whatever setIcon receives.
     */
    @Override
    public int getIcon() {
        return -1;
    }

    @Override
    public boolean isCustomEntity() {
        return false;
    }

    @Override
    public void setIcon(int icon) {

    }

    /**
     * 转换成filterEntity
     */
    @Override
    public SelectionEntity[] warpEntity() {
        // Produces exactly one SelectionEntity from the title, the MORE type's query and this
        // value, without reading the child list; title "X" and value "1" give a one-element array.
        SelectionEntity[] entities = new SelectionEntity[1];
        entities[0] = new SelectionEntity(title, EFilterType.MORE.getQuery(), value);
        return entities;
    }

    public List<SelectionEntity> getSelectionEntityList() {
        return selectionEntityList;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setSelectionEntityList(List<SelectionEntity> selectionEntityList) {
        this.selectionEntityList = selectionEntityList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
