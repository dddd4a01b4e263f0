/*
 * Carries one profit-share setting as String fields with getters and setters and no logic. Every
 * value, including the percent, cost and cost cap, is text that callers must parse, and no range
 * or allowed-value check is applied. With only String fields, the whole object survives Java
 * serialization.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 用于存储商户分享的数据
 */

public class ShareData implements Serializable {
    /**
     * Compared as text, so "1" and "01" are different values; anything outside the listed codes is
     * stored without complaint.
     */
    private String profitType;//分润类型 1单笔分润 2持续分润
    /**
     * No range check, so "150" or "-5" is kept as given; parse before doing any share arithmetic.
     */
    private String shareProfitPercent;//分润比例
    private String costCapping;//成本封顶
    private String cost;//成本
    private String costRateType;//成本费率类型
    private String serviceId;//服务ID
    /**
     * The codes are whole strings, so compare the full value with equals rather than a prefix or a
     * number.
     */
    private String holidaysMark;//是否为节假日0291-1，非节假日0291-2
    private String cardType;//持卡类型1：借记卡，2：信用卡
    private String serviceTypeName;//服务类型


    public String getCardType() {
        return cardType;
    }

    public String getCost() {
        return cost;
    }

    public String getCostCapping() {
        return costCapping;
    }

    public String getCostRateType() {
        return costRateType;
    }

    public String getHolidaysMark() {
        return holidaysMark;
    }

    public String getProfitType() {
        return profitType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getShareProfitPercent() {
        return shareProfitPercent;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCostCapping(String costCapping) {
        this.costCapping = costCapping;
    }

    public void setCostRateType(String costRateType) {
        this.costRateType = costRateType;
    }

    public void setHolidaysMark(String holidaysMark) {
        this.holidaysMark = holidaysMark;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setShareProfitPercent(String shareProfitPercent) {
        this.shareProfitPercent = shareProfitPercent;
    }
}
