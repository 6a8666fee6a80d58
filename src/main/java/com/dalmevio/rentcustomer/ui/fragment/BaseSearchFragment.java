/*
 * Filter list for search results: it takes a second list type, houseType, from the arguments and
 * passes it to the filter list builder, and it turns off district loading.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;

import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;

import java.util.List;

public abstract  class BaseSearchFragment<T extends FilterControl,E,T2 extends BaseListAdapter> extends BaseFilterFragment<T,E,T2> {
    protected EFilterList searchType;
    /**
     * Unlike the base, which passes null, this passes searchType so the filter lists depend on the
     * search type.
     */
    protected List<List> getFilterList(EFilterList type,FilterConfigEntity filterConfigEntity) {
        return type.getListFilterList(filterConfigEntity,type,searchType);
    }

    @Override
    protected void configureFilter() {
        // the search fragment's filter does not load districts
     setLoadDistrict(false);
    }


    @Override
    public void getDataInadequate() {
        super.getDataInadequate();
    }

    /**
     * super.onCreate has already checked filterListType; a missing houseType argument then throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = (EFilterList) getArguments().getSerializable("houseType");
        if(searchType == null){
            throw new NullPointerException("gotoSearchHouseListActivity Runtime Error");
        }
    }
}
