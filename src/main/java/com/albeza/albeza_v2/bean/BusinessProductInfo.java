/*
 * Declares an empty DataBean with no fields, so it carries no values.
 */
package com.albeza.albeza_v2.bean;

public class BusinessProductInfo {

    public static class DataBean {
    }
}
