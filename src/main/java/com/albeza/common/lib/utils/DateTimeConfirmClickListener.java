/*
 * Confirm handler for a DateTimeSelectListener dialog: it keeps the dialog's DatePicker and
 * TimePicker and, on click, sends them with the listener's view and type to listener.mode.pick.
 */
package com.albeza.common.lib.utils;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

/**
 * Confirm button of DateTimeSelectListener's dialog: stores the picked values and shows them.
 */
final class DateTimeConfirmClickListener implements View.OnClickListener {
    private final DateTimeSelectListener listener;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    DateTimeConfirmClickListener(DateTimeSelectListener listener, DatePicker datePicker, TimePicker timePicker) {
        this.listener = listener;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }

    @Override
    public void onClick(View v) {
        // The values are taken when the button is pressed, so the latest scroll position of each
        // picker is what gets stored and shown.
        listener.mode.pick(datePicker, timePicker, listener.timeView, listener.timeType);
    }
}
