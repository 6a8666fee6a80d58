/*
 * Pairs an int item type with an optional payload of type T, so one list can mix headers, content
 * rows and footer markers that a list adapter tells apart by type.
 */
package com.dalmevio.rentcustomer.ui.main.entity;

public class MainUIEntity<T> {



    // 项目类型
    private int type;
    //  项目实体类
    private T entity;

    public MainUIEntity(int type) {
        this.type = type;
    }

    public MainUIEntity(int type, T entity) {
        this.type = type;
        this.entity = entity;
    }

    public T getEntity() {
        return entity;
    }

    public int getType() {
        return type;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
