/*
 * Holds a bpId and bpName pair as read-only strings.
 */
package com.albeza.albeza_v2.bean;

public class ProductInfo {

    private String bpId;
    private String bpName;

    public String getBpId() {
        return bpId;
    }

    public String getBpName() {
        return bpName;
    }
}
