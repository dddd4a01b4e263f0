/*
 * Holds a profit-share row with the same fields as ShareData plus bpName and serviceType, all as
 * Strings with plain accessors. No conversion to or from ShareData exists here, so moving data
 * between the two means copying each field by hand, and the extra two fields have no counterpart
 * there. It implements Serializable, and every field is a String, so the full object is written
 * out.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 商户分润实体类
 */
public class ShareDataBeanInfo implements Serializable {
    private String serviceTypeName;//服务类型名称
    /**
     * Text only: a value such as "0.5" must be parsed, and no range is checked.
     */
    private String shareProfitPercent;//比例
    private String profitType;//分润类型
    private String costRateType;//成本费率类型
    private String costCapping;//成本封顶
    private String cost;//成本
    private String serviceId;//服务ID
    /**
     * The whole code string is the value, so match it with equals against the full code in the
     * comment.
     */
    private String holidaysMark;//是否为节假日0291-1，非节假日0291-2
    private String cardType;//持卡类型1：借记卡，2：信用卡
    private String bpName;//名称
    /**
     * Kept apart from serviceTypeName; setting one never updates the other, so the two can
     * disagree.
     */
    private String serviceType;//服务类型

    public String getBpName() {
        return bpName;
    }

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

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getShareProfitPercent() {
        return shareProfitPercent;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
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

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setShareProfitPercent(String shareProfitPercent) {
        this.shareProfitPercent = shareProfitPercent;
    }
}
