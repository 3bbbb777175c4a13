/*
 * Holds the details of one notice as plain fields, each reached only through its own getter and
 * setter, with no checks, defaults or derived values. Dates stay as unparsed strings, and the two
 * attachment lists are stored and handed back by reference. Two flags use the Boolean wrapper, so
 * they can be null, while the other flags and the counts start at false and 0.
 */
package com.peltemex.iCampus.bean;

import java.util.List;

/**
 * Does not implement Serializable, unlike NoticeTotalBean and SearchBean, so writing it with
 * ObjectOutputStream throws NotSerializableException.
 */
public class NoticeDetailBean {

    private String updateDate;
    private String noticeTypeId;
    private String deptName;
    private String noticeTypeName;
    private String content;
    private String approveDate;
    private String externalLinks;
    private String title;
    /**
     * Boolean wrappers stay null until set, and unboxing a null from getExternal or getTop into a
     * boolean throws NullPointerException.
     */
    private Boolean isExternal;
    private Boolean isTop;
    private int recordCount;
    private String createDate;
    private String deptId;
    /**
     * Primitive flags, false until set; their accessors are isPraise/isFavorite and
     * setPraise/setFavorite, without the is prefix.
     */
    private boolean isPraise;
    private boolean isFavorite;
    /**
     * Counts are plain ints starting at 0; the setters store any value, negatives included, and
     * nothing ties them to the praise or favorite flags.
     */
    private int favoriteCount;
    private int praiseCount;
    /**
     * Both lists are null until set; the getters return the same list object, so a caller's
     * changes show up in this bean.
     */
    private List<NoticeDetailFilesBean> files;
    /**
     * Elements are typed Object, so callers must check and cast each one themselves.
     */
    private List<Object> contentFiles;

    /**
     * Returns the raw date string; sorting such strings compares text, not time.
     */
    public String getUpdateDate() {
        return updateDate;
    }

    public String getNoticeTypeId() {
        return noticeTypeId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getNoticeTypeName() {
        return noticeTypeName;
    }

    public String getContent() {
        return content;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public String getExternalLinks() {
        return externalLinks;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getExternal() {
        return isExternal;
    }

    public Boolean getTop() {
        return isTop;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setNoticeTypeId(String noticeTypeId) {
        this.noticeTypeId = noticeTypeId;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setNoticeTypeName(String noticeTypeName) {
        this.noticeTypeName = noticeTypeName;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setExternalLinks(String externalLinks) {
        this.externalLinks = externalLinks;
    }

    public void setExternal(Boolean external) {
        isExternal = external;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setTop(Boolean top) {
        isTop = top;
    }

    public List<NoticeDetailFilesBean> getFiles() {
        return files;
    }

    public List<Object> getContentFiles() {
        return contentFiles;
    }

    public void setFiles(List<NoticeDetailFilesBean> files) {
        this.files = files;
    }

    public void setContentFiles(List<Object> contentFiles) {
        this.contentFiles = contentFiles;
    }

}
