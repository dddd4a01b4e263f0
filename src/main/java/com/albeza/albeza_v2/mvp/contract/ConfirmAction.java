/*
 * A single confirmAction call with no arguments and no result.
 */
package com.albeza.albeza_v2.mvp.contract;

public interface ConfirmAction {
    void confirmAction();
}
