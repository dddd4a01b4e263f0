/*
 * A msg plus a status flag that reads false whenever the value is absent.
 */
package com.albeza.albeza_v2.bean;

public class CheckBaseInfo {

    private String msg;
    private boolean status;

    public String getMsg() {
        return msg;
    }

    public boolean isStatus() {
        return status;
    }
}
