/*
 * Holds the contract part of a rented house: trade type, total price, instalment counts, status,
 * termination reason and the list of repayment records. Every value except status is a string, so
 * arithmetic such as remaining stages needs the caller to parse first.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class MyRentHouseContractEntity implements ParserEntity,Serializable {

	private String type;//交易类型
	private String total_price;//成交总价
	private String stage_total;//公积金分期总期数
	private String stage_done;//公积金分期完成期数
	private int status;//本期合同状态
	private String reason;//合同终止原因
	/**
	 * The list is stored and returned by reference under the property name repaymentHistory, not
	 * history. Changes a caller makes to the returned list show up in this entity, and the value
	 * stays null until set.
	 */
	private ArrayList<MyRentHouseContractRepaymentHistoryEntity> history;//还款记录
	
	public String getReason() {
		return reason;
	}
	public ArrayList<MyRentHouseContractRepaymentHistoryEntity> getRepaymentHistory() {
		return history;
	}
	public String getStage_done() {
		return stage_done;
	}
	public String getStage_total() {
		return stage_total;
	}
	public int getStatus() {
		return status;
	}
	public String getTotal_price() {
		return total_price;
	}
	public String getType() {
		return type;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setRepaymentHistory(
			ArrayList<MyRentHouseContractRepaymentHistoryEntity> repaymentHistory) {
		this.history = repaymentHistory;
	}
	public void setStage_done(String stage_done) {
		this.stage_done = stage_done;
	}
	public void setStage_total(String stage_total) {
		this.stage_total = stage_total;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
	
}
