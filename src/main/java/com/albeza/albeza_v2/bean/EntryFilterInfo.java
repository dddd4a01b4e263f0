/*
 * Mutable holder for the filter choices of an entry list: a start and end date, a merchant name,
 * and a verification status stored both as a code and as its display name. Every field is a plain
 * string with a getter and setter and no checks, so null, empty or unparsed dates pass through
 * unchanged.
 */
package com.albeza.albeza_v2.bean;

public class EntryFilterInfo {

    private String endDate;
    private String merchantname;
    private String startDate;
    private String verifyStatus;
    private String verifyStatusName;

    public String getEndDate() {
        return endDate;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyStatusName() {
        return verifyStatusName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyStatusName(String verifyStatusName) {
        this.verifyStatusName = verifyStatusName;
    }
}
