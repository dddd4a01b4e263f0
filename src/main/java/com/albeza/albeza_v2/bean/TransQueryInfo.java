/*
 * Carries a set of transaction search criteria that code fills in and reads back through plain
 * getters and setters. Most criteria come as code-and-partner pairs, and ranges come as min/max
 * amounts and start/end times, all held as text. The class is Serializable, so an instance can be
 * written out whole, provided its list contents serialize too. No setter checks or links any
 * value, so keeping them consistent is the caller's job.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the derived one changes whenever a field is added, removed
 * or retyped, and instances serialized before such a change then fail to deserialize.
 */
public class TransQueryInfo implements Serializable {

    /**
     * Every field starts null and stays null until its setter runs; none has a default.
     */
    private String accountNo;
    private String agentName;
    private String agentNo;
    private String bpId;
    private String bpName;
    /**
     * Each pair (cardType/cardTypeName, payMethod/payMethodStr, settleStatus/settleStatusStr,
     * transStatus/transStatusName, merchantKey/merchantKeyStr, entryTeam/entryTeamName,
     * teamId/teamName, bpId/bpName, agentNo/agentName) is two unrelated fields. Setting one never
     * touches the other, so after setCardType("2"), getCardTypeName() still returns whatever it
     * held before.
     */
    private String cardType;
    private String cardTypeName;
    private String deviceSn;
    /**
     * Start and end times hold whatever text is set; nothing compares them, so an end before the
     * start is kept as given.
     */
    private String endCreateTime;
    private String entryTeam;
    private String entryTeamName;
    /**
     * Amounts are text, so "100" and "100.00" are different values here, and comparing min with
     * max needs parsing.
     */
    private String maxTransAmount;
    private String merchantKey;
    private String merchantKeyStr;
    private String minTransAmount;
    private String mobileNo;
    private String orderNo;
    private String payMethod;
    private String payMethodStr;
    private String settleStatus;
    private String settleStatusStr;
    private String startCreateTime;
    private String teamId;
    private String teamName;
    /**
     * The getter returns, and the setter stores, this same list object, so later changes to it
     * through either side show up here. Serializing the query succeeds only if the list and its
     * entries are serializable.
     */
    private List<AgentTeamsInfo.TeamEntryBean> team_entry;
    private String transStatus;
    private String transStatusName;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public String getBpId() {
        return bpId;
    }

    public String getBpName() {
        return bpName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getEndCreateTime() {
        return endCreateTime;
    }

    public String getEntryTeam() {
        return entryTeam;
    }

    public String getEntryTeamName() {
        return entryTeamName;
    }

    public String getMaxTransAmount() {
        return maxTransAmount;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getMerchantKeyStr() {
        return merchantKeyStr;
    }

    public String getMinTransAmount() {
        return minTransAmount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayMethodStr() {
        return payMethodStr;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getSettleStatusStr() {
        return settleStatusStr;
    }

    public String getStartCreateTime() {
        return startCreateTime;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public List<AgentTeamsInfo.TeamEntryBean> getTeam_entry() {
        return team_entry;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public String getTransStatusName() {
        return transStatusName;
    }

    /**
     * Setters accept any value, null included, and return void, so they cannot be chained.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setBpId(String bpId) {
        this.bpId = bpId;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setEndCreateTime(String endCreateTime) {
        this.endCreateTime = endCreateTime;
    }

    public void setEntryTeam(String entryTeam) {
        this.entryTeam = entryTeam;
    }

    public void setEntryTeamName(String entryTeamName) {
        this.entryTeamName = entryTeamName;
    }

    public void setMaxTransAmount(String maxTransAmount) {
        this.maxTransAmount = maxTransAmount;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public void setMerchantKeyStr(String merchantKeyStr) {
        this.merchantKeyStr = merchantKeyStr;
    }

    public void setMinTransAmount(String minTransAmount) {
        this.minTransAmount = minTransAmount;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethodStr(String payMethodStr) {
        this.payMethodStr = payMethodStr;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public void setSettleStatusStr(String settleStatusStr) {
        this.settleStatusStr = settleStatusStr;
    }

    public void setStartCreateTime(String startCreateTime) {
        this.startCreateTime = startCreateTime;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeam_entry(List<AgentTeamsInfo.TeamEntryBean> team_entry) {
        this.team_entry = team_entry;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public void setTransStatusName(String transStatusName) {
        this.transStatusName = transStatusName;
    }
}
