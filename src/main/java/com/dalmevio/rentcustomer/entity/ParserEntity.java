/*
 * Empty marker interface; implementing it adds no methods to any entity.
 */
package com.dalmevio.rentcustomer.entity;

public interface ParserEntity {
}
