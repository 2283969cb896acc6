package com.miteno.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds for display, each as a date part and a time part.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    private static String[] split(long time, String datePattern) {
        Date date = new Date(time);
        return new String[]{new SimpleDateFormat(datePattern, Locale.CHINA).format(date),
                new SimpleDateFormat("HH:mm", Locale.CHINA).format(date)};
    }

    /**
     * {"2016-05-03", "14:30"}
     */
    public static String[] parseTimeToDateArrayAll(long time) {
        return split(time, "yyyy-MM-dd");
    }

    /**
     * {"2016.05.03", "14:30"}
     */
    public static String[] parseTimeToDateArrayDot(long time) {
        return split(time, "yyyy.MM.dd");
    }

    /**
     * {"2016年05月03日", "14:30"}
     */
    public static String[] parseTimeToDateArrayYear(long time) {
        return split(time, "yyyy年MM月dd日");
    }

    /**
     * A class's day and hours: "05-03 14:30-15:45".
     */
    public static String parseToOrderTime(long startTime, long endTime) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(startTime)) + "-"
                + split(endTime, "")[1];
    }
}
