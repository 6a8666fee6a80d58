/*
 * Two constants telling new-house listings apart from rental listings.
 */
package com.dalmevio.rentcustomer.entity.filter;

import java.io.Serializable;

public enum ListType  implements Serializable {

    NEW_HOUSE,RENTAL_HOUSE
}
