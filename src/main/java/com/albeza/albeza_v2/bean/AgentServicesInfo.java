/*
 * One service row with bpName, card type, rate type, service type, three capping values and
 * profit. Only costCapping and profit have setters, so they are the only values code can change
 * after the object is built.
 */
package com.albeza.albeza_v2.bean;

public class AgentServicesInfo {

    private String bpName;
    private String cardType;
    private String costCapping;
    private String holidaysMark;
    private String merCapping;
    private String profit;
    private String rateType;
    private String serviceId;
    private String serviceType;
    private String serviceTypeName;
    private String upCapping;

    public String getBpName() {
        return bpName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCostCapping() {
        return costCapping;
    }

    public String getHolidaysMark() {
        return holidaysMark;
    }

    public String getMerCapping() {
        return merCapping;
    }

    public String getProfit() {
        return profit;
    }

    public String getRateType() {
        return rateType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getUpCapping() {
        return upCapping;
    }

    /**
     * Stores the value as given. Nothing here ties it to merCapping or upCapping or checks its
     * format.
     */
    public void setCostCapping(String costCapping) {
        this.costCapping = costCapping;
    }

    /**
     * Accepts any String, including null or empty. No numeric format is enforced.
     */
    public void setProfit(String profit) {
        this.profit = profit;
    }
}
