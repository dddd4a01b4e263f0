/*
 * Wraps a single bank name string exposed through a read-only getter.
 */
package com.albeza.albeza_v2.bean;

public class OpenBankNameInfo {

    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
