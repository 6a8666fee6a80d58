/*
 * Models one house the user has rented: ids, address, room, deal price and lease dates. It also
 * holds three nested parts: the agent (MyRentHouseAgentEntity), the list of signed images
 * (MyRentHouseBankDealImageEntity) and the contract (MyRentHouseContractEntity). It implements
 * IRentEntrustGaleryPhoto so a gallery view can read its images through that interface. Nested
 * objects and the list are held by reference, and each stays null until its setter runs.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.views.IRentEntrustGaleryPhoto;

import java.io.Serializable;
import java.util.List;

/**
 * 我的租房-我租的房子
 * */
@SuppressWarnings("serial")
public class MyRentHouseEntity implements ParserEntity,Serializable,IRentEntrustGaleryPhoto {

	private int houseId;//房源编号
	/**
	 * document_id is the only field named in snake_case, and it is exposed under that same name.
	 */
	private int document_id;
	private String houseUid;//房源uid
	private String propertyAddress;//房源名称
	private String houseType;
	private int roomId;//房间号
	/**
	 * dealPrice is an int while the contract's total price is a String, and nothing ties the two
	 * together.
	 */
	private int dealPrice;//成交价
	private String roomNumber;//出租房间带楼号
	/**
	 * Lease dates are plain strings, with no parsing and no check that start comes before end.
	 */
	private String startDate;//租赁开始日期
	private String endDate;//租赁结束日期
	private MyRentHouseAgentEntity agentInfo;//经纪人信息
	private List<MyRentHouseBankDealImageEntity> dealImage; //用户签订的图片列表
	private MyRentHouseContractEntity contractInfo; //合同部分
	
	public MyRentHouseAgentEntity getAgent_info() {
		return agentInfo;
	}
	public List<MyRentHouseBankDealImageEntity> getBank_deal_image() {
		return dealImage;
	}
	public MyRentHouseContractEntity getContract_info() {
		return contractInfo;
	}
	public int getDeal_price() {
		return dealPrice;
	}
	public int getDocument_id() {
		return document_id;
	}
	public String getEnd_date() {
		return endDate;
	}
	
	public int getHouse_id() {
		return houseId;
	}
	
	public String getHouse_type() {
		return houseType;
	}
	
	public String getHouse_uid() {
		return houseUid;
	}
	
	
	/**
	 * Returns the same list object as getBank_deal_image, so the gallery and any other reader see
	 * the same contents, and the same null when unset.
	 */
	@Override
	public List<MyRentHouseBankDealImageEntity> getMyRentPhotoLists() {
		return dealImage;
	}
	
	@Override
	public List<RentEntrustHouseItemPhotoEntity> getPhotosLists() {
		return null;
	}
	public String getProperty_address() {
		return propertyAddress;
	}
	public int getRoom_id() {
		return roomId;
	}
	public String getRoom_number() {
		return roomNumber;
	}
	public String getStart_date() {
		return startDate;
	}
	
	
	public void setAgent_info(MyRentHouseAgentEntity agent_info) {
		this.agentInfo = agent_info;
	}
	
	public void setBank_deal_image(List<MyRentHouseBankDealImageEntity> bank_deal_image) {
		this.dealImage = bank_deal_image;
	}
	public void setContract_info(MyRentHouseContractEntity contract_info) {
		this.contractInfo = contract_info;
	}
	public void setDeal_price(int deal_price) {
		this.dealPrice = deal_price;
	}
	public void setDocument_id(int document_id) {
		this.document_id = document_id;
	}
	public void setEnd_date(String end_date) {
		this.endDate = end_date;
	}
	
	public void setHouse_id(int house_id) {
		this.houseId = house_id;
	}
	public void setHouse_type(String house_type) {
		this.houseType = house_type;
	}
	
	public void setHouse_uid(String house_uid) {
		this.houseUid = house_uid;
	}
	public void setProperty_address(String property_address) {
		this.propertyAddress = property_address;
	}
	public void setRoom_id(int room_id) {
		this.roomId = room_id;
	}
	public void setRoom_number(String room_number) {
		this.roomNumber = room_number;
	}
	public void setStart_date(String start_date) {
		this.startDate = start_date;
	}

	
}
