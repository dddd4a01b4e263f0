/*
 * Read-only holder for achievement figures: DataBean pairs a key string with a ValueBean of int
 * counts and double amounts. Nothing in this file sets any field, so values come from reflective
 * filling or stay at their defaults, null for key and value and 0 for the numbers.
 */
package com.albeza.albeza_v2.bean;

public class AchievementDetailInfo {

    public static class DataBean {

        private String key;
        private ValueBean value;

        public String getKey() {
            return key;
        }

        /**
         * May be null, so check it before calling ValueBean getters.
         */
        public ValueBean getValue() {
            return value;
        }

        public static class ValueBean {

            private int activedMerCount;
            private int addAgentCount;
            private int addMerCount;
            private double noCardOrderAmount;
            private int noCardOrderCount;
            private double posOrderAmount;
            private int posOrderCount;
            /**
             * A stored value; nothing here computes it from the pos, noCard and yun amounts, so
             * the parts need not add up to it.
             */
            private double totalOrderAmount;
            private int totalOrderCount;
            private double yunOrderAmount;
            private int yunOrderCount;

            public int getActivedMerCount() {
                return activedMerCount;
            }

            public int getAddAgentCount() {
                return addAgentCount;
            }

            public int getAddMerCount() {
                return addMerCount;
            }

            public double getNoCardOrderAmount() {
                return noCardOrderAmount;
            }

            public int getNoCardOrderCount() {
                return noCardOrderCount;
            }

            public double getPosOrderAmount() {
                return posOrderAmount;
            }

            public int getPosOrderCount() {
                return posOrderCount;
            }

            public double getTotalOrderAmount() {
                return totalOrderAmount;
            }

            public int getTotalOrderCount() {
                return totalOrderCount;
            }

            public double getYunOrderAmount() {
                return yunOrderAmount;
            }

            public int getYunOrderCount() {
                return yunOrderCount;
            }
        }
    }
}
