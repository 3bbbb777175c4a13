package com.peltemex.iCampus.bean;

import java.util.List;

/**
 * Page of message-centre items; total counts all pages.
 */
public class MessageContentPageBean {
    private List<MsgContentBean> list;
    private int total;

    public List<MsgContentBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
