/*
 * Holds a file name and URL pair as read-only strings.
 */
package com.albeza.albeza_v2.bean;

public class ShowBill {

    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
