/*
 * Wraps a server reply in the same envelope shape as GetProfitPubDataInfo: a code, a success flag,
 * a message, a count and one nested DataBean. The nested bean holds feature switches, hotline text
 * and a few flags, mostly as strings, plus one int and four booleans. Every accessor passes values
 * through unchanged. The nested no-arg constructor presets two flags to "0", so those two read "0"
 * rather than null when never set, while every other string field stays null.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class PubDataInfo implements Serializable {

    /**
     * An unset code reads as 0 and an unset success as false; nothing here ties the two together
     * or checks message.
     */
    private int code;
    private boolean success;
    private String message;
    private int count;
    /**
     * Null until setData is called, and getData returns it as is, so callers must check for null
     * before reading any switch.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Declared static so instances can be built and serialized without an outer PubDataInfo and
     * carry no hidden reference to one.
     */
    public static class DataBean implements Serializable {
        /**
         * String switches without a constructor default are null when absent, so comparisons
         * written as "1".equals(value) avoid a NullPointerException.
         */
        private String mer_rec_switch;//店家召回开关(01：放开 其他：不放开)
        private String acq_mer_rec_switch;//收单机构召回开关(0：可召回 1：不可再召回 其他：可再次召回)
        private String agent_safe_phone;//代理商客服电话
        private String machine_release_one_agent_switch;//只有一级代理商划拨开关(0关闭，1开启)
        private String notice_new_flag;//代理商消息通知是否有新消息通知 默认为0    新消息标识 0:无 1：有
        private String sdb_home_msg_switch;//首页消息安全系数开关(0关闭，1开启) 默认为0
        private String super_push_share_switch;//超级推分润比例开关(0关闭，1开启) 默认为1 （首页右上角提示分享活动）
        private String survey_show_flag;//调查问卷是否需要弹窗显示 默认为0 0：否  1：是
        private String openNfcActCodeFlag;//NFC流动选择开关(0关闭，1开启)
        private String hotLinePhone;//热线电话号码
        private String hotLinePhoneTip;//热线电话号码提示语
        private String threeDataEntrySwitch;//费率,设备号，三清单数据录入开关 0-关 1-开

        /**
         * As an int, an unset value reads as 0, which by its note means the switch is off.
         */
        private int openFloor9Points;//九点标准态开关    0:不开启，1开启

        /**
         * Unset booleans read as false. By the notes beside them, that means the share activity is
         * shown and the safe password counts as set, so a missing key does not fall back to the
         * hidden or unset state.
         */
        private boolean right_share_activity;// 是否显示活动(true:不显示  false:显示)
        private boolean is_safe_password;// 是否设置安全密码(true:未设置  false:已设置)
        private boolean showHotLinePhone;//是否显示热线电话
        /**
         * funCode077 has no note and stays false unless setFunCode077 stores true.
         */
        private boolean funCode077;

        public String getAcq_mer_rec_switch() {
            return acq_mer_rec_switch;
        }

        public String getAgent_safe_phone() {
            return agent_safe_phone;
        }

        public String getHotLinePhone() {
            return hotLinePhone;
        }

        public String getHotLinePhoneTip() {
            return hotLinePhoneTip;
        }

        public String getMachine_release_one_agent_switch() {
            return machine_release_one_agent_switch;
        }

        public String getMer_rec_switch() {
            return mer_rec_switch;
        }

        public String getNotice_new_flag() {
            return notice_new_flag;
        }

        public int getOpenFloor9Points() {
            return openFloor9Points;
        }

        public String getOpenNfcActCodeFlag() {
            return openNfcActCodeFlag;
        }

        public String getSdb_home_msg_switch() {
            return sdb_home_msg_switch;
        }

        public String getSuper_push_share_switch() {
            return super_push_share_switch;
        }

        public String getSurvey_show_flag() {
            return survey_show_flag;
        }

        public String getThreeDataEntrySwitch() {
            return threeDataEntrySwitch;
        }

        public boolean isFunCode077() {
            return funCode077;
        }

        /**
         * The doubled "is" comes from a field that itself begins with is_. Bean-style
         * introspection reads this getter, together with setIs_safe_password, as a property named
         * is_safe_password.
         */
        public boolean isIs_safe_password() {
            return is_safe_password;
        }

        public boolean isRight_share_activity() {
            return right_share_activity;
        }

        public boolean isShowHotLinePhone() {
            return showHotLinePhone;
        }

        public void setAcq_mer_rec_switch(String acq_mer_rec_switch) {
            this.acq_mer_rec_switch = acq_mer_rec_switch;
        }

        public void setAgent_safe_phone(String agent_safe_phone) {
            this.agent_safe_phone = agent_safe_phone;
        }

        public void setFunCode077(boolean funCode077) {
            this.funCode077 = funCode077;
        }

        public void setHotLinePhone(String hotLinePhone) {
            this.hotLinePhone = hotLinePhone;
        }

        public void setHotLinePhoneTip(String hotLinePhoneTip) {
            this.hotLinePhoneTip = hotLinePhoneTip;
        }

        public void setIs_safe_password(boolean is_safe_password) {
            this.is_safe_password = is_safe_password;
        }

        public void setMachine_release_one_agent_switch(String machine_release_one_agent_switch) {
            this.machine_release_one_agent_switch = machine_release_one_agent_switch;
        }

        public void setMer_rec_switch(String mer_rec_switch) {
            this.mer_rec_switch = mer_rec_switch;
        }

        public void setNotice_new_flag(String notice_new_flag) {
            this.notice_new_flag = notice_new_flag;
        }

        public void setOpenFloor9Points(int openFloor9Points) {
            this.openFloor9Points = openFloor9Points;
        }

        public void setOpenNfcActCodeFlag(String openNfcActCodeFlag) {
            this.openNfcActCodeFlag = openNfcActCodeFlag;
        }

        public void setRight_share_activity(boolean right_share_activity) {
            this.right_share_activity = right_share_activity;
        }

        public void setSdb_home_msg_switch(String sdb_home_msg_switch) {
            this.sdb_home_msg_switch = sdb_home_msg_switch;
        }

        public void setShowHotLinePhone(boolean showHotLinePhone) {
            this.showHotLinePhone = showHotLinePhone;
        }

        public void setSuper_push_share_switch(String super_push_share_switch) {
            this.super_push_share_switch = super_push_share_switch;
        }

        public void setSurvey_show_flag(String survey_show_flag) {
            this.survey_show_flag = survey_show_flag;
        }

        public void setThreeDataEntrySwitch(String threeDataEntrySwitch) {
            this.threeDataEntrySwitch = threeDataEntrySwitch;
        }

        /**
         * Only instances built through this constructor get these defaults, so survey_show_flag
         * and notice_new_flag read "0" when a reply omits them. A binder that allocates objects
         * without calling it would leave both null.
         */
        public DataBean() {
            survey_show_flag = "0";
            notice_new_flag = "0";
        }
    }
}
