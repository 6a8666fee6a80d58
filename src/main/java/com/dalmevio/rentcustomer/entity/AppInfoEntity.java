/*
 * Plain bean pairing an app's label and package name with an icon Drawable and an Intent; every
 * accessor reads or writes its field directly, with no checks and no copying.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfoEntity implements ParserEntity, Serializable {

	private String appLabel;
	private String pkgName;
	private Drawable appIcon;
	private Intent intent;

	public Drawable getAppIcon() {
		return appIcon;
	}

	public String getAppLabel() {
		return appLabel;
	}

	public Intent getIntent() {
		return intent;
	}

	public String getPkgName() {
		return pkgName;
	}

	public void setAppIcon(Drawable appIcon) {
		this.appIcon = appIcon;
	}

	public void setAppLabel(String appLabel) {
		this.appLabel = appLabel;
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

}
