/*
 * Gathers app, device and session values through setters: app name, number, version, build and
 * channel, system name and version, device ids, a login token, a timestamp and a sign. The class
 * has no getters, so its fields can be read back only by reflection.
 */
package com.albeza.albeza_v2.bean;

public class AppDeviceInfo {

    /**
     * Every field starts null, so any setter left uncalled leaves its field null.
     */
    private String agentOem;
    private String appBuild;
    private String appChannel;
    private String appName;
    private String appNo;
    private String appVersion;
    private String deviceId;
    private String jpushDevice;
    private String loginToken;
    private String name;
    private String sign;
    private String systemName;
    private String systemVersion;
    /**
     * Kept as a String, so the caller decides its format and unit.
     */
    private String timestamp;

    public void setAgentOem(String agentOem) {
        this.agentOem = agentOem;
    }

    public void setAppBuild(String appBuild) {
        this.appBuild = appBuild;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setJpushDevice(String jpushDevice) {
        this.jpushDevice = jpushDevice;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
