/*
 * Forwards to CommonUtils.maskPhone and adds no checks of its own.
 */
package com.albeza.common.lib.utils;

public class PhoneMaskUtils {

    /**
     * 18512345678 gives 185****5678.
     */
    public static String mask(String phone) {
        return CommonUtils.maskPhone(phone);
    }
}
