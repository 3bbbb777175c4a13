/*
 * Describes one card in the home recommendation list: its title, cover image, redirect information
 * and view count. It also carries two UI-only flags for a management mode in which cards can be
 * picked. It implements Serializable, and no method does more than read or write a field.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

/**
 * 首页推荐流列表状态
 * 
 */
public class HomeRecommendsBean implements Serializable {

	private String id;
	private String title;
	private String cover; //首页图片
	/**
	 * record is a String while recordCount is an int. They are separate fields, so setting one
	 * does not change the other.
	 */
	private String record;
	/**
	 * redirectTargetType is an int, but redirectType is a String here. HomeRecommendsDetailBean
	 * keeps redirectType as an int, so that value cannot be copied between the two beans without
	 * conversion.
	 */
	private int redirectTargetType;
	private String updateDate;
	private String redirectTargetContent;
	private String redirectType;
	private String campusName;
	private int recordCount; // 浏览数
	boolean isSelective; // 是否选中
	boolean isSelectiveState; // 当前是否处于管理状态
	
	
	public String getTitle() {
		return title;
	}

	public String getId() {
		return id;
	}

	public int getRedirectTargetType() {
		return redirectTargetType;
	}

	public String getCover() {
		return cover;
	}

	public String getRecord() {
		return record;
	}

	public String getRedirectTargetContent() {
		return redirectTargetContent;
	}

	public String getRedirectType() {
		return redirectType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public void setRedirectTargetContent(String redirectTargetContent) {
		this.redirectTargetContent = redirectTargetContent;
	}

	public void setRedirectTargetType(int redirectTargetType) {
		this.redirectTargetType = redirectTargetType;
	}

	public void setRedirectType(String redirectType) {
		this.redirectType = redirectType;
	}

	public void setCampusName(String campusName) {
		this.campusName = campusName;
	}

	public String getCampusName() {
		return campusName;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public boolean isSelective() {
		return isSelective;
	}

	public boolean isSelectiveState() {
		return isSelectiveState;
	}

	public void setSelective(boolean isSelective) {
		this.isSelective = isSelective;
	}

	public void setSelectiveState(boolean isSelectiveState) {
		this.isSelectiveState = isSelectiveState;
	}

	
}
