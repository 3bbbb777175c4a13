package com.clj.fastble.exception;

/** Stands in for FastBle's error: a code (100 timeout, 102 other failure) and a description. */
public class BleException {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
