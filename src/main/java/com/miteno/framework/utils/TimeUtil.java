/*
 * Formats epoch milliseconds in the device's default time zone. The split helpers return a
 * two-element array of a date string in the chosen pattern and a 24-hour "HH:mm" time.
 */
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

    private static String format(long time, String pattern) {
        // A new formatter is made on every call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static String[] split(long time, String datePattern) {
        // Both parts are formatted from the same instant, so the date and the time always agree.
        return new String[]{format(time, datePattern), format(time, "HH:mm")};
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
        // Only the start carries a date, so for a class that runs past midnight the end time
        // appears without its own day.
        return format(startTime, "MM-dd HH:mm") + "-" + format(endTime, "HH:mm");
    }
}
