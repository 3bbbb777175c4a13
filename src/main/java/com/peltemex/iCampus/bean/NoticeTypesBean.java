/*
 * Holds a tab's id, name and code. All three can be set locally, but code has no getter in this
 * class.
 */
package com.peltemex.iCampus.bean;

/**
 * A notice or client type (a tab).
 */
public class NoticeTypesBean {
    private String id;
    private String name;
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
