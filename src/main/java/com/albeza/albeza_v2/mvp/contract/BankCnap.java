/*
 * Loads bank CNAP data from a city, account number, flag and merchant identifiers.
 */
package com.albeza.albeza_v2.mvp.contract;

public interface BankCnap {
    void loadBankCnap(String cityName, String accountNo, String updateFlag, String merchantNo, String acqIntoNo);
}
