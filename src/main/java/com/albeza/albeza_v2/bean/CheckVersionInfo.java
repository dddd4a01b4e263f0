/*
 * Version check result with app_url, down_flag, protocolVersion, ver_desc and version, all
 * Strings. Comparing versions therefore needs parsing by the caller, and absent values are null.
 */
package com.albeza.albeza_v2.bean;

public class CheckVersionInfo {

    private String app_url;
    private String down_flag;
    private String protocolVersion;
    private String ver_desc;
    private String version;

    public String getApp_url() {
        return app_url;
    }

    public String getDown_flag() {
        return down_flag;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getVer_desc() {
        return ver_desc;
    }

    public String getVersion() {
        return version;
    }
}
