/*
 * One merchant row for a management list: name, number, phone and transaction money as strings,
 * plus a directMerchant flag that reads false when not filled. transMoney must be parsed before
 * any arithmetic.
 */
package com.albeza.albeza_v2.bean;

public class MerchantManagerInfo {

    public static class DataBean {

        private String merchantName;
        private String merchantNo;
        private String mobilePhone;
        private String transMoney;
        private boolean directMerchant;

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getTransMoney() {
            return transMoney;
        }

        public boolean isDirectMerchant() {
            return directMerchant;
        }
    }
}
