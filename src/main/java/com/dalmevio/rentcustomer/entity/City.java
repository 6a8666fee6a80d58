/*
 * Describes a city: id, name, coordinates as strings, an image, and a flag for the current city.
 * Equality and hashing use the id alone, so two City objects with different names but the same id
 * act as one entry in sets and maps.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 城市信息
 */
public class City implements ParserEntity, Serializable {

    private String id;

    private String name;

    private String longitude;
    private String latitude;

    private String image;
    /**
     * Not part of equals or hashCode, so toggling it does not move the city within a hash set.
     */
    private boolean currentCity;

    public City() {
        super();
    }

    public City(String name) {
        super();
        this.name = name;
    }

    public City(String name, String id) {
        super();
        this.name = name;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain City.
        if (o == null || getClass() != o.getClass())
            return false;

        City city = (City) o;

        // True when both ids are null or both are equal strings. For example, two cities with id
        // "10" are equal whatever their names.
        return !(id != null ? !id.equals(city.id) : city.id != null);

    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which keeps it consistent with equals treating null ids as
        // equal.
        return id != null ? id.hashCode() : 0;
    }

    public boolean isCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(boolean currentCity) {
        this.currentCity = currentCity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }
}
