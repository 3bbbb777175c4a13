/*
 * Holds the full detail of one home recommendation: text content, a URL, rotation images, author
 * info, a nested redirect target, and favourite and praise state with their counts. Every accessor
 * just reads or writes a field. Nothing keeps isFavorite in step with favoriteCount, or isPraise
 * with praiseCount, so code that toggles one must update the other itself. It implements
 * Serializable, and its nested HomeRecommendsDetailObjectBean does too.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页推荐流详情状态
 * 
 */
public class HomeRecommendsDetailBean implements Serializable {

	private String title;
	private String id;
	private String record;
	private int redirectTargetType;
	private HomeRecommendsDetailObjectBean redirectObject;
	/**
	 * redirectType is an int here, unlike the String redirectType in HomeRecommendsBean.
	 */
	private int redirectType;
	/**
	 * The list is stored and returned as the same reference, so a caller that changes the returned
	 * list also changes this bean's list.
	 */
	private List<String> rotationImageUrls;
	private String content;
	private String url;
	private String userCover;
	private String userName;
	/**
	 * For example, after setFavorite(true) a favourite count of 3 stays 3 until
	 * setFavoriteCount(4) is called. The same holds for isPraise and praiseCount.
	 */
	private boolean isFavorite;//是否收藏
	private int favoriteCount;//收藏数量
	private int praiseCount; // 点赞次数
	private boolean isPraise;// 是否点赞
	
	
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public String getRecord() {
		return record;
	}

	public int getRedirectTargetType() {
		return redirectTargetType;
	}


	public HomeRecommendsDetailObjectBean getRedirectObject() {
		return redirectObject;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}


	public int getPraiseCount() {
		return praiseCount;
	}


	public int getRedirectType() {
		return redirectType;
	}

	public List<String> getRotationImageUrls() {
		return rotationImageUrls;
	}

	public String getContent() {
		return content;
	}


	public String getUrl() {
		return url;
	}

	public String getUserCover() {
		return userCover;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	public boolean isPraise() {
		return isPraise;
	}


	public void setPraise(boolean isPraise) {
		this.isPraise = isPraise;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRedirectType(int redirectType) {
		this.redirectType = redirectType;
	}

	public void setRedirectTargetType(int redirectTargetType) {
		this.redirectTargetType = redirectTargetType;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public void setFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}


	public void setContent(String content) {
		this.content = content;
	}


	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}


	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}


	public void setRedirectObject(HomeRecommendsDetailObjectBean redirectObject) {
		this.redirectObject = redirectObject;
	}


	public void setRotationImageUrls(List<String> rotationImageUrls) {
		this.rotationImageUrls = rotationImageUrls;
	}


	public void setUrl(String url) {
		this.url = url;
	}


	public void setUserCover(String userCover) {
		this.userCover = userCover;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}

}
