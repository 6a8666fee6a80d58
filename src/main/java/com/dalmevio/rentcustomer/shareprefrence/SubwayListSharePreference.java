package com.dalmevio.rentcustomer.shareprefrence;

import de.devland.esperandro.annotations.SharedPreferences;

import java.util.ArrayList;

/**
 * The subway lines of the selected city; null until first saved. Saved as a list of SubWay and
 * read back as a list of Condition, hence the raw type; the serializer keeps each item's class.
 */
@SharedPreferences(name = "subway_list")
public interface SubwayListSharePreference {

    ArrayList containerValueAsync();

    void containerValueAsync(ArrayList subways);
}
