/*
 * Mutable holder that pick fills from a DatePicker and TimePicker; the getters return the last
 * picked fields, which are all zero before the first pick. The text written to the view is cut
 * from toString, so both display formats share one pattern.
 */
package com.albeza.common.lib.utils;

import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * The date and time last picked (month 1-based), shown in the text view as "yyyy-MM-dd" or, for
 * time type 2, "yyyy-MM-dd HH:mm".
 */
public class DateTimeValue {
    private int year, month, day, hour, minute;

    void pick(DatePicker datePicker, TimePicker timePicker, TextView timeView, int timeType) {
        year = datePicker.getYear();
        // DatePicker months are 0-based, so adding 1 stores January as 1 and December as 12.
        month = datePicker.getMonth() + 1;
        day = datePicker.getDayOfMonth();
        hour = timePicker.getCurrentHour();
        minute = timePicker.getCurrentMinute();
        // Only time type 2 shows the hour and minute; any other type keeps the first 10
        // characters, which are the date part when the year has four digits.
        timeView.setText(timeType == 2 ? toString() : toString().substring(0, 10));
    }

    @Override
    public String toString() {
        // Zero padding gives fixed widths, so month 3, day 7, hour 9 and minute 4 become 03, 07,
        // 09 and 04; this fixed width is why a 10-character cut yields the date.
        return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
