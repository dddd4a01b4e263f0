/*
 * Holds income figures: a running total and today's amount as doubles, plus a list of per-entry
 * rows whose amounts, status and time are text.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class TransactionIncomeInfo {

    public static class DataBean {

        /**
         * Both totals are doubles defaulting to 0.0, so unset and zero look alike, and neither is
         * computed from the list.
         */
        private double accumulated_income;
        private List<ListBean> list;
        private double today_income;

        public double getAccumulated_income() {
            return accumulated_income;
        }

        public List<ListBean> getList() {
            return list;
        }

        public double getToday_income() {
            return today_income;
        }

        public static class ListBean {

            private String create_time;
            private String mobile;
            /**
             * share_amount and trans_amount are Strings, unlike the double totals, so summing rows
             * needs parsing first.
             */
            private String share_amount;
            private String share_status;
            private String trans_amount;

            public String getCreate_time() {
                return create_time;
            }

            public String getMobile() {
                return mobile;
            }

            public String getShare_amount() {
                return share_amount;
            }

            public String getShare_status() {
                return share_status;
            }

            public String getTrans_amount() {
                return trans_amount;
            }
        }
    }
}
