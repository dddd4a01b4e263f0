/*
 * Carries one warning entry as read-only strings: an id, a count, an image, a title, a type and a
 * URL.
 */
package com.albeza.albeza_v2.bean;

public class MerchantWarning {

    private String id;
    /**
     * Named waringCount, and its getter matches that name; the count is held as text, so any
     * arithmetic needs parsing first.
     */
    private String waringCount;
    private String warningImg;
    private String warningTitle;
    private String warningType;
    private String warningUrl;

    public String getId() {
        return id;
    }

    public String getWaringCount() {
        return waringCount;
    }

    public String getWarningImg() {
        return warningImg;
    }

    public String getWarningTitle() {
        return warningTitle;
    }

    public String getWarningType() {
        return warningType;
    }

    public String getWarningUrl() {
        return warningUrl;
    }
}
