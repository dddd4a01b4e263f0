/*
 * Time picker whose confirm hands the wheels' current date and the picker itself to the listener,
 * leaving any closing to that listener.
 */
package com.albeza.common.lib.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.WheelTime;

/**
 * Confirming does not close the picker; the listener dismisses it once the date is accepted.
 */
public class TimePickerView2 extends BasePickerView2 {
    private final WheelTime wheelTime;
    private final OnTimeSelectListener2 listener;

    public TimePickerView2(PickerOptions options, OnTimeSelectListener2 listener) {
        super(options);
        this.listener = listener;
        wheelTime = new WheelTime(this, options.type);
    }

    @Override
    protected void onSubmit(View v) {
        // The date is read from the wheels at the moment of confirming.
        listener.onTimeSelect(wheelTime.getDate(), this);
    }
}
