/*
 * Describes one service entry through four groups of fields. Identity fields are id, clientId and
 * sourceClientId; display fields include name, icon, image and department. Launch fields are
 * appUrl, redirectUri, scope, ssoEnabled and appType, and per-user state is isFavorite and
 * favoriteCount. It implements Serializable, and every accessor only reads or writes a field.
 * Ordering by heatValue or cellSort, and any decision about how to launch the service, happen
 * elsewhere.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

/**
 * 热门服务实体
 */
public class HotServiceBean implements Serializable {

	private String clientIcon;
	private String clientId;
	private String clientName;
	private String clientTypeName;

	/**
	 * heatValue and cellSort are both plain ints. This class does no sorting, so a list of these
	 * beans keeps the order it was built in until a caller sorts it by one of them.
	 */
	private int heatValue;//热度值
	private String id;

	private String imageUrl;

	private String appUrl;

	private String redirectUri;
	private String scope;
	/**
	 * isFavorite and favoriteCount are separate fields, so toggling the flag does not change the
	 * count. For example, setFavorite(true) on a bean with a count of 5 still leaves
	 * getFavoriteCount() at 5.
	 */
	private boolean isFavorite;
	private boolean isAppEnabled;// 是否上线
	
	/**
	 * localImgUrl is an int, not a String like imageUrl and clientIcon, and it reads 0 until set.
	 */
	private int localImgUrl; // 本地图片
	/**
	 * sourceClientId is kept apart from clientId, and setting one leaves the other unchanged.
	 */
	private String sourceClientId; // 数据源应用id
	private boolean ssoEnabled; //是否经过sso
	private String appType; // 应用类型

	private String remarks;
	private String userTypeNames;
	private int favoriteCount;

	private String deptName;
	private int cellSort;//推荐客户端的自定义排序号


	public int getCellSort() {
		return cellSort;
	}

	public void setCellSort(int cellSort) {
		this.cellSort = cellSort;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getClientIcon() {
		return clientIcon;
	}

	public void setClientIcon(String clientIcon) {
		this.clientIcon = clientIcon;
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

	public String getClientTypeName() {
		return clientTypeName;
	}

	public void setClientTypeName(String clientTypeName) {
		this.clientTypeName = clientTypeName;
	}



	public int getHeatValue() {
		return heatValue;
	}

	public void setHeatValue(int heatValue) {
		this.heatValue = heatValue;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public void setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	public void setFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	public boolean isAppEnabled() {
		return isAppEnabled;
	}

	public void setAppEnabled(boolean isAppEnabled) {
		this.isAppEnabled = isAppEnabled;
	}


	public int getLocalImgUrl() {
		return localImgUrl;
	}

	public void setLocalImgUrl(int localImgUrl) {
		this.localImgUrl = localImgUrl;
	}

	public String getSourceClientId() {
		return sourceClientId;
	}

	public void setSourceClientId(String sourceClientId) {
		this.sourceClientId = sourceClientId;
	}

	public boolean isSsoEnabled() {
		return ssoEnabled;
	}

	public void setSsoEnabled(boolean ssoEnabled) {
		this.ssoEnabled = ssoEnabled;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getAppType() {
		return appType;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getUserTypeNames() {
		return userTypeNames;
	}

	public void setUserTypeNames(String userTypeNames) {
		this.userTypeNames = userTypeNames;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}
}
