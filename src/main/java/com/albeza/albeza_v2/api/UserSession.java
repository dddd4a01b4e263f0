/*
 * Keeps one process-wide UserSession, loaded lazily from the preferences on the first
 * getInstance() and afterwards held only in memory. Setters change just that object, and nothing
 * is stored until save() writes the whole object under KEY. Many getters are aliases that return
 * the same field under another name, so every alias always shows the same value. clearUserInfo()
 * swaps in a fresh instance and removes the stored copy, so later getInstance() calls return the
 * fresh one without reloading.
 */
package com.albeza.albeza_v2.api;

import android.text.TextUtils;

import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.utils.PreferenceUtils;

import java.io.Serializable;

/**
 * The logged-in user: the login reply's fields and the public data, kept in the preferences by
 * save() so that they survive a restart, and wiped by clearUserInfo() on logout.
 */
public class UserSession implements Serializable {

    /**
     * The same key is used to save and to load at startup. Changing it makes earlier saved
     * sessions unreadable, and they load as an empty session.
     */
    private static final String KEY = "user_session";
    private static UserSession instance;

    private String agentLevel;
    private String agentName;
    private String agentNo;
    private String agentNode;
    private String agentOem;
    private String lockTime;
    private String loginToken;
    private String manage;
    private String mobilePhone;
    private String oneAgentNo;
    private String oneLevelId;
    private String parentId;
    private String password;
    private String teamId;
    private String userId;
    private String userName;
    private String wrongPasswordCount;
    /**
     * This flag alone does not mean logged in; isLogin also requires a non-empty loginToken.
     */
    private boolean loggedIn;
    private PubDataInfo.DataBean pubData;

    /**
     * Synchronized, so two first calls cannot both load. instanceof is false both for null and for
     * any other stored type, so missing or mismatched data gives an empty session with loggedIn
     * false.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            Object saved = PreferenceUtils.getObject(KEY);
            instance = saved instanceof UserSession ? (UserSession) saved : new UserSession();
        }
        return instance;
    }

    public static UserSession current() {
        return getInstance();
    }

    /**
     * Stores this object, whichever it is. A reference obtained before clearUserInfo() still holds
     * the old values, and calling save() on it writes them back under KEY.
     */
    public void save() {
        PreferenceUtils.putObject(this, KEY);
    }

    /**
     * The singleton is replaced rather than having its fields reset, so code still holding the old
     * instance keeps seeing the old data.
     */
    public void clearUserInfo() {
        instance = new UserSession();
        PreferenceUtils.remove(KEY);
    }

    public boolean isLogin() {
        // Both conditions must hold. Example: loggedIn true with loginToken null gives false, and
        // TextUtils.isEmpty treats null and "" the same way.
        return loggedIn && !TextUtils.isEmpty(loginToken);
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * Only changes memory; call save() to keep it after a restart.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** 1 for a first-level agent. */
    public int getAccountType() {
        // agentLevel is parsed again on every call. What a null or non-numeric level returns
        // depends on NumberUtils2.parseInt.
        return NumberUtils2.parseInt(agentLevel);
    }

    /** "1" for an agent, "0" for a salesman. */
    public String getUserType() {
        // The raw manage string is returned unparsed, so compare it as a string.
        return manage;
    }

    public String getAgentNo() {
        return agentNo;
    }

    /** The agent whose data the queries cover: the logged-in agent. */
    public String getScope() {
        return agentNo;
    }

    public String getMerchantNo() {
        return agentNo;
    }

    public String getAgentNode() {
        return agentNode;
    }

    public String getParentNode() {
        return agentNode;
    }

    public String getMerName() {
        return agentName;
    }

    public String getSaleName() {
        return userName;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getToken() {
        // Alias of getLoginToken.
        return loginToken;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPhone() {
        // getPhone and getLoginPhone both return the same mobilePhone as getMobilePhone.
        return mobilePhone;
    }

    public String getLoginPhone() {
        return mobilePhone;
    }

    public String getOneAgentNo() {
        return oneAgentNo;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNo() {
        // Alias of getUserId; both read userId.
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public PubDataInfo.DataBean getPubData() {
        return pubData;
    }

    public PubDataInfo.DataBean getPubDataBean() {
        return pubData;
    }

    public PubDataInfo.DataBean getPubInfo() {
        return pubData;
    }

    public PubDataInfo.DataBean getUserInfo() {
        // getPubData, getPubDataBean, getPubInfo, getUserInfo and getUser all return the same
        // object, so a change made through one is seen through all the others.
        return pubData;
    }

    public PubDataInfo.DataBean getUser() {
        return pubData;
    }

    public void setPubData(PubDataInfo.DataBean pubData) {
        // Passing null makes all five pubData getters return null.
        this.pubData = pubData;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setAgentNode(String agentNode) {
        this.agentNode = agentNode;
    }

    public void setAgentOem(String agentOem) {
        this.agentOem = agentOem;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public void setLoginToken(String loginToken) {
        // A null or empty token makes isLogin() false even when loggedIn is true.
        this.loginToken = loginToken;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setOneAgentNo(String oneAgentNo) {
        this.oneAgentNo = oneAgentNo;
    }

    public void setOneLevelId(String oneLevelId) {
        this.oneLevelId = oneLevelId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWrongPasswordCount(String wrongPasswordCount) {
        this.wrongPasswordCount = wrongPasswordCount;
    }
}
