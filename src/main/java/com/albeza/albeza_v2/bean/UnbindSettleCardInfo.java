/*
 * Holds a single read-only message string, null until it is set from outside the class.
 */
package com.albeza.albeza_v2.bean;

public class UnbindSettleCardInfo {

    private String message;

    public String getMessage() {
        return message;
    }
}
