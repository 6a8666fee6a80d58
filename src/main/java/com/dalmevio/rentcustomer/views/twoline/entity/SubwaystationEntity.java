/*
 * A single subway station entry for the picker. It keeps the inherited null child list, so it has
 * no second level. Its title is the station name and its value is its position.
 */
package com.dalmevio.rentcustomer.views.twoline.entity;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;

public class SubwaystationEntity extends Condition implements ParserEntity,Serializable{
  private String stationId;
  private String position;
  private String stationLineId;
  private String stationName;

  @Override
  public String getKey() {
    return "position";
  }

  public String getPosition() {
    return position;
  }

  public String getStation_id() {
    return stationId;
  }

  public String getStation_line_id() {
    return stationLineId;
  }

  public String getStation_name() {
    return stationName;
  }

  @Override
  public String getTitle() {
    return stationName;
  }

  @Override
  public String getValue() {
    return position;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public void setStation_id(String station_id) {
    this.stationId = station_id;
  }

  public void setStation_line_id(String station_line_id) {
    this.stationLineId = station_line_id;
  }

  public void setStation_name(String station_name) {
    this.stationName = station_name;
  }
}
