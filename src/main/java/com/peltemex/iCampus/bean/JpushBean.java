/*
 * Holds one String, j_push_web, with a matching getter and setter. It reads null until set.
 */
package com.peltemex.iCampus.bean;

/**
 * 推送消息实体
 */
public class JpushBean {
    private String j_push_web;

    public String getJ_push_web() {
        return j_push_web;
    }

    public void setJ_push_web(String j_push_web) {
        this.j_push_web = j_push_web;
    }
}
