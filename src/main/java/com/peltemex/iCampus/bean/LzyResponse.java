package com.peltemex.iCampus.bean;

import java.io.Serializable;

/**
 * The server's reply envelope. status: 1 success, -1 login expired, else an error with message.
 */
public class LzyResponse<T> implements Serializable {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }
}
