/*
 * A minimal merchant match for a filter: a name and number pair, both read-only strings that are
 * null unless filled.
 */
package com.albeza.albeza_v2.bean;

public class MerFilterInfo {

    public static class DataBean {

        private String merchant_name;
        private String merchant_no;

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMerchant_no() {
            return merchant_no;
        }
    }
}
