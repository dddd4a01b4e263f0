/*
 * Opens a dialog with date spinners, and optionally time spinners, when the bound view is clicked.
 * The pickers are seeded either from the current time or from the stored DateTimeValue. Which of
 * the two is used depends only on whether timeView shows any text. A timeType of 2 adds hour and
 * minute selection. Both pickers and this listener are handed to DateTimeConfirmClickListener,
 * which handles the OK button.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.albeza.common.lib.R;
import com.albeza.common.lib.view.dialog.CustomDialog;

import java.util.Calendar;

import me.jessyan.autosize.utils.LogUtils;

final class DateTimeSelectListener implements View.OnClickListener {
    final TextView timeView;
    final Context context;
    final DateTimeValue mode;
    final int timeType;

    DateTimeSelectListener(final DateTimeValue mode, final Context context, final TextView timeView, final int timeType) {
        this.mode = mode;
        this.context = context;
        this.timeView = timeView;
        this.timeType = timeType;
    }

    @Override
    public void onClick(View v) {
        LogUtils.d("time = " + mode.toString());
        final View timepickerview = View.inflate(context, R.layout.time_select_layout, null);
        DatePicker datePicker = (DatePicker) timepickerview.findViewById(R.id.new_act_date_picker);
        TimePicker timePicker = (TimePicker) timepickerview.findViewById(R.id.new_act_time_picker);
        datePicker.setSpinnersShown(true);
        datePicker.setCalendarViewShown(false);
        int y, m, d;
        // An empty field means nothing has been chosen yet, so the picker starts at today;
        // otherwise it shows the values held in mode.
        if (TextUtils.isEmpty(timeView.getText().toString())) {
            Calendar c = Calendar.getInstance();
            y = c.get(Calendar.YEAR);
            m = c.get(Calendar.MONTH);
            d = c.get(Calendar.DAY_OF_MONTH);
        } else {
            y = mode.getYear();
            // DatePicker months count from 0, so the month from mode is reduced by one: 3 becomes
            // 2.
            m = mode.getMonth() -1;
            d = mode.getDay();
        }
        datePicker.init(y, m, d, null);
        // 类型为2时同时选择时分
        if (timeType == 2) {
            timePicker.setVisibility(View.VISIBLE);
            int h, min;
            if (TextUtils.isEmpty(timeView.getText().toString())) {
                Calendar c = Calendar.getInstance();
                h = c.get(Calendar.HOUR_OF_DAY);
                min = c.get(Calendar.MINUTE);
            } else {
                h = mode.getHour();
                min = mode.getMinute();
            }
            // 设置当前小时
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(h);
            // 设置当前分钟
            timePicker.setCurrentMinute(min);
        } else {
            // Any other timeType hides the time picker, leaving only the date to pick.
            timePicker.setVisibility(View.GONE);
        }
        final CustomDialog timeDialog = new CustomDialog(context);
        timeDialog.setTitles("选择时间");
        timeDialog.setView(timepickerview);
        // The confirm listener receives this object and both pickers, so it can reach the chosen
        // values and this listener's fields.
        timeDialog.setPositiveButton(this.context.getResources().getString(R.string.ok), new DateTimeConfirmClickListener(this, datePicker, timePicker));
        timeDialog.show();
    }


}
