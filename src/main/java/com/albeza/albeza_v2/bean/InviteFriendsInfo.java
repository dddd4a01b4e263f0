/*
 * Summarises invitation rewards. DataBean holds today's and accumulated income as doubles, plus a
 * list of ListBean rows. Each row carries a merchant number, a phone number, an account status
 * text, a creation time and a prize amount as strings.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class InviteFriendsInfo {

    public static class DataBean {

        /**
         * The income totals are binary doubles, so a sum such as 0.1 + 0.2 gives
         * 0.30000000000000004; format them before display. A missing value reads as 0.0, not null.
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

            private String account_status_zh;
            private String create_time;
            private String merchant_no;
            private String mobile_phone;
            private String prizes_amount;

            public String getAccount_status_zh() {
                return account_status_zh;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMerchant_no() {
                return merchant_no;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public String getPrizes_amount() {
                return prizes_amount;
            }
        }
    }
}
