/*
 * Bundles six filter groups, each a Condition, under fixed names: room, rent type, rent price,
 * rent area, heat way and house features. It only stores and returns the references, so reading a
 * group's options goes through that Condition's getSelections, which rewrites its list.
 * FilterConfigEntity holds one of these.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;

public class ConditionsEntity implements ParserEntity, Serializable {
    private Condition room;
    private Condition rent_type;
    private Condition rent_price;
    private Condition rent_area;
    private Condition heat_way;
    private Condition house_features;

    public Condition getHeat_way() {
        return heat_way;
    }

    public Condition getHouse_features() {
        return house_features;
    }

    public Condition getRent_area() {
        return rent_area;
    }

    public Condition getRent_price() {
        return rent_price;
    }

    public Condition getRent_type() {
        return rent_type;
    }

    public Condition getRoom() {
        return room;
    }

    public void setHeat_way(Condition heat_way) {
        this.heat_way = heat_way;
    }

    public void setHouse_features(Condition house_features) {
        this.house_features = house_features;
    }

    public void setRent_area(Condition rent_area) {
        this.rent_area = rent_area;
    }

    public void setRent_price(Condition rent_price) {
        this.rent_price = rent_price;
    }

    public void setRent_type(Condition rent_type) {
        this.rent_type = rent_type;
    }

    public void setRoom(Condition room) {
        this.room = room;
    }

    /**
     * Condition declares no toString of its own, so each set group appears as Object's default
     * class-name-and-hash text.
     */
    @Override
    public String toString() {
        // Prints each group as-is; groups that were never set print as null.
        return "ConditionsEntity{room=" + room + ", rent_type=" + rent_type + ", rent_price=" + rent_price
                + ", rent_area=" + rent_area + ", heat_way=" + heat_way + ", house_features=" + house_features + "}";
    }

}
