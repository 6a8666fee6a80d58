package com.dalmevio.rentcustomer.shareprefrence;

import de.devland.esperandro.annotations.SharedPreferences;

/**
 * Store of the third-party share channels; the share code opens it but reads no value yet.
 */
@SharedPreferences(name = "share_third")
public interface ShareThirdSharePreference {
}
