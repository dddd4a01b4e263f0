/*
 * One operation: load the card info for a card id.
 */
package com.albeza.albeza_v2.mvp.contract;

public interface CardInfo {
    void loadCardInfo(String cardId);
}
