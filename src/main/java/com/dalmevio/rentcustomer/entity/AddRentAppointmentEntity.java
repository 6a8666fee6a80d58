/*
 * Marker type with no fields: only a ParserEntity and Serializable.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class AddRentAppointmentEntity implements ParserEntity, Serializable {

}
