/*
 * Holds the title line of a house detail screen: a name plus a price split into its number and its
 * unit, all as strings. DetailTitleView reads it through the ITitleEntity getters, while the
 * setters let a caller change any part after construction.
 */
package com.dalmevio.rentcustomer.entity.detailhouse;

import com.dalmevio.rentcustomer.entity.ParserEntity;
import com.dalmevio.rentcustomer.views.DetailTitleView;

import java.io.Serializable;

public class TitleEntity implements ParserEntity, DetailTitleView.ITitleEntity, Serializable {
    private String priceNumber;
    private String priceUnit;
    private String titleName;

    /**
     * Arguments come in title, number, unit order, which differs from the field order above.
     */
    public TitleEntity(String titleName, String priceNumber, String priceUnit) {
        this.titleName = titleName;
        this.priceNumber = priceNumber;
        this.priceUnit = priceUnit;
    }

    @Override
    public String getPriceNumber() {
        return priceNumber;
    }

    @Override
    public String getPriceUnit() {
        return priceUnit;
    }

    @Override
    public String getTitleName() {
        return titleName;
    }

    public void setPriceNumber(String priceNumber) {
        this.priceNumber = priceNumber;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
