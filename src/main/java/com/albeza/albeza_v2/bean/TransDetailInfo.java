/*
 * Holds one page of transaction rows plus an overall amount: DataBean carries the row list and a
 * numeric total, and each PageBeanBean row keeps its fields as text.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class TransDetailInfo {

    public static class DataBean {

        private List<PageBeanBean> pageBean;
        /**
         * As a double this defaults to 0.0, so an unset total reads the same as a real zero. It is
         * stored rather than computed from the rows and need not match their sum.
         */
        private double totalTransAmount;

        public List<PageBeanBean> getPageBean() {
            return pageBean;
        }

        public double getTotalTransAmount() {
            return totalTransAmount;
        }

        public static class PageBeanBean {

            private String hp_type_name;
            private String merchant_name;
            private String order_no;
            private String service_name;
            /**
             * Held as text, unlike the double total, so summing rows needs parsing first.
             */
            private String trans_amount;
            private String trans_status_zh;
            private String trans_time;

            public String getHp_type_name() {
                return hp_type_name;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getService_name() {
                return service_name;
            }

            public String getTrans_amount() {
                return trans_amount;
            }

            public String getTrans_status_zh() {
                return trans_status_zh;
            }

            public String getTrans_time() {
                return trans_time;
            }
        }
    }
}
