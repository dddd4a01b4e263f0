// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview), not served here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/** Wheels for year, month, day, hour, minute and second; the hidden ones keep the current time. */
public class WheelTime {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    /**
     * These are Android NumberPickers, not the library's WheelView, so the wheels look and scroll
     * as Android's own picker does.
     */
    private final NumberPicker[] wheels = new NumberPicker[6];

    public WheelTime(BasePickerView picker, boolean[] type) {
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            wheels[i] = picker.wheel();
            wheels[i].setMinValue(MIN[i]);
            wheels[i].setMaxValue(MAX[i]);
            wheels[i].setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setOnValueChangedListener((p, oldVal, newVal) -> fitDays());
            if (type[i]) picker.addWheel(wheels[i]);
        }
        fitDays();
    }

    private Calendar calendar(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, day, wheels[3].getValue(),
                wheels[4].getValue(), wheels[5].getValue());
        return calendar;
    }

    private void fitDays() {
        wheels[2].setMaxValue(calendar(1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public Date getDate() {
        return calendar(wheels[2].getValue()).getTime();
    }
}
