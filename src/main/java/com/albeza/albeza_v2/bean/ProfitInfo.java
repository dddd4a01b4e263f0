/*
 * The DataBean declares no members, so an instance holds no state at all.
 */
package com.albeza.albeza_v2.bean;

public class ProfitInfo {

    public static class DataBean {
    }
}
