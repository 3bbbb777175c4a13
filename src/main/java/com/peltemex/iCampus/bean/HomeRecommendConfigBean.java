/*
 * Holds three int settings for the home recommendation feed. waterfall is an int flag rather than
 * a boolean, and no value is range-checked. A new instance reads 0 for all three.
 */
package com.peltemex.iCampus.bean;

/**
 * 首页推荐流瀑布配置
 * 
 */
public class HomeRecommendConfigBean {

	private int waterfall;//是否开启瀑布流
	private int noticeCount; //每页数量
	private int maxTop; //首页推荐允许置顶的最大数


	public int getMaxTop() {
		return maxTop;
	}

	public int getNoticeCount() {
		return noticeCount;
	}

	public int getWaterfall() {
		return waterfall;
	}

	public void setMaxTop(int maxTop) {
		this.maxTop = maxTop;
	}

	public void setNoticeCount(int noticeCount) {
		this.noticeCount = noticeCount;
	}

	public void setWaterfall(int waterfall) {
		this.waterfall = waterfall;
	}


}
