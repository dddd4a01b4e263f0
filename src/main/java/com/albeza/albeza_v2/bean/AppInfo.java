/*
 * Holds app_name and code_url Strings. Both are read-only and null unless filled reflectively.
 */
package com.albeza.albeza_v2.bean;

public class AppInfo {

    private String app_name;
    private String code_url;

    public String getApp_name() {
        return app_name;
    }

    public String getCode_url() {
        return code_url;
    }
}
