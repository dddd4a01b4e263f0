/*
 * Click handler for the confirm button: it holds a TimeSelectListener and the dialog's two
 * pickers, and on click passes them, with the listener's text view and time type, to
 * listener.mode.pick.
 */
package com.albeza.common.lib.utils;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

/**
 * Confirm button of TimeSelectListener's dialog: stores the picked values and shows them.
 */
final class ConfirmClickListener implements View.OnClickListener {
    private final TimeSelectListener listener;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    ConfirmClickListener(TimeSelectListener listener, DatePicker datePicker, TimePicker timePicker) {
        this.listener = listener;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }

    @Override
    public void onClick(View v) {
        // The pickers are read at click time, so the stored values are what the user has scrolled
        // to, not what the dialog showed when it opened.
        listener.mode.pick(datePicker, timePicker, listener.timeView, listener.timeType);
    }
}
