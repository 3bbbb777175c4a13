/*
 * Holds one search result as plain fields behind getters and setters, with no checks or derived
 * values. The origin field nests a SearchOriginBean, which repeats these fields, so a result can
 * carry a second record of the same shape one level down. Numbers default to 0, flags to false and
 * text fields to null until set.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

/**
 * Serializable; its origin field is written along with it, which works because SearchOriginBean is
 * Serializable too.
 */
public class SearchBean implements Serializable {
    private String campusName;
    private String clientId;
    private String clientName;
    private String clientTypeName;
    private String id;
    private String imageId;
    private String imageUrl;
    /**
     * Plain int, 0 until set; nothing here ranks or sorts by it.
     */
    private int heatValue;
    /**
     * A String, not a boolean: the setter stores the text as given and nothing here parses it.
     */
    private String isTargetEnabled;
    private String releaseDate;
    private String targetUrl;
    private String sourceClientId;
    private String title;
    /**
     * dataType and content are bare ints with no named constants or range checks in this class.
     */
    private int dataType;
    private int content;
    /**
     * Null until setOrigin is called; getOrigin returns that same object, so edits through it
     * change this result's origin.
     */
    private SearchOriginBean origin;
    private boolean isAppEnabled;
    private boolean isFavorite;
    private boolean isSsoEnabled;
    private boolean ssoEnabled;


    public String getIsTargetEnabled() {
        return isTargetEnabled;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public SearchOriginBean getOrigin() {
        return origin;
    }

    public String getSourceClientId() {
        return sourceClientId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientTypeName() {
        return clientTypeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setIsTargetEnabled(String isTargetEnabled) {
        this.isTargetEnabled = isTargetEnabled;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setOrigin(SearchOriginBean origin) {
        this.origin = origin;
    }

    public void setSsoEnabled(boolean ssoEnabled) {
        this.ssoEnabled = ssoEnabled;
    }

    public void setSourceClientId(String sourceClientId) {
        this.sourceClientId = sourceClientId;
    }

    /**
     * Writes isAppEnabled, which isAppEnabled() reads back; the setter name drops the is prefix.
     */
    public void setAppEnabled(boolean appEnabled) {
        isAppEnabled = appEnabled;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientTypeName(String clientTypeName) {
        this.clientTypeName = clientTypeName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isAppEnabled() {
        return isAppEnabled;
    }

    /**
     * Reads ssoEnabled, the field setSsoEnabled writes, and returns false until that setter runs.
     */
    public boolean isSsoEnabled() {
        return ssoEnabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getImageId() {
        return imageId;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getContent() {
        return content;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public int getHeatValue() {
        return heatValue;
    }

    public void setHeatValue(int heatValue) {
        this.heatValue = heatValue;
    }

}
