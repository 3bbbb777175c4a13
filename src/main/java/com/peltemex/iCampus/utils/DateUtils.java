/*
 * Formats message timestamps: times from today as hour and minute, earlier ones as year-month-day.
 * getMessageDate and getHomeInfoDate parse server strings first and return "" when parsing fails.
 */
package com.peltemex.iCampus.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  description:时间格式化
 */

public class DateUtils {

    private static SimpleDateFormat sdfmm = new SimpleDateFormat("HH:mm");

    public static String format(long dateline) {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        int h = date.getHours();
        int m = date.getMinutes();
        int s = date.getSeconds();
        // Milliseconds elapsed since local midnight, without the current second's fraction.
        int time = (60 * 60 * h + 60 * m + s) * 1000;
        // Removing that fraction too gives local midnight. At 10:00:00.250, time is 36,000,000 and
        // now % 1000 is 250, so today is now − 36,000,250. Timestamps later than now also count as
        // today and show as a time.
        long today = now - time - now % 1000; // 今天开始的时间
        if (dateline >= today) {//如果消息发送时间大于今天的开始时间，显示多少时分
            return sdfmm.format(new Date(dateline));
        } else {// 如果消息发送时间小于今天的开始时间，显示年月日
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(new Date(dateline));
        }
    }

    public static String getMessageDate(String time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strTime = "";
        try {
            // A string that does not match the pattern is logged and gives "".
            strTime = format(sf.parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    //yyyy-MM-dd格式
    public static String getHomeInfoDate(String time){
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String strTime = "";
        try {
            // Parsing and formatting again keeps only the date. The parser ignores trailing text,
            // so an input that also has a time still yields just yyyy-MM-dd.
            strTime = sf.format(sf.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }



}
