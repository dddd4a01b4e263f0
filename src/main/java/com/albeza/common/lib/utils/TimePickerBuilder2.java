/*
 * Collects picker settings in one PickerOptions and, on build, hands them with the selection
 * listener to a new TimePickerView2.
 */
package com.albeza.common.lib.utils;

import android.content.Context;

import com.albeza.common.lib.view.OnTimeSelectListener2;
import com.albeza.common.lib.view.TimePickerView2;
import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerBuilder2 {
    private final PickerOptions options;
    private final OnTimeSelectListener2 listener;

    public TimePickerBuilder2(Context context, OnTimeSelectListener2 listener) {
        options = new PickerOptions(context);
        this.listener = listener;
    }

    public TimePickerBuilder2 setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder2 isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerView2 build() {
        // Every call creates a new view from the same options object and listener.
        return new TimePickerView2(options, listener);
    }
}
