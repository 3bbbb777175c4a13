/*
 * Pairs a display name with an app URL for one entry in a business-handling list. It implements
 * Serializable, and both String fields read null until set.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

/**
 * 业务办理列表
 */
public class HomeBusDealBean implements Serializable {
	private String appUrl;
	private String fullName;

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

}
