/*
 * Holds one transaction order's full detail, among it card, device, merchant fee and rate, amount
 * and time, as serializable read-only text.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class TransOrderDetailInfo {

    /**
     * Serializable without a declared serialVersionUID, so Java derives the version from the class
     * shape. Adding, removing or retyping a field makes earlier serialized copies fail to read
     * back with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field, rate and fee included, is a String that stays null until set from outside
         * the class, so callers that parse numbers must guard against null.
         */
        private String account_no;
        private String card_kind;
        private String card_type_zh;
        private String crad_belong;
        private String device_sn;
        private String merchant_fee;
        private String merchant_name;
        private String merchant_rate;
        private String order_no;
        private String service_name;
        private String trans_amount;
        private String trans_time;
        private String trans_type_zh;

        public String getAccount_no() {
            return account_no;
        }

        public String getCard_kind() {
            return card_kind;
        }

        public String getCard_type_zh() {
            return card_type_zh;
        }

        public String getCrad_belong() {
            return crad_belong;
        }

        public String getDevice_sn() {
            return device_sn;
        }

        public String getMerchant_fee() {
            return merchant_fee;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMerchant_rate() {
            return merchant_rate;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getService_name() {
            return service_name;
        }

        public String getTrans_amount() {
            return trans_amount;
        }

        public String getTrans_time() {
            return trans_time;
        }

        public String getTrans_type_zh() {
            return trans_type_zh;
        }
    }
}
