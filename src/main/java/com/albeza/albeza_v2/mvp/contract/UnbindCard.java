/*
 * One operation: unbind the card with the given id.
 */
package com.albeza.albeza_v2.mvp.contract;

public interface UnbindCard {
    void unbindCard(String cardId);
}
