/*
 * A bank_name and cnaps_no pair set once in the constructor. It has no setters, so both values
 * stay fixed after construction, and it is Serializable so it can be passed as a unit.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class BankInfo implements Serializable {

    private String bank_name;
    private String cnaps_no;

    public BankInfo(String bank_name, String cnaps_no) {
        this.bank_name = bank_name;
        this.cnaps_no = cnaps_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCnaps_no() {
        return cnaps_no;
    }
}
