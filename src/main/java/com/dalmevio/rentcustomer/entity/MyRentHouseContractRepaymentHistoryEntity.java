/*
 * Describes one scheduled repayment of a contract: planned date and amount, the principal and
 * interest split, what was actually paid and when, and any late fee, penalty interest or penalty.
 * Unlike most entities here, the fields are snake_case and the accessors camelCase, so the
 * property names are repayDate, sumAmount and so on. It has the same twelve accessor names and
 * types as PaymentHistoryEntity, so a record can be copied between the two from getter to setter.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MyRentHouseContractRepaymentHistoryEntity implements
		ParserEntity, Serializable {
	private String repay_date;//应还时间/公积金月供计划时间
	/**
	 * Amounts are strings as received, so checking that capital plus interest equals sum_amount
	 * requires parsing; null means not set.
	 */
	private String capital; // 本金
	private String interest;//利息
	private String sum_amount;//应还金额/公积金月供计划金额
	private String remark;
	private String real_sum_amount;  //实还金额
	private String real_repay_date;  //实还时间
	private String late_fee;  //滞纳金
	private String penatly_interest; //罚息
	private String penatly;  //违约金
	/**
	 * repay_status is the only numeric field; its codes are not defined here, and an unset status
	 * reads as 0.
	 */
	private int repay_status;  //收款状态
	private String installment;  //月供

	public String getRepayDate() {
		return repay_date;
	}
	public void setRepayDate(String repay_date) {
		this.repay_date = repay_date;
	}
	public String getCapital() {
		return capital;
	}
	public void setCapital(String capital) {
		this.capital = capital;
	}
	public String getInterest() {
		return interest;
	}
	public void setInterest(String interest) {
		this.interest = interest;
	}
	public String getSumAmount() {
		return sum_amount;
	}
	public void setSumAmount(String sum_amount) {
		this.sum_amount = sum_amount;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRealSumAmount() {
		return real_sum_amount;
	}
	public void setRealSumAmount(String real_sum_amount) {
		this.real_sum_amount = real_sum_amount;
	}
	public String getRealRepayDate() {
		return real_repay_date;
	}
	public void setRealRepayDate(String real_repay_date) {
		this.real_repay_date = real_repay_date;
	}
	public String getLateFee() {
		return late_fee;
	}
	public void setLateFee(String late_fee) {
		this.late_fee = late_fee;
	}
	public String getPenatlyInterest() {
		return penatly_interest;
	}
	public void setPenatlyInterest(String penatly_interest) {
		this.penatly_interest = penatly_interest;
	}
	public String getPenatly() {
		return penatly;
	}
	public void setPenatly(String penatly) {
		this.penatly = penatly;
	}
	public int getRepayStatus() {
		return repay_status;
	}
	public void setRepayStatus(int repay_status) {
		this.repay_status = repay_status;
	}
	public String getInstallment() {
		return installment;
	}
	public void setInstallment(String installment) {
		this.installment = installment;
	}
}
