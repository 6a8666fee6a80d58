/*
 * Holds the outcome of a phone code check: a flag that starts false and the returned text. Unlike
 * the other entities, it is neither a ParserEntity nor Serializable.
 */
package com.dalmevio.rentcustomer.entity;

public class PhoneValideEntity{
	private boolean valide = false;// 检验码是否正确
	private String phoneResult;// 返回的服务号码信息

	
	public PhoneValideEntity() {
		super();
	}
	
	public boolean isValide() {
		return valide;
	}

	public void setValide(boolean valide) {
		this.valide = valide;
	}

	public String getPhoneResult() {
		return phoneResult;
	}

	public void setPhoneResult(String phoneResult) {
		this.phoneResult = phoneResult;
	}
}
