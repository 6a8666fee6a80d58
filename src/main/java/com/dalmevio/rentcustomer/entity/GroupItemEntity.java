package com.dalmevio.rentcustomer.entity;

/**
 * One choice in a group list: its name and its icon.
 */
public class GroupItemEntity {

    private String name;
    private int resDrawable;

    public GroupItemEntity(String name, int resDrawable) {
        this.name = name;
        this.resDrawable = resDrawable;
    }

    public String getName() {
        return name;
    }

    public int getResDrawable() {
        return resDrawable;
    }
}
