/*
 * Holds nothing, so only its type tells a receiver what happened.
 */
package com.peltemex.iCampus.bean;

/**
 * @Description: 日程有变
 */
public class ScheduleChangeEvent {
    public ScheduleChangeEvent() {
    }
}
