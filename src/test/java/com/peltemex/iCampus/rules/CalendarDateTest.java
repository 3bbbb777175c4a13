/*
 * Checks CalendarUtils.getCalendars and DateUtils' message and list dates against fixed and
 * clock-based inputs. days turns each returned Calendar into year-month-day text read by
 * reflection, so a whole range compares as one string.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;

import com.haibin.calendarview.Calendar;
import com.peltemex.iCampus.utils.CalendarUtils;
import com.peltemex.iCampus.utils.DateUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** CalendarUtils' day lists and DateUtils' message and list dates. */
public class CalendarDateTest {

    private static String days(String begin, String end) throws Exception {
        StringBuilder sb = new StringBuilder();
        List<Calendar> l = CalendarUtils.getCalendars(begin, end);
        for (Calendar c : l) {
            for (String f : new String[]{"year", "month", "day"}) {
                // setAccessible lets the fields be read whatever their access.
                Field x = Calendar.class.getDeclaredField(f);
                x.setAccessible(true);
                // Each part is followed by "-", except day, which is followed by a space. Numbers
                // carry no leading zero, as in 2024-2-29.
                sb.append(x.get(c)).append(f.equals("day") ? " " : "-");
            }
        }
        // trim drops the final space, and an empty list gives "".
        return sb.toString().trim();
    }

    @Test
    public void calendarsSpanMonthAndLeapDayInclusively() throws Exception {
        // Both ends are included, and 2024's 29 February appears.
        assertEquals("2024-2-28 2024-2-29 2024-3-1", days("2024-02-28", "2024-03-01"));
        // Text after the date is accepted, and the range crosses the year end.
        assertEquals("2023-12-31 2024-1-1", days("2023-12-31 08:00", "2024-01-01 09:00"));
        assertEquals("2024-4-30", days("2024-04-30", "2024-04-30"));
        // An end before the begin gives no days.
        assertEquals("", days("2024-05-02", "2024-05-01"));
    }

    @Test
    public void messageDateIsTimeForTodayAndDayBefore() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Yesterday is now minus 86400000 ms, one day.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        // A message from today shows only hours and minutes.
        assertEquals("00:00", DateUtils.getMessageDate(today + " 00:00:00"));
        assertEquals(yesterday, DateUtils.getMessageDate(yesterday + " 23:59:59"));
        // Text that is not a date gives an empty string, and getHomeInfoDate below does the same.
        assertEquals("", DateUtils.getMessageDate("昨天"));
        assertEquals("2024-03-05", DateUtils.getHomeInfoDate("2024-03-05 10:00:00"));
        assertEquals("", DateUtils.getHomeInfoDate("无日期"));
    }
}
