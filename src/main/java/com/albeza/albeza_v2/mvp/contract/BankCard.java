/*
 * One operation with no arguments: load the bank cards.
 */
package com.albeza.albeza_v2.mvp.contract;

public interface BankCard {
    void loadBankCards();
}
