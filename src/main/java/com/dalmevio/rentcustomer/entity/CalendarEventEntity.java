/*
 * Plain holder for one calendar event: title, location, start and end as long values, an int
 * reminder value and a description. It has no logic, and the fields are set and read only through
 * the getters and setters.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class CalendarEventEntity implements ParserEntity, Serializable {
    private String title;
    private String location;
    private long startTime;
    private long endTime;
    /**
     * Stored as a plain int; this class applies no unit or range check.
     */
    private int remindTime;
    /**
     * The field and its getter and setter all share this spelling.
     */
    private String descripition;

    public String getDescripition() {
        return descripition;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLocation() {
        return location;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setDescripition(String descripition) {
        this.descripition = descripition;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
