/*
 * Holds eight agent, merchant and trade figures as read-only text in a nested DataBean; the outer
 * class only scopes that type.
 */
package com.albeza.albeza_v2.bean;

public class ThreeDatasInfo {

    public static class DataBean {

        /**
         * All eight are Strings, counts included, so a caller must parse them before doing
         * arithmetic. Nothing in the class writes them, so an unset field stays null and fails
         * that parse.
         */
        private String currentMonthAddAgentNum;
        private String currentMonthAddMerchantNum;
        private String currentMonthTradeCount;
        private String currentMonthTradeSum;
        private String totalAgentNum;
        private String totalMerchantNum;
        private String yesterdayAddMerchantNum;
        private String yesterdayTradeSum;

        public String getCurrentMonthAddAgentNum() {
            return currentMonthAddAgentNum;
        }

        public String getCurrentMonthAddMerchantNum() {
            return currentMonthAddMerchantNum;
        }

        public String getCurrentMonthTradeCount() {
            return currentMonthTradeCount;
        }

        public String getCurrentMonthTradeSum() {
            return currentMonthTradeSum;
        }

        public String getTotalAgentNum() {
            return totalAgentNum;
        }

        public String getTotalMerchantNum() {
            return totalMerchantNum;
        }

        public String getYesterdayAddMerchantNum() {
            return yesterdayAddMerchantNum;
        }

        public String getYesterdayTradeSum() {
            return yesterdayTradeSum;
        }
    }
}
