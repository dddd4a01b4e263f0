/*
 * Groups monthly statistics in a DataBean: an agent count, merchant active and total counts,
 * current-month and six-month transaction sums as doubles, and separate current-month agent and
 * merchant figures. All fields are read-only through getters and keep their defaults of 0, 0.0 or
 * null until set from outside these classes.
 */
package com.albeza.albeza_v2.bean;

public class MonthSumTransAmountInfo {

    public static class DataBean {

        private int allAgentCount;
        private AllMerchantBean allMerchant;
        /**
         * Stored as double, so sums carry binary floating-point rounding; adding 0.1 and 0.2 this
         * way gives 0.30000000000000004, not 0.3.
         */
        private double currMonthSumTransAmount;
        private CurrentMonthAgentBean currentMonthAgent;
        private CurrentMonthMerchantBean currentMonthMerchant;
        private double sixMonthSumTransAmount;

        public int getAllAgentCount() {
            return allAgentCount;
        }

        public AllMerchantBean getAllMerchant() {
            return allMerchant;
        }

        public double getCurrMonthSumTransAmount() {
            return currMonthSumTransAmount;
        }

        public CurrentMonthAgentBean getCurrentMonthAgent() {
            return currentMonthAgent;
        }

        public CurrentMonthMerchantBean getCurrentMonthMerchant() {
            return currentMonthMerchant;
        }

        public double getSixMonthSumTransAmount() {
            return sixMonthSumTransAmount;
        }

        public static class AllMerchantBean {

            private int activeNumber;
            private int total;

            public int getActiveNumber() {
                return activeNumber;
            }

            public int getTotal() {
                return total;
            }
        }

        /**
         * Has the same shape as CurrentMonthMerchantBean, a text rate with an int total, but it is
         * a separate type, so one cannot be passed where the other is expected.
         */
        public static class CurrentMonthAgentBean {

            private String rate;
            private int total;

            public String getRate() {
                return rate;
            }

            public int getTotal() {
                return total;
            }
        }

        public static class CurrentMonthMerchantBean {

            private String rate;
            private int total;

            public String getRate() {
                return rate;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
