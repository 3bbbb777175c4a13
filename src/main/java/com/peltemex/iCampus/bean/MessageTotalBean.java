/*
 * Holds totals for the message centre as nine int counters, each with a plain getter and setter.
 * The explicit =0 initialisers match Java's default for int fields, so a new instance reads zero
 * everywhere before any setter runs. No method adds the counters together, and totalCount is
 * stored as given rather than derived from the others.
 */
package com.peltemex.iCampus.bean;

/**
 * 消息中心总实体
 * 
 */
public class MessageTotalBean {

	private int totalCount=0;//消息总数
	private int toDealCount=0;//待办事项
	private int toReadCount=0;//待阅事项
	private int isDealCount=0;//已办事项
	private int isReadCount=0;//已阅事项
	private int notificationCount=0; //通知数
	private int unReadCounts=0;//未读通知
	private int readCounts=0;//已读通知
	/**
	 * noticeCount is a separate counter from notificationCount, and setting one leaves the other
	 * unchanged. Code that reads the wrong one gets a different value.
	 */
	private int noticeCount=0;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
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

	public int getIsDealCount() {
		return isDealCount;
	}

	public void setIsDealCount(int isDealCount) {
		this.isDealCount = isDealCount;
	}

	public int getIsReadCount() {
		return isReadCount;
	}

	public void setIsReadCount(int isReadCount) {
		this.isReadCount = isReadCount;
	}

	public int getNotificationCount() {
		return notificationCount;
	}

	public void setNotificationCount(int notificationCount) {
		this.notificationCount = notificationCount;
	}

	public int getUnReadCounts() {
		return unReadCounts;
	}

	public void setUnReadCounts(int unReadCounts) {
		this.unReadCounts = unReadCounts;
	}

	public int getReadCounts() {
		return readCounts;
	}

	public void setReadCounts(int readCounts) {
		this.readCounts = readCounts;
	}

	public int getNoticeCount() {
		return noticeCount;
	}

	public void setNoticeCount(int noticeCount) {
		this.noticeCount = noticeCount;
	}

}
