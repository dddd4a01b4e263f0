/*
 * Stateless helpers that turn Calendar arithmetic into "yyyy-MM-dd" strings and compare such
 * strings; every offset starts from the current time in the default time zone.
 */
package com.albeza.common.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers on "yyyy-MM-dd" strings. In the offset methods type 1 counts days back from
 * today and type 0 days forward.
 */
public class DateUtil {

    public static String format(Date date, String pattern) {
        // Each call gets a new formatter, so concurrent callers never share one; SimpleDateFormat
        // is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getOffsetDate(int type, int days) {
        Calendar calendar = Calendar.getInstance();
        // Only type 1 counts back: getOffsetDate(1, 7) gives the date seven days before today,
        // while type 0 or any other value gives seven days ahead, with Calendar carrying over into
        // the month and year.
        calendar.add(Calendar.DAY_OF_MONTH, type == 1 ? -days : days);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    public static String getDateByOffset(int type, int days) {
        return getOffsetDate(type, days);
    }

    public static String getPastDate(int days) {
        return getOffsetDate(1, days);
    }

    /**
     * First day of the month that lies the given number of months back.
     */
    public static String getMonthStartDate(int monthsBack) {
        Calendar calendar = Calendar.getInstance();
        // The months are subtracted before the day is set to 1: monthsBack 0 gives the first of
        // the current month, and 1 the first of the previous month.
        calendar.add(Calendar.MONTH, -monthsBack);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * -1, 0 or 1 as date1 is before, equal to or after date2. "yyyy-MM-dd" strings sort like their
     * dates; a text such as "长期" sorts after every date.
     */
    public static int compareDate(String date1, String date2) {
        // This is a plain String comparison, so both dates must use the same zero-padded form; a
        // null argument throws NullPointerException.
        return Integer.signum(date1.compareTo(date2));
    }

    public static int compareDates(String date1, String date2) {
        return compareDate(date1, date2);
    }
}
