package com.dalmevio.rentcustomer.shareprefrence;

import com.dalmevio.rentcustomer.entity.District;

import de.devland.esperandro.annotations.SharedPreferences;

import java.util.ArrayList;

/**
 * The districts (with their business areas) of the search config; null until first saved.
 */
@SharedPreferences(name = "districts_list")
public interface DistrictsListSharePreference {

    ArrayList<District> containerValueAsync();

    void containerValueAsync(ArrayList<District> districts);
}
