/*
 * Callback that receives the chosen date and the picker view that reported it.
 */
package com.albeza.common.lib.view;

import java.util.Date;

public interface OnTimeSelectListener2 {
    void onTimeSelect(Date date, TimePickerView2 v);
}
