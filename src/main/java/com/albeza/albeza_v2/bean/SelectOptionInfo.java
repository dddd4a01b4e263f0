/*
 * Holds a sys_name and sys_value string pair, read through getters only.
 */
package com.albeza.albeza_v2.bean;

public class SelectOptionInfo {

    private String sys_name;
    private String sys_value;

    public String getSys_name() {
        return sys_name;
    }

    public String getSys_value() {
        return sys_value;
    }
}
