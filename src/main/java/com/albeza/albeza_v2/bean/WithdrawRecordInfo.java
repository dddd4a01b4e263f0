/*
 * Wraps a list of withdrawal record rows, all held as strings. DataBean holds the list and
 * ListBean is one row. The only setter is for iconUrl, so every other value stays as it was filled
 * in from outside this class.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class WithdrawRecordInfo {

    public static class DataBean {

        /**
         * Starts null and has no setter here, so an empty or missing list must be checked for null
         * before it is iterated.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One record row. The amount, status and time are strings, so any sorting or arithmetic
         * needs an explicit parse by the caller.
         */
        public static class ListBean {

            private String bank_code;
            private String create_time;
            private String iconUrl;
            private String reason;
            private String settle_account_name;
            private String settle_account_no;
            private String settle_amount;
            private String settle_status;

            public String getBank_code() {
                return bank_code;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getReason() {
                return reason;
            }

            public String getSettle_account_name() {
                return settle_account_name;
            }

            public String getSettle_account_no() {
                return settle_account_no;
            }

            public String getSettle_amount() {
                return settle_amount;
            }

            public String getSettle_status() {
                return settle_status;
            }

            /**
             * iconUrl is the only writable value, so a caller can attach an icon to a row after it
             * has been filled.
             */
            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }
        }
    }
}
