/*
 * Holds one news or notice item: server-side fields such as id, title, dates and detail URL, plus
 * two UI flags for batch selection. Every accessor is a plain read or write with no checks. The
 * dates and recordCount are kept as Strings, so any formatting or counting is left to the caller.
 */
package com.peltemex.iCampus.bean;

/**
 * 学院动态信息实体
 */
public class HomeInfoBean {
	private String id;
	private String title;
	private String createDate;
	private String detailUrl;
	private String updateDate;
	private boolean isExternal; // 是否为外链
	/**
	 * isRead and isTop are ints rather than booleans. This class does not define which values mean
	 * yes, so callers must compare them against the values the data source uses.
	 */
	private int isRead;
	private int isTop;// 是否置顶
	private String noticeTypeName;
	private String recordCount;
	private String imageId;
	/**
	 * These two flags have no private modifier, so other classes in this package can read or
	 * change them without going through the accessors. A new instance starts with both set to
	 * false.
	 */
	boolean isSelectiveState;// 是否处于批量状态
	boolean isSelective;// 是否选择
	private String favoriteId;
	
	
	public String getFavoriteId() {
		return favoriteId;
	}

	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public boolean isSelectiveState() {
		return isSelectiveState;
	}

	public void setSelectiveState(boolean isSelectiveState) {
		this.isSelectiveState = isSelectiveState;
	}

	public boolean isSelective() {
		return isSelective;
	}

	public void setSelective(boolean isSelective) {
		this.isSelective = isSelective;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public void setExternal(boolean isExternal) {
		this.isExternal = isExternal;
	}

	public boolean isExternal() {
		return isExternal;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public int getIsRead() {
		return isRead;
	}

	public int getIsTop() {
		return isTop;
	}

	public String getNoticeTypeName() {
		return noticeTypeName;
	}

	public String getRecordCount() {
		return recordCount;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public void setNoticeTypeName(String noticeTypeName) {
		this.noticeTypeName = noticeTypeName;
	}

	public void setRecordCount(String recordCount) {
		this.recordCount = recordCount;
	}

}
