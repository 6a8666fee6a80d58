package com.dalmevio.rentcustomer.shareprefrence;

import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;

import de.devland.esperandro.annotations.SharedPreferences;

/**
 * The search config (conditions and sorters, districts kept apart); null until first saved.
 */
@SharedPreferences(name = "filter_config")
public interface FilterConfigSharePreference {

    FilterConfigEntity containerValueAsync();

    void containerValueAsync(FilterConfigEntity filterConfig);
}
