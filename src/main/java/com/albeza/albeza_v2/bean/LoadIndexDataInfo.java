/*
 * Home index figures: the total and today's new merchant counts as ints, and the day's summed
 * transaction amount as a double. Each reads 0 when not filled.
 */
package com.albeza.albeza_v2.bean;

public class LoadIndexDataInfo {

    public static class DataBean {

        private int allMerchant;
        private double daySumTransAmount;
        private int todayNewlyMerchant;

        public int getAllMerchant() {
            return allMerchant;
        }

        public double getDaySumTransAmount() {
            return daySumTransAmount;
        }

        public int getTodayNewlyMerchant() {
            return todayNewlyMerchant;
        }
    }
}
