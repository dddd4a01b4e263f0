/*
 * Holds four amount figures as read-only strings in a DataBean: accumulated_income,
 * activity_subsidy, month_income and share_account. None of them is checked or parsed here, and
 * each getter returns null until the field is set from outside.
 */
package com.albeza.albeza_v2.bean;

public class ProfitBalanceInfo {

    public static class DataBean {

        private String accumulated_income;
        private String activity_subsidy;
        private String month_income;
        private String share_account;

        public String getAccumulated_income() {
            return accumulated_income;
        }

        public String getActivity_subsidy() {
            return activity_subsidy;
        }

        public String getMonth_income() {
            return month_income;
        }

        public String getShare_account() {
            return share_account;
        }
    }
}
