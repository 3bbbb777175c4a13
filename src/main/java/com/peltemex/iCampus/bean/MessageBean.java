/*
 * Holds one message source's counts and links for the message management list, along with an
 * isSelect selection flag. It implements Serializable, and every accessor only copies a field.
 * Nothing keeps totalCount equal to the sum of the other counts, or keeps readCounts plus
 * unReadCounts equal to notificationCount. A caller that changes one count has to update any
 * related count itself.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

/**
 * 消息管理的状态
 * 
 */
public class MessageBean implements Serializable {

	private String clientId;
	private String id;
	private String clientName;
	/**
	 * localImgUrl is an int, not a URL string, and it reads 0 until set.
	 */
	private int localImgUrl;//消息中心本地图标
	private int notificationCount; //通知数
	private int readCounts;//已读通知
	private int toDealCount;//待办事项
	private int toReadCount;//待阅事项
	private int totalCount;//消息总数
	private int unReadCounts;//未读通知
	private String  clientUrl; //app网址
	private String createDate;
	private String reUrl; //返回的网址
	/**
	 * isSelect is not transient, so it is written into the serialized form along with the other
	 * fields.
	 */
	private boolean isSelect;

	public boolean isSelect() {
		return isSelect;
	}

	/**
	 * Because the parameter is named select, the assignment reaches the isSelect field without a
	 * this prefix.
	 */
	public void setSelect(boolean select) {
		isSelect = select;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientUrl() {
		return clientUrl;
	}

	public void setClientUrl(String clientUrl) {
		this.clientUrl = clientUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getNotificationCount() {
		return notificationCount;
	}

	public void setNotificationCount(int notificationCount) {
		this.notificationCount = notificationCount;
	}

	public int getReadCounts() {
		return readCounts;
	}

	public void setReadCounts(int readCounts) {
		this.readCounts = readCounts;
	}

	public int getToDealCount() {
		return toDealCount;
	}

	public void setToDealCount(int toDealCount) {
		this.toDealCount = toDealCount;
	}

	public int getToReadCount() {
		return toReadCount;
	}

	public void setToReadCount(int toReadCount) {
		this.toReadCount = toReadCount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getUnReadCounts() {
		return unReadCounts;
	}

	public void setUnReadCounts(int unReadCounts) {
		this.unReadCounts = unReadCounts;
	}

	public String getReUrl() {
		return reUrl;
	}

	public void setReUrl(String reUrl) {
		this.reUrl = reUrl;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getLocalImgUrl() {
		return localImgUrl;
	}

	public void setLocalImgUrl(int localImgUrl) {
		this.localImgUrl = localImgUrl;
	}
}
