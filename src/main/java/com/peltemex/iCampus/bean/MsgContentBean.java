/*
 * Holds one message-centre item: the ids of the item and of its client, a title and name, a
 * creation date string and a mobile detail url. Every field except isSelect is read-only.
 */
package com.peltemex.iCampus.bean;

/**
 * A message-centre item. isSelect is local (edit mode).
 */
public class MsgContentBean {
    private String id;
    private String contentTitle;
    private String contentName;
    private String createDate;
    private String clientId;
    private String clientName;
    private String sourceClientId;
    private String infoMobileUrl;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentName() {
        return contentName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getSourceClientId() {
        return sourceClientId;
    }

    public String getInfoMobileUrl() {
        return infoMobileUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * This is the only setter. The edit-mode selection is toggled here and starts as false.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
