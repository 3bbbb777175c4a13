package com.peltemex.iCampus.bean.request;

/**
 * Body of the notice list request. noticeTypeId and title are left out of the JSON when null.
 */
public class HomeInfoRequestBean {
    private int pageNo;
    private int pageSize;
    private String source;
    private String noticeTypeId;
    private String title;

    public HomeInfoRequestBean(int pageNo, int pageSize, String source) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.source = source;
    }

    public HomeInfoRequestBean(int pageNo, int pageSize, String source, String noticeTypeId) {
        this(pageNo, pageSize, source);
        this.noticeTypeId = noticeTypeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
