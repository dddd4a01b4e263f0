package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class Add_AgentInfo implements Serializable {

    private String mobilephone;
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
}
