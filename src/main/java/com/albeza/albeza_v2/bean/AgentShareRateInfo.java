/*
 * Holds one record of agent share and rate settings as a plain serializable bean, with private
 * fields and a getter and setter for each that read or store the value unchanged. There is no
 * validation, default or logic linking one field to another. Most values, including rates, caps,
 * ladder tiers and dates, are kept as strings, so any arithmetic or date handling is left to the
 * code that parses them. The only non-string fields are id (long), shareProfitPercent (int) and
 * perFixCost (double). No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and changing fields or non-private methods stops older serialized copies from being read
 * back.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AgentShareRateInfo implements Serializable {

    /**
     * A primitive long, so a record that was never given an id reads as 0 rather than null, and
     * that 0 cannot be told apart from a real id of 0.
     */
    private long id;
    private String agentId;
    private String serviceId;
    private String serviceName;
    private String bpName;
    /**
     * Both dates stay as raw strings in whatever format the source sends. Nothing here parses or
     * orders them, so checking that efficientDate comes before disabledDate is up to the caller.
     */
    private String efficientDate;
    private String disabledDate;
    private String cardType;
    private String shareSet;
    /**
     * Unlike the other rate values this is an int, so it cannot hold a fractional percentage, and
     * an unset value reads as 0 instead of null.
     */
    private int shareProfitPercent;
    private String safeLine;
    private String costSafeline;
    private String costRate;
    private String costRateType;
    private String costCapping;
    private String serviceType;
    /**
     * The four ladder tiers are flat pairs of rate and max strings rather than a list. Code that
     * walks the tiers must read all four pairs by name, a fifth tier would need two new fields
     * plus accessors, and tiers that are never set stay null.
     */
    private String ladder1Rate;
    private String ladder1Max;
    private String ladder2Rate;
    private String ladder2Max;
    private String ladder3Rate;
    private String ladder3Max;
    private String ladder4Rate;
    private String ladder4Max;
    /**
     * profitTypeZh is stored separately and is not derived from profitType here, so the two agree
     * only if whoever fills the bean sets both.
     */
    private String profitType;
    private String profitTypeZh;
    private String perFixIncome;
    private String perFixInrate;
    /**
     * agentNo is a separate field from agentId, and nothing in this class keeps the two in step.
     */
    private String agentNo;
    private String checkStatus;
    private String lockStatus;
    private String income;
    private String capping;
    private String upCapping;
    /**
     * perFixCost is a double while perFixIncome and perFixInrate are strings, so combining them
     * needs a parse first; an unset perFixCost reads as 0.0.
     */
    private double perFixCost;
    private String ladder;
    private String holidaysMark;
    private String merCapping;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public String getBpName() {
        return bpName;
    }

    public String getCapping() {
        return capping;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCostCapping() {
        return costCapping;
    }

    public String getCostRate() {
        return costRate;
    }

    public String getCostRateType() {
        return costRateType;
    }

    public String getCostSafeline() {
        return costSafeline;
    }

    public String getDisabledDate() {
        return disabledDate;
    }

    public String getEfficientDate() {
        return efficientDate;
    }

    public String getHolidaysMark() {
        return holidaysMark;
    }

    public long getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public String getLadder() {
        return ladder;
    }

    public String getLadder1Max() {
        return ladder1Max;
    }

    public String getLadder1Rate() {
        return ladder1Rate;
    }

    public String getLadder2Max() {
        return ladder2Max;
    }

    public String getLadder2Rate() {
        return ladder2Rate;
    }

    public String getLadder3Max() {
        return ladder3Max;
    }

    public String getLadder3Rate() {
        return ladder3Rate;
    }

    public String getLadder4Max() {
        return ladder4Max;
    }

    public String getLadder4Rate() {
        return ladder4Rate;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public String getMerCapping() {
        return merCapping;
    }

    public double getPerFixCost() {
        return perFixCost;
    }

    public String getPerFixIncome() {
        return perFixIncome;
    }

    public String getPerFixInrate() {
        return perFixInrate;
    }

    public String getProfitType() {
        return profitType;
    }

    public String getProfitTypeZh() {
        return profitTypeZh;
    }

    public String getSafeLine() {
        return safeLine;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getShareProfitPercent() {
        return shareProfitPercent;
    }

    public String getShareSet() {
        return shareSet;
    }

    public String getUpCapping() {
        return upCapping;
    }

    /**
     * Each setter stores the given value as is, and a null String is accepted and later returned
     * unchanged by the matching getter.
     */
    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public void setCapping(String capping) {
        this.capping = capping;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCostCapping(String costCapping) {
        this.costCapping = costCapping;
    }

    public void setCostRate(String costRate) {
        this.costRate = costRate;
    }

    public void setCostRateType(String costRateType) {
        this.costRateType = costRateType;
    }

    public void setCostSafeline(String costSafeline) {
        this.costSafeline = costSafeline;
    }

    public void setDisabledDate(String disabledDate) {
        this.disabledDate = disabledDate;
    }

    public void setEfficientDate(String efficientDate) {
        this.efficientDate = efficientDate;
    }

    public void setHolidaysMark(String holidaysMark) {
        this.holidaysMark = holidaysMark;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setLadder(String ladder) {
        this.ladder = ladder;
    }

    public void setLadder1Max(String ladder1Max) {
        this.ladder1Max = ladder1Max;
    }

    public void setLadder1Rate(String ladder1Rate) {
        this.ladder1Rate = ladder1Rate;
    }

    public void setLadder2Max(String ladder2Max) {
        this.ladder2Max = ladder2Max;
    }

    public void setLadder2Rate(String ladder2Rate) {
        this.ladder2Rate = ladder2Rate;
    }

    public void setLadder3Max(String ladder3Max) {
        this.ladder3Max = ladder3Max;
    }

    public void setLadder3Rate(String ladder3Rate) {
        this.ladder3Rate = ladder3Rate;
    }

    public void setLadder4Max(String ladder4Max) {
        this.ladder4Max = ladder4Max;
    }

    public void setLadder4Rate(String ladder4Rate) {
        this.ladder4Rate = ladder4Rate;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setMerCapping(String merCapping) {
        this.merCapping = merCapping;
    }

    public void setPerFixCost(double perFixCost) {
        this.perFixCost = perFixCost;
    }

    public void setPerFixIncome(String perFixIncome) {
        this.perFixIncome = perFixIncome;
    }

    public void setPerFixInrate(String perFixInrate) {
        this.perFixInrate = perFixInrate;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public void setProfitTypeZh(String profitTypeZh) {
        this.profitTypeZh = profitTypeZh;
    }

    public void setSafeLine(String safeLine) {
        this.safeLine = safeLine;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setShareProfitPercent(int shareProfitPercent) {
        this.shareProfitPercent = shareProfitPercent;
    }

    public void setShareSet(String shareSet) {
        this.shareSet = shareSet;
    }

    public void setUpCapping(String upCapping) {
        this.upCapping = upCapping;
    }
}
