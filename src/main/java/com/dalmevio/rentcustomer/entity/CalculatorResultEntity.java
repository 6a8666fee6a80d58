/*
 * Carries the result of a loan calculation (total, interest, overall result, a period string and
 * the per-month payments) between Android components as a Parcelable. writeToParcel and CREATOR
 * must list the fields in the same order, because a Parcel is read back positionally. The
 * month-payment count is stored next to the array so the reader can size the array before filling
 * it.
 */
package com.dalmevio.rentcustomer.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房贷结果
 */
@SuppressLint("ParcelCreator")
public class CalculatorResultEntity implements Parcelable {

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reordering either side
     * shifts every later value.
     */
    public static final Parcelable.Creator<CalculatorResultEntity> CREATOR = new Parcelable.Creator<CalculatorResultEntity>() {
        @Override
        public CalculatorResultEntity createFromParcel(Parcel in) {
            CalculatorResultEntity entity = new CalculatorResultEntity();
            entity.setTotal(in.readDouble());
            entity.setProied(in.readString());
            entity.setInterest(in.readDouble());
            entity.setTotalResult(in.readDouble());
            // readDoubleArray fills an existing array and rejects a length that differs from the
            // one writeDoubleArray stored. For that reason the array is sized from the count
            // written just before it.
            double[] newPays = new double[in.readInt()];
            in.readDoubleArray(newPays);
            // Going through the setter also restores monthPayCount from the new array's length.
            entity.setMonthPays(newPays);
            return entity;
        }

        @Override
        public CalculatorResultEntity[] newArray(int size) {
            return new CalculatorResultEntity[size];
        }

    };

    private double total;
    private String proied;
    private double interest;
    private double totalResult;
    private double[] monthPays;
    /**
     * Not exposed by any getter. It stays in step with monthPays only because setMonthPays updates
     * both, and writeToParcel relies on the two agreeing.
     */
    private int monthPayCount;

    @Override
    public int describeContents() {
        return 0;
    }

    public double getInterest() {
        return interest;
    }

    public double[] getMonthPays() {
        return monthPays;
    }

    public String getProied() {
        return proied;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalResult() {
        return totalResult;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setMonthPays(double[] monthPays) {
        this.monthPays = monthPays;
        // A null array throws a NullPointerException here.
        this.monthPayCount = monthPays.length;
    }

    public void setProied(String proied) {
        this.proied = proied;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalResult(double totalResult) {
        this.totalResult = totalResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(total);
        dest.writeString(proied);
        dest.writeDouble(interest);
        dest.writeDouble(totalResult);
        // Written before the array so that createFromParcel can allocate a matching array.
        dest.writeInt(monthPayCount);
        dest.writeDoubleArray(monthPays);
    }
}
