/*
 * Holds a list of survey order rows, each row a set of read-only strings: reference, account,
 * order and transaction numbers, agent node, merchant number, order type code, creation and reply
 * end times, and deal, reply, transaction and own statuses.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class SurveyOrderInfo {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, which is null until set from outside this class; iterating a
     * null list throws NullPointerException.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String acq_reference_no;
        private String agent_node;
        private String create_time;
        private String deal_status;
        private String merchant_no;
        private String order_no;
        private String order_type_code;
        /**
         * own_status appears only in this row type. The other status fields share names with
         * fields in SelectBySyskeyInfo and SurveyOrderDetailInfo, but no code here links them.
         */
        private String own_status;
        private String reply_end_time;
        private String reply_status;
        private String trans_account_no;
        private String trans_order_no;
        private String trans_status;

        public String getAcq_reference_no() {
            return acq_reference_no;
        }

        public String getAgent_node() {
            return agent_node;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDeal_status() {
            return deal_status;
        }

        public String getMerchant_no() {
            return merchant_no;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_type_code() {
            return order_type_code;
        }

        public String getOwn_status() {
            return own_status;
        }

        public String getReply_end_time() {
            return reply_end_time;
        }

        public String getReply_status() {
            return reply_status;
        }

        public String getTrans_account_no() {
            return trans_account_no;
        }

        public String getTrans_order_no() {
            return trans_order_no;
        }

        public String getTrans_status() {
            return trans_status;
        }
    }
}
