/*
 * Shows the names of a list of SelectItem objects on a NumberPicker wheel, where the wheel value
 * is the list index. setData replaces the list and rebuilds the labels. getSelectedItem maps the
 * current value back to its item. A registered OnSelectListener hears each value change as the
 * index and the name.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.albeza.albeza_v2.bean.SelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of SelectItem names.
 */
public class ScrollerDataPicker extends NumberPicker {
    private List<SelectItem> data = new ArrayList<>();
    private OnSelectListener listener;

    public ScrollerDataPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks the picker's inner text field from taking focus, so the value changes by
        // scrolling the wheel rather than by typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.endSelect(newVal, data.get(newVal).getName());
            }
        });
    }

    public void setData(List<SelectItem> data) {
        this.data = data;
        // Keeps at least one slot: with an empty list the wheel shows one blank row and the range
        // is 0 to 0.
        String[] names = new String[Math.max(data.size(), 1)];
        names[0] = "";
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).getName();
        }
        // Labels are cleared first so the old labels never have to match the new range while min
        // and max change; they are set again once the range is 0 to names.length - 1.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
    }

    public void setDefault(int index) {
        setValue(index);
    }

    public SelectItem getSelectedItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    public String getListSize() {
        return String.valueOf(data.size());
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void endSelect(int id, Object text);

        void selecting(int id, Object text);
    }
}
