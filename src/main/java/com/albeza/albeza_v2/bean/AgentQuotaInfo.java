/*
 * One quota row keyed by serviceName, cardType and holidaysMark, carrying singleMinAmount,
 * singleCountAmount, singleDaycardAmount and singleDaycardCount. Every value is a String, numeric
 * ones included, so callers must parse before comparing, and absent values are null.
 */
package com.albeza.albeza_v2.bean;

public class AgentQuotaInfo {

    private String cardType;
    private String holidaysMark;
    private String serviceName;
    private String singleCountAmount;
    private String singleDaycardAmount;
    private String singleDaycardCount;
    private String singleMinAmount;

    public String getCardType() {
        return cardType;
    }

    public String getHolidaysMark() {
        return holidaysMark;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSingleCountAmount() {
        return singleCountAmount;
    }

    public String getSingleDaycardAmount() {
        return singleDaycardAmount;
    }

    public String getSingleDaycardCount() {
        return singleDaycardCount;
    }

    public String getSingleMinAmount() {
        return singleMinAmount;
    }
}
