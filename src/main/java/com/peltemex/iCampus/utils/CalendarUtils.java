/*
 * Expands an inclusive date range, given as yyyy-MM-dd strings, into one calendar-view day object
 * per day. It reads the strings at fixed character positions and steps a java.util.Calendar
 * forward a day at a time.
 */
package com.peltemex.iCampus.utils;

import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;

public class CalendarUtils {

    /**
     * 根据开始和结束时间获取日历列表
     *
     * @param beginTime 开始时间 yyyy-MM-dd
     * @param endTime   结束时间
     * @return {@link List}<{@link Calendar}>
     */
    public static List<Calendar> getCalendars(String beginTime, String endTime) {

        java.util.Calendar calendarBegin = java.util.Calendar.getInstance();
        // Reads characters 0–3 as the year, 5–6 as the month and 8–9 as the day. The month is
        // reduced by one because java.util.Calendar months start at 0.
        calendarBegin.set(java.util.Calendar.YEAR, Integer.parseInt(beginTime.substring(0, 4)));
        calendarBegin.set(java.util.Calendar.MONTH, Integer.parseInt(beginTime.substring(5, 7)) - 1);
        calendarBegin.set(java.util.Calendar.DATE, Integer.parseInt(beginTime.substring(8, 10)));
        // Both instances keep the current time of day, and the end one is made a moment later. So
        // on the end day, begin never compares as after it, and that day is included.
        java.util.Calendar calendarEnd = java.util.Calendar.getInstance();
        calendarEnd.set(java.util.Calendar.YEAR, Integer.parseInt(endTime.substring(0, 4)));
        calendarEnd.set(java.util.Calendar.MONTH, Integer.parseInt(endTime.substring(5, 7)) - 1);
        calendarEnd.set(java.util.Calendar.DATE, Integer.parseInt(endTime.substring(8, 10)));
        int count = 1;
        List<Calendar> calendars = new ArrayList<>();
        // Each pass adds one day until begin passes end. A begin later than the end gives an empty
        // list. Calendar.add rolls over month and year boundaries.
        while (count != 0) {
            if (calendarEnd.compareTo(calendarBegin) >= 0) {
                Calendar calendar = new Calendar();
                calendar.setYear(calendarBegin.get(java.util.Calendar.YEAR));
                // The month is raised back to 1-based for the calendar-view object.
                calendar.setMonth(calendarBegin.get(java.util.Calendar.MONTH) + 1);
                calendar.setDay(calendarBegin.get(java.util.Calendar.DATE));
                calendars.add(calendar);
                calendarBegin.add(java.util.Calendar.DATE, 1);
            } else {
                count = 0;
            }
        }
        return calendars;
    }

}
