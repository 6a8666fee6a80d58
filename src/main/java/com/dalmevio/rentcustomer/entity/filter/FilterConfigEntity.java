/*
 * Bundles the districts list, the ConditionsEntity groups and the SortersEntity into one
 * ParserEntity that is also Serializable, so the whole filter setup travels as a single object.
 * Its accessors only store and return references, and every field is null until its setter runs.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds districts, conditions and sorters for filtering.
 */
public class FilterConfigEntity implements ParserEntity, Serializable {

    private ArrayList<District> districts;

    private ConditionsEntity conditions;
    private SortersEntity sorters;

    public ConditionsEntity getConditions() {
        return conditions;
    }

    public ArrayList<District> getDistricts() {
        return districts;
    }

    public SortersEntity getSorters() {
        return sorters;
    }

    public void setConditions(ConditionsEntity conditions) {
        this.conditions = conditions;
    }

    public void setDistricts(ArrayList<District> districts) {
        this.districts = districts;
    }

    public void setSorters(SortersEntity sorters) {
        this.sorters = sorters;
    }

}
