/*
 * Rejects any edit of a text field that would leave more than two characters after the first
 * decimal point.
 */
package com.albeza.albeza_v2.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：最多两位小数
 */
public class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        // Example: "12.34" plus a typed "5" gives length 6 and dot 2, and 4 > 3, so "" drops the
        // edit; null keeps it as typed.
        return dot >= 0 && result.length() - dot > 3 ? "" : null;
    }
}
