/*
 * One rate row keyed by serviceName, cardType and holidaysMark, carrying rateType, merRate and
 * capping. Rates and caps are Strings, so callers must parse them before any arithmetic.
 */
package com.albeza.albeza_v2.bean;

public class AgentRateInfo {

    private String capping;
    private String cardType;
    private String holidaysMark;
    private String merRate;
    private String rateType;
    private String serviceName;

    public String getCapping() {
        return capping;
    }

    public String getCardType() {
        return cardType;
    }

    public String getHolidaysMark() {
        return holidaysMark;
    }

    public String getMerRate() {
        return merRate;
    }

    public String getRateType() {
        return rateType;
    }

    public String getServiceName() {
        return serviceName;
    }
}
