/*
 * Opens the same date-and-optional-time dialog as DateTimeSelectListener. Here, though, the date
 * is seeded by parsing the text shown in timeView as yyyy-MM-dd rather than by reading the stored
 * DateTimeValue. Hour and minute, shown only when timeType is 2, still come from mode or from the
 * current time. Confirmation goes to ConfirmClickListener, together with this listener and both
 * pickers.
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
import me.jessyan.autosize.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

final class TimeSelectListener implements View.OnClickListener {
    final TextView timeView;
    final Context context;
    final DateTimeValue mode;
    final int timeType;

    TimeSelectListener(final DateTimeValue mode, final Context context, final TextView timeView, final int timeType) {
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
        // Starts at the current moment and keeps that value when the field is empty or its text
        // cannot be parsed; the ParseException is only printed.
        Calendar calendar = Calendar.getInstance();
        //设置默认时间
        if (!TextUtils.isEmpty(timeView.getText().toString())) {
            try {
                // DateFormat.parse(String) reads from the start of the text, so anything after a
                // leading date, such as a time, is ignored.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                //设置默认选中时间
                calendar.setTime(format.parse(timeView.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Calendar.MONTH is already 0-based like DatePicker's month, so no adjustment is needed
        // here.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        // 类型为2时同时选择时分
        if (timeType == 2) {
            timePicker.setVisibility(View.VISIBLE);
            int h, m;
            // Unlike the date, hour and minute are taken from mode when the field has text; the
            // yyyy-MM-dd pattern supplies no time of day.
            if (TextUtils.isEmpty(timeView.getText().toString())) {
                Calendar c = Calendar.getInstance();
                h = c.get(Calendar.HOUR_OF_DAY);
                m = c.get(Calendar.MINUTE);
            } else {
                h = mode.getHour();
                m = mode.getMinute();
            }
            // 设置当前小时
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(h);
            timePicker.setCurrentMinute(m);
        } else {
            // Any other timeType hides the time picker, leaving only the date to pick.
            timePicker.setVisibility(View.GONE);
        }
        final CustomDialog builder = new CustomDialog(context);
        builder.setTitles("选择时间");
        builder.setView(timepickerview);
        builder.setPositiveButton(this.context.getResources().getString(R.string.ok), new ConfirmClickListener(this, datePicker, timePicker));
        builder.show();
    }


}
