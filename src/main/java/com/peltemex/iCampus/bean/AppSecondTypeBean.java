/*
 * Groups a list of AppsBean entries under one second-level type name. The two fields are
 * independent of each other, and clientList stays null until setClientList is called.
 */
package com.peltemex.iCampus.bean;

import java.util.List;

/**
 * 应用二级分类实体
 */
public class AppSecondTypeBean {
	private String clientTypeName;
	private List<AppsBean> clientList;

	public List<AppsBean> getClientList() {
		return clientList;
	}

	public void setClientList(List<AppsBean> clientList) {
		this.clientList = clientList;
	}

	public String getClientTypeName() {
		return clientTypeName;
	}

	public void setClientTypeName(String clientTypeName) {
		this.clientTypeName = clientTypeName;
	}

}
