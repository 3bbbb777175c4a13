/*
 * Holds a reply envelope's status and message without data. toLzyResponse copies both into a new
 * LzyResponse<Void>, whose data stays null.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

/**
 * The envelope without data, read for LzyResponse<Void>.
 */
public class SimpleResponse implements Serializable {
    private int status;
    private String message;

    public LzyResponse<Void> toLzyResponse() {
        LzyResponse<Void> lzyResponse = new LzyResponse<>();
        lzyResponse.setStatus(status);
        lzyResponse.setMessage(message);
        return lzyResponse;
    }
}
