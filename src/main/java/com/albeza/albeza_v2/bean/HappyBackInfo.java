/*
 * Describes one cash-back activity type. It holds an identifying code, name and number; cash-back,
 * transaction, repeat-registration and tax values; two level flags; and full-prize and
 * not-full-deduct amounts for first and repeat cases. All money and ratio values are strings, so
 * any arithmetic means the caller parses them, and this class does not reject an empty or
 * non-numeric string. The whole object is Serializable.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the computed one, and
 * instances serialized before the change can no longer be read.
 */
public class HappyBackInfo implements Serializable {

    /**
     * The identifying fields and transAmount have getters only. Nothing in this class assigns
     * them, so they stay null on a default-constructed instance.
     */
    private String activityCode;
    private String activityTypeName;
    private String activityTypeNo;
    private String cashBackAmount;
    private String repeatRegisterAmount;
    private String repeatRegisterRatio;
    private String taxRate;
    private String transAmount;
    /**
     * These are read-only booleans that stay false unless filled from outside. Nothing here ties
     * either flag to the matching amount field below.
     */
    private boolean fullPrizeLevelFlag;
    private boolean notFullDeductLevelFlag;
    private String fullPrizeAmount;
    private String notFullDeductAmount;
    private String repeatFullPrizeAmount;
    private String repeatNotFullDeductAmount;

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

    /**
     * Like every setter here, this accepts any string, including null, with no format or range
     * check.
     */
    public void setCashBackAmount(String cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setRepeatRegisterAmount(String repeatRegisterAmount) {
        this.repeatRegisterAmount = repeatRegisterAmount;
    }

    public void setRepeatRegisterRatio(String repeatRegisterRatio) {
        this.repeatRegisterRatio = repeatRegisterRatio;
    }

    public String getFullPrizeAmount() {
        return fullPrizeAmount;
    }

    public void setFullPrizeAmount(String fullPrizeAmount) {
        this.fullPrizeAmount = fullPrizeAmount;
    }

    public String getNotFullDeductAmount() {
        return notFullDeductAmount;
    }

    public void setNotFullDeductAmount(String notFullDeductAmount) {
        this.notFullDeductAmount = notFullDeductAmount;
    }

    public String getRepeatFullPrizeAmount() {
        return repeatFullPrizeAmount;
    }

    public void setRepeatFullPrizeAmount(String repeatFullPrizeAmount) {
        this.repeatFullPrizeAmount = repeatFullPrizeAmount;
    }

    public String getRepeatNotFullDeductAmount() {
        return repeatNotFullDeductAmount;
    }

    public void setRepeatNotFullDeductAmount(String repeatNotFullDeductAmount) {
        this.repeatNotFullDeductAmount = repeatNotFullDeductAmount;
    }
}
