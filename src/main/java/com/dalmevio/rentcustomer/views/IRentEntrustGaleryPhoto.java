/*
 * Exposes two photo lists, one of RentEntrustHouseItemPhotoEntity items and one of
 * MyRentHouseBankDealImageEntity items, from any implementing object.
 */
package com.dalmevio.rentcustomer.views;

import com.dalmevio.rentcustomer.entity.MyRentHouseBankDealImageEntity;
import com.dalmevio.rentcustomer.entity.RentEntrustHouseItemPhotoEntity;

import java.util.List;

/**
 * 定义了两个接口方法，分别用来获取我的房源相关的图片信息的对象。
 */

public interface IRentEntrustGaleryPhoto {
	List<RentEntrustHouseItemPhotoEntity> getPhotosLists();
	List<MyRentHouseBankDealImageEntity> getMyRentPhotoLists();
}
