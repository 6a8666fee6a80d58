/*
 * Collects the fields of a share post and turns them into HTTP form parameters. trans2NameValue
 * adds each field through addIfNotEmpty, which drops null or empty values, then copies the list
 * into an exactly sized array.
 */
package com.dalmevio.rentcustomer.entity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Weibo {
	private String content;
	private String openid;
	private String platform;
	private String url;
	private String weibo_token;

	private void addIfNotEmpty(ArrayList<BasicNameValuePair> ps, String name,
			String value) {
		if (!isEmpty(value)) {
			ps.add(new BasicNameValuePair(name, value));
		}
	}

	/**
	 * Only null and "" count as empty; a value of " " is kept, because nothing is trimmed.
	 */
	private boolean isEmpty(String s) {
		return s == null || s.equals("");
	}

	public String getContent() {
		return content;
	}

	public String getOpenid() {
		return openid;
	}

	public String getPlatform() {
		return platform;
	}

	public String getUrl() {
		return url;
	}

	public String getWeibo_token() {
		return weibo_token;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWeibo_token(String weibo_token) {
		this.weibo_token = weibo_token;
	}

	/**
	 * Emits pairs in a fixed order: content, weibo_token, platform, openid, url. For example, with
	 * only content and url set, it returns two pairs in that order, and with nothing set it
	 * returns an empty array rather than null.
	 */
	public NameValuePair[] trans2NameValue() {
		ArrayList<BasicNameValuePair> ps = new ArrayList<BasicNameValuePair>();
		addIfNotEmpty(ps, "content", content);
		addIfNotEmpty(ps, "weibo_token", weibo_token);
		addIfNotEmpty(ps, "platform", platform);
		addIfNotEmpty(ps, "openid", openid);
		addIfNotEmpty(ps, "url", url);
		BasicNameValuePair[] pairs = new BasicNameValuePair[ps.size()];
		ps.toArray(pairs);
		return pairs;
	}
}
