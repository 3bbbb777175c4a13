package com.peltemex.iCampus.bean;

/**
 * A file attached to a notice.
 */
public class NoticeDetailFilesBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
