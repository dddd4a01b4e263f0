/*
 * One operation: look up a bank name by account number.
 */
package com.albeza.albeza_v2.mvp.contract;

public interface BankName {
    void queryBankName(String accountNo);
}
