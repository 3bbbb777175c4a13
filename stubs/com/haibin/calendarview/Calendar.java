package com.haibin.calendarview;

/** Stands in for CalendarView's Calendar: a plain year/month/day value (the app only sets it). */
public class Calendar {
    private int year;
    private int month;
    private int day;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
