/*
 * Wraps a list of merchant entries in DataBean. Each ListBean row has a merchant name, number and
 * phone, a bp_id and bp_name, an sn, a creation time, examination opinions, and a status given
 * both as a code and as status_zh text.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class MerInfo {

    public static class DataBean {

        /**
         * This is null, not empty, when no list was filled.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String bp_id;
            private String bp_name;
            private String create_time;
            private String examination_opinions;
            private String merchant_name;
            private String merchant_no;
            private String mobilephone;
            private String sn;
            /**
             * status is the code to branch on and status_zh is the text to show. Nothing here
             * keeps the two consistent.
             */
            private String status;
            private String status_zh;

            public String getBp_id() {
                return bp_id;
            }

            public String getBp_name() {
                return bp_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getExamination_opinions() {
                return examination_opinions;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getMerchant_no() {
                return merchant_no;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getSn() {
                return sn;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_zh() {
                return status_zh;
            }
        }
    }
}
