/*
 * Read-only payload of one push message: a type, a link, an order number, an acqIntoNo and an
 * ownStatus, all strings that are null unless filled.
 */
package com.albeza.albeza_v2.bean;

public class JPush {

    private String acqIntoNo;
    private String link;
    private String orderNo;
    private String ownStatus;
    private String type;

    public String getAcqIntoNo() {
        return acqIntoNo;
    }

    public String getLink() {
        return link;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOwnStatus() {
        return ownStatus;
    }

    public String getType() {
        return type;
    }
}
