/*
 * Declares no state, so it serves only as a ParserEntity and Serializable type.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;

public class BuildingAreaEntity implements ParserEntity, Serializable {
}
