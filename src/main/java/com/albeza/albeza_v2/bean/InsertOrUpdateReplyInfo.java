/*
 * Reply to an insert-or-update call: a message and a continueCommit flag that is false unless
 * filled.
 */
package com.albeza.albeza_v2.bean;

public class InsertOrUpdateReplyInfo {

    private String msg;
    private boolean continueCommit;

    public String getMsg() {
        return msg;
    }

    public boolean isContinueCommit() {
        return continueCommit;
    }
}
