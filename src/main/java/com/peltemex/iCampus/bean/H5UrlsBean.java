/*
 * Holds a set of page URLs as separate String fields, each with its own getter and setter and no
 * logic between them. The fields are declared in mixed order, and some come after the accessors
 * that use them. Java allows this because a field's scope is the whole class. Any URL that has not
 * been set reads null, so a caller that opens a page from one of these values must allow for null.
 */
package com.peltemex.iCampus.bean;

/**
 * h5url
 */
public class H5UrlsBean {
    /**
     * 个人中心url
     */
    private String contacts;//通讯录
    private String certificate;//证明材料

    //消息中心
    private String noticeCenter;

    /**
     * Reads applicationSearch even though that field is declared further down. The order of
     * declarations has no effect on which value comes back.
     */
    public String getApplicationSearch() {
        return applicationSearch;
    }

    public String getNoticeCenter() {
        return noticeCenter;
    }

    public void setNoticeCenter(String noticeCenter) {
        this.noticeCenter = noticeCenter;
    }

    /**
     * noticeDetail and messageDetail are distinct fields, and setting one leaves the other
     * unchanged.
     */
    private String noticeDetail;
    private String messageDetail;
    private String  serviceCenter;
    private String serviceDetail;//服务详情

    private String  myFavorite;
    private String  manageFavorite;//管理收藏
    private String applicationSearch;//应用搜索
    private String aboutUs; //关于我们
    private String  serviceSearch;

    public String getNoticeDetail() {
        return noticeDetail;
    }

    public void setNoticeDetail(String noticeDetail) {
        this.noticeDetail = noticeDetail;
    }

    public String getMessageDetail() {
        return messageDetail;
    }

    public void setMessageDetail(String messageDetail) {
        this.messageDetail = messageDetail;
    }

    public String getServiceSearch() {
        return serviceSearch;
    }

    public void setServiceSearch(String serviceSearch) {
        this.serviceSearch = serviceSearch;
    }

    public String getServiceCenter() {
        return serviceCenter;
    }

    public void setServiceCenter(String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public String getManageFavorite() {
        return manageFavorite;
    }

    public void setManageFavorite(String manageFavorite) {
        this.manageFavorite = manageFavorite;
    }

    public String getMyFavorite() {
        return myFavorite;
    }

    public void setMyFavorite(String myFavorite) {
        this.myFavorite = myFavorite;
    }

    public void setApplicationSearch(String applicationSearch) {
        this.applicationSearch = applicationSearch;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(String serviceDetail) {
        this.serviceDetail = serviceDetail;
    }


    /**
     * contacts and certificate have their setters here and their getters further down. Each pair
     * touches only its own field.
     */
    public void setContacts(String contacts) {
        this.contacts = contacts;
    }


    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }




    public String getContacts() {
        return contacts;
    }

    public String getCertificate() {
        return certificate;
    }



}
