/*
 * Contract for a picker entry: a key, a display title and a value.
 */
package com.dalmevio.rentcustomer.views.twoline;

public interface IConditionEntity {
  String getKey();
  String getTitle();
  String getValue();
  }
