/*
 * Static coordinates that the whole process shares and that any class may read or overwrite.
 */
package com.albeza.common.lib.utils;

/**
 * Screen position of the floating customer-service view; -1 until first placed.
 */
public class FloatPosition {
    public static float x = -1;
    public static float y = -1;
}
