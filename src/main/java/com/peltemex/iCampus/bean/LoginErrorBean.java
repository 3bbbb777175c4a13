package com.peltemex.iCampus.bean;

/**
 * Error JSON that a reply's message may carry.
 */
public class LoginErrorBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
