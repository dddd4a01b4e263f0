/*
 * Inserts spaces into card numbers for display.
 */
package com.albeza.common.lib.utils;

import android.text.TextUtils;

public class FormatUtils {

    /**
     * Groups a card number in fours, e.g. "6222021234567890" gives "6222 0212 3456 7890".
     */
    public static String formatCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return cardNo;
        }
        // The lookahead (?=.) stops a space after the last group, so "12345678" gives "1234 5678".
        return cardNo.replaceAll("(.{4})(?=.)", "$1 ");
    }
}
