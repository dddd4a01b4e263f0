/*
 * Collects agent details, region fields and an account record through setters, and is Serializable
 * so it can be passed whole. Only mobilephone has a getter. Every other field is write-only within
 * this class, so its value can be read back only by reflection or serialization.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class Add_AgentInfo implements Serializable {

    /**
     * Fields fall into agent identity and contact, then agent location, then account and bank
     * details. The setters store values exactly as given, with no trimming or checks, so empty or
     * null strings pass straight through.
     */
    private String agentName;
    private String email;
    private String mobilephone;
    private String saleName;
    private String agentProvince;
    private String agentCity;
    private String agentArea;
    private String address;
    private String accountCity;
    private String accountName;
    private String accountNo;
    private String accountProvince;
    private String accountType;
    private String bankName;
    private String cnapsNo;
    private String idCardNo;
    private String subBank;

    public String getMobilephone() {
        return mobilephone;
    }

    public void setAccountCity(String accountCity) {
        this.accountCity = accountCity;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountProvince(String accountProvince) {
        this.accountProvince = accountProvince;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCnapsNo(String cnapsNo) {
        this.cnapsNo = cnapsNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The same field returned by getMobilephone, so a value set here is the one value code can
     * read back directly.
     */
    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public void setAgentProvince(String agentProvince) {
        this.agentProvince = agentProvince;
    }

    public void setAgentCity(String agentCity) {
        this.agentCity = agentCity;
    }

    public void setAgentArea(String agentArea) {
        this.agentArea = agentArea;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
