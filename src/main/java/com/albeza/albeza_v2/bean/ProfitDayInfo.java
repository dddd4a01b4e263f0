/*
 * A DataBean carrying one today_income string, exposed read-only.
 */
package com.albeza.albeza_v2.bean;

public class ProfitDayInfo {

    public static class DataBean {

        private String today_income;

        public String getToday_income() {
            return today_income;
        }
    }
}
