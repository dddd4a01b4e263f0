package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class HappyBackInfo implements Serializable {

    private String activityCode;
    private String activityTypeName;
    private String activityTypeNo;
    private String cashBackAmount;
    private String repeatRegisterAmount;
    private String repeatRegisterRatio;
    private String taxRate;
    private String transAmount;
    private boolean fullPrizeLevelFlag;
    private boolean notFullDeductLevelFlag;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public String getActivityTypeNo() {
        return activityTypeNo;
    }

    public String getCashBackAmount() {
        return cashBackAmount;
    }

    public String getRepeatRegisterAmount() {
        return repeatRegisterAmount;
    }

    public String getRepeatRegisterRatio() {
        return repeatRegisterRatio;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public boolean isFullPrizeLevelFlag() {
        return fullPrizeLevelFlag;
    }

    public boolean isNotFullDeductLevelFlag() {
        return notFullDeductLevelFlag;
    }
}
