/*
 * Holds one title and subtitle pair for a row. Both fields have setters, so rows can be built in
 * code.
 */
package com.peltemex.iCampus.bean;

/**
 * A row of the user info screen.
 */
public class UserInfoLiseBean {
    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
