/*
 * Carries four independent notice counters, all 0 until set, through plain getters and setters.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape, and changing the
 * fields stops older serialized copies from reading back.
 */
public class NoticeTotalBean implements Serializable{

    /**
     * Set on its own; nothing here sums the other three counters into it.
     */
    private int totalCount;//总数
    private int toDealCount;//待处理
    private int toReadCount;
    private int notificationCount;//通知

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getToDealCount() {
        return toDealCount;
    }

    public void setToDealCount(int toDealCount) {
        this.toDealCount = toDealCount;
    }

    public int getToReadCount() {
        return toReadCount;
    }

    public void setToReadCount(int toReadCount) {
        this.toReadCount = toReadCount;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
