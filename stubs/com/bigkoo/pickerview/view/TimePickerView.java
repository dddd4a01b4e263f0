// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview), not served here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        wheelTime = new WheelTime(this, options.type);
    }

    @Override
    protected void onSubmit(View v) {
        options.timeSelectListener.onTimeSelect(wheelTime.getDate(), v);
        dismiss();
    }
}
