/*
 * Holds one repayment record: due date, principal and interest, amount due, what was actually paid
 * and when, late fee, penalty interest, penalty, a status code and an instalment amount. Field and
 * accessor names match in camelCase. The accessor set is the same as in
 * MyRentHouseContractRepaymentHistoryEntity, so a value read from one can be passed straight to
 * the same-named setter of the other.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PaymentHistoryEntity implements ParserEntity, Serializable {

	private String repayDate;//应还款日
	private String capital; // 本金
	private String interest;//利息
	private String sumAmount;//应还款
	private String remark;
	/**
	 * Planned and actual values are separate fields, and none is derived from another; comparing
	 * sumAmount with realSumAmount needs the caller to parse both strings.
	 */
	private String realSumAmount;
	private String realRepayDate; //实还日期
	private String lateFee;
	private String penatlyInterest; //罚息
	private String penatly;  //违约金
	/**
	 * repayStatus is the only int, and an unset record reports 0.
	 */
	private int repayStatus; 
	private String installment;
	
	public String getCapital() {
		return capital;
	}
	public String getInstallment() {
		return installment;
	}
	
	public String getInterest() {
		return interest;
	}
	
	public String getLateFee() {
		return lateFee;
	}
	public String getPenatly() {
		return penatly;
	}
	public String getPenatlyInterest() {
		return penatlyInterest;
	}
	public String getRealRepayDate() {
		return realRepayDate;
	}
	public String getRealSumAmount() {
		return realSumAmount;
	}
	public String getRemark() {
		return remark;
	}
	public String getRepayDate() {
		return repayDate;
	}
	public int getRepayStatus() {
		return repayStatus;
	}
	
	public String getSumAmount() {
		return sumAmount;
	}
	
	public void setCapital(String capital) {
		this.capital = capital;
	}
	public void setInstallment(String installment) {
		this.installment = installment;
	}
	
	public void setInterest(String interest) {
		this.interest = interest;
	}
	
	public void setLateFee(String lateFee) {
		this.lateFee = lateFee;
	}
	public void setPenatly(String penatly) {
		this.penatly = penatly;
	}
	public void setPenatlyInterest(String penatlyInterest) {
		this.penatlyInterest = penatlyInterest;
	}
	public void setRealRepayDate(String realRepayDate) {
		this.realRepayDate = realRepayDate;
	}
	public void setRealSumAmount(String realSumAmount) {
		this.realSumAmount = realSumAmount;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setRepayDate(String repayDate) {
		this.repayDate = repayDate;
	}
	public void setRepayStatus(int repayStatus) {
		this.repayStatus = repayStatus;
	}
	
	public void setSumAmount(String sumAmount) {
		this.sumAmount = sumAmount;
	}
	

}
