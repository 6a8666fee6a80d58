/*
 * Holds a postal address and coordinates as strings and converts them into HTTP form parameters.
 * wrapLocationFromBD copies a Baidu BDLocation into a new instance. trans2NameValue then emits one
 * NameValuePair per non-empty field plus a combined location pair, using the private helper
 * addIfNotEmpty to filter.
 */
package com.dalmevio.rentcustomer.entity;

import com.baidu.location.BDLocation;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EallLocation {
	private String addrStr;
	private String province;
	private String city;
	private String district;
	private String street;
	private String cityCode;
	private String streetNumber;
	private String latitude;
	private String longitude;

	/**
	 * Appends the pair only when IsNullOrEmpty.isEmpty(value) is false, so absent fields are left
	 * out of the request rather than sent as blanks.
	 */
	private void addIfNotEmpty(ArrayList<BasicNameValuePair> params,
			String key, String value) {
		if (!IsNullOrEmpty.isEmpty(value)) {
			params.add(new BasicNameValuePair(key, value));
		}
	}

	/**
	 * Returns null for a null location instead of throwing. Coordinates arrive as doubles and go
	 * through String.valueOf, so a latitude of 31.2 is stored as "31.2" and the coordinate fields
	 * are never null after wrapping.
	 */
	public static EallLocation wrapLocationFromBD(BDLocation location) {
		if (null == location) {
			return null;
		}
		EallLocation result = new EallLocation();
		result.setAddrStr(location.getAddrStr());
		result.setProvince(location.getProvince());
		result.setCity(location.getCity());
		result.setDistrict(location.getDistrict());
		result.setStreet(location.getStreet());
		result.setCityCode(location.getCityCode());
		result.setStreetNumber(location.getStreetNumber());
		result.setLatitude(String.valueOf(location.getLatitude()));
		result.setLongitude(String.valueOf(location.getLongitude()));
		return result;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getDistrict() {
		return district;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getStreet() {
		return street;
	}

	public String getStreetNumber() {
		return streetNumber;
	}

	public void setAddrStr(String addrStr) {
		this.addrStr = addrStr;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}

	public NameValuePair[] trans2NameValue() {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		addIfNotEmpty(params, "addrStr", addrStr);
		addIfNotEmpty(params, "province", province);
		addIfNotEmpty(params, "city", city);
		addIfNotEmpty(params, "district", district);
		addIfNotEmpty(params, "street", street);
		addIfNotEmpty(params, "cityCode", cityCode);
		addIfNotEmpty(params, "streetNumber", streetNumber);
		addIfNotEmpty(params, "latitude", latitude);
		addIfNotEmpty(params, "longitude", longitude);
		// The value is built from literal text, so this pair is added even when both coordinates
		// are null; string concatenation then gives latitude='null' longitude='null'.
		addIfNotEmpty(params, "location", "latitude='" + latitude
				+ "' longitude='" + longitude + "'");
		// The array is sized exactly to the pairs kept, and its order follows the calls above.
		BasicNameValuePair[] param = new BasicNameValuePair[params.size()];
		params.toArray(param);
		return param;
	}
}
