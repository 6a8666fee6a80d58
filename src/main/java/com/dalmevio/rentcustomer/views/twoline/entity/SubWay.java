/*
 * A subway line entry for the two-level picker. Its station list is the child list shown in the
 * right column. The line name serves as both key and title, and the id is the value.
 */
package com.dalmevio.rentcustomer.views.twoline.entity;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;
import java.util.List;

public class SubWay extends Condition implements ParserEntity,Serializable{

  private String id;
  private String stationLine;
  private List<SubwaystationEntity> subwayStations;

  @Override
  public List<SubwaystationEntity> getChildList() {
    return subwayStations;
  }

  public String getId() {
    return id;
  }

  @Override
  public String getKey() {
    return stationLine;
  }

  public String getStation_line() {
    return stationLine;
  }

  public List<SubwaystationEntity> getSubwaystation() {
    return subwayStations;
  }

  @Override
  public String getTitle() {
    return stationLine;
  }


  @Override
  public String getValue() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }


  public void setStation_line(String station_line) {
    this.stationLine = station_line;
  }

  public void setSubwaystation(List<SubwaystationEntity> subwaystation) {
    this.subwayStations = subwaystation;
  }

}
