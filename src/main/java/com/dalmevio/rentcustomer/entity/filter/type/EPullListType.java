/*
 * Drop-down kinds. EFilterType falls back to TYPE_LIST unless a constant sets AREA, PRICE or MORE.
 */
package com.dalmevio.rentcustomer.entity.filter.type;

public enum EPullListType {

    /*********************
     * 传入采取的数据类型
     *********************/
    @Deprecated
    TYPE_LIST,
    @Deprecated
    TYPE_TWO_LEVEL,

    TYPE_AREA,
    TYPE_PRICE,
    TYPE_MORE,
}
