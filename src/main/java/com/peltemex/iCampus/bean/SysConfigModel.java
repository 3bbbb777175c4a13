package com.peltemex.iCampus.bean;

/**
 * A system config value by code.
 */
public class SysConfigModel {
    private String value;

    public String getValue() {
        return value;
    }
}
