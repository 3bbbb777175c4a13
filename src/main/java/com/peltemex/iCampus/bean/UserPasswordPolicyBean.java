package com.peltemex.iCampus.bean;

/**
 * Password rules, checked when enabled == 1. complexRules holds "1"-"4": upper, lower, digit, symbol; contentRules 1: no login name.
 */
public class UserPasswordPolicyBean {
    private int enabled;
    private int minLength;
    private int maxLength;
    private String complexRules;
    private int contentRules;

    public int getEnabled() {
        return enabled;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getComplexRules() {
        return complexRules;
    }

    public int getContentRules() {
        return contentRules;
    }
}
