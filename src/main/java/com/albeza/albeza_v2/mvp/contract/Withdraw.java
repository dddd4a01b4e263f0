/*
 * Three withdrawal calls: load by select type, load the result with a password, and submit a card
 * with an amount.
 */
package com.albeza.albeza_v2.mvp.contract;

public interface Withdraw {
    void loadWithdrawCash(String selectType);

    void loadWithdrawResult(String cashPassword);

    void submitBindCard(String cardId, String selectType, String cashPassword, String money, String idCardNo);
}
