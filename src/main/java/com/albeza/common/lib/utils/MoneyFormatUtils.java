/*
 * formatMoney parses the text as a BigDecimal and rounds it. The double overload first goes
 * through toAmountString, so the decimal text is rounded rather than the binary value.
 */
package com.albeza.common.lib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount texts: two decimals ("1234.5" gives "1234.50"), optionally with thousands separators.
 */
public class MoneyFormatUtils {

    public static String formatMoney(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        // HALF_UP turns "2.345" into "2.35" and "2.344" into "2.34"; text that is not a number
        // throws NumberFormatException.
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatMoney(double amount) {
        return formatMoney(toAmountString(amount));
    }

    public static String format(String amount) {
        return formatMoney(amount);
    }

    /**
     * Two decimals with separators, e.g. "1234567.8" gives "1,234,567.80".
     */
    public static String formatAmount(String amount) {
        return NumberUtils2.formatAmount(amount);
    }

    /**
     * Plain decimal text of the number, never in exponent form.
     */
    public static String toAmountString(double amount) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 gives "0.1" rather than its long
        // binary expansion.
        return BigDecimal.valueOf(amount).toPlainString();
    }

    /**
     * Inserts "," every three digits of the integer part, e.g. "1234567.80" gives "1,234,567.80".
     */
    public static String addThousandSeparator(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return amount;
        }
        int dot = amount.indexOf('.');
        String integer = dot < 0 ? amount : amount.substring(0, dot);
        String decimal = dot < 0 ? "" : amount.substring(dot);
        // A comma goes after each digit that is followed by a multiple of three digits up to the
        // end; the decimal part is then added back unchanged.
        return integer.replaceAll("(\\d)(?=(\\d{3})+$)", "$1,") + decimal;
    }
}
