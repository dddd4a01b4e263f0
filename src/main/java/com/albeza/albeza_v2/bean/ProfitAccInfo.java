/*
 * Describes account movements in a DataBean: income and outcome totals, plus a detail_list whose
 * entries hold an avali_balance, a record amount, a summary and a transaction time.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class ProfitAccInfo {

    public static class DataBean {

        private List<DetailListBean> detail_list;
        /**
         * Amounts here and in DetailListBean are strings, so summing them requires parsing, and
         * new BigDecimal throws NumberFormatException on non-numeric text.
         */
        private String income;
        private String outcome;

        public List<DetailListBean> getDetail_list() {
            return detail_list;
        }

        public String getIncome() {
            return income;
        }

        public String getOutcome() {
            return outcome;
        }

        public static class DetailListBean {

            private String avali_balance;
            private String record_amount;
            private String summary_info;
            private String trans_time;

            public String getAvali_balance() {
                return avali_balance;
            }

            public String getRecord_amount() {
                return record_amount;
            }

            public String getSummary_info() {
                return summary_info;
            }

            public String getTrans_time() {
                return trans_time;
            }
        }
    }
}
