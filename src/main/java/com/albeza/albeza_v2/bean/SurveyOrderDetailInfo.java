/*
 * Bundles the detail of one survey order: a SurveyOrderDetailBean with order, transaction, agent
 * and status fields, a ReplyDetailBean with the reply made to it, and a boolean flag. Both beans
 * use the same PicsListBean type for their pictures. Every field is read-only through getters.
 * Amounts, counts and times are all held as strings, and nothing here parses or cross-checks them.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class SurveyOrderDetailInfo {

    private ReplyDetailBean replyDetail;
    private SurveyOrderDetailBean surveyOrderDetail;
    /**
     * Defaults to false when never set, which cannot be told apart from an explicit false.
     */
    private boolean flag;

    public ReplyDetailBean getReplyDetail() {
        return replyDetail;
    }

    public SurveyOrderDetailBean getSurveyOrderDetail() {
        return surveyOrderDetail;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Serializable, unlike the outer class and SurveyOrderDetailBean, so it can be serialized on
     * its own. Serialization also writes its picsList, which works because PicsListBean is
     * Serializable, provided the list object itself is serializable too.
     */
    public static class ReplyDetailBean implements Serializable {

        private String card_person_mobile;
        private String card_person_name;
        private String city;
        private String create_time;
        private String mer_mobile;
        private String mer_name;
        /**
         * Uses the nested picture type of SurveyOrderDetailBean rather than its own, so any change
         * to that PicsListBean affects both beans.
         */
        private List<SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean> picsList;
        private String province;
        private String real_name;
        /**
         * Held as text, so arithmetic needs parsing first, and Integer.parseInt throws
         * NumberFormatException on null or non-numeric input.
         */
        private String reply_record_count;
        private String reply_remark;
        private String reply_result;
        /**
         * reply_result has a companion reply_result_value, as deal_status and reply_status do in
         * SurveyOrderDetailBean; each pair is stored independently, so nothing keeps the two in
         * step.
         */
        private String reply_result_value;
        private String trans_address;

        public String getCard_person_mobile() {
            return card_person_mobile;
        }

        public String getCard_person_name() {
            return card_person_name;
        }

        public String getCity() {
            return city;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMer_mobile() {
            return mer_mobile;
        }

        public String getMer_name() {
            return mer_name;
        }

        public List<SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean> getPicsList() {
            return picsList;
        }

        public String getProvince() {
            return province;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getReply_record_count() {
            return reply_record_count;
        }

        public String getReply_remark() {
            return reply_remark;
        }

        public String getReply_result() {
            return reply_result;
        }

        public String getReply_result_value() {
            return reply_result_value;
        }

        public String getTrans_address() {
            return trans_address;
        }
    }

    public static class SurveyOrderDetailBean {

        private String acq_reference_no;
        private String agent_name;
        private String agent_node;
        /**
         * amount and trans_amount are separate strings, and no relation between them is enforced.
         */
        private String amount;
        private String create_time;
        private String deal_remark;
        private String deal_status;
        private String deal_status_value;
        private String merchant_no;
        private String order_service_code;
        private String order_type_code;
        private String pay_method;
        private List<PicsListBean> picsList;
        private String reply_end_time;
        private String reply_status;
        private String reply_status_value;
        private String trans_account_no;
        private String trans_amount;
        private String trans_order_no;
        private String trans_status;
        private String urge_num;

        public String getAcq_reference_no() {
            return acq_reference_no;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_node() {
            return agent_node;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDeal_remark() {
            return deal_remark;
        }

        public String getDeal_status() {
            return deal_status;
        }

        public String getDeal_status_value() {
            return deal_status_value;
        }

        public String getMerchant_no() {
            return merchant_no;
        }

        public String getOrder_service_code() {
            return order_service_code;
        }

        public String getOrder_type_code() {
            return order_type_code;
        }

        public String getPay_method() {
            return pay_method;
        }

        public List<PicsListBean> getPicsList() {
            return picsList;
        }

        public String getReply_end_time() {
            return reply_end_time;
        }

        public String getReply_status() {
            return reply_status;
        }

        public String getReply_status_value() {
            return reply_status_value;
        }

        public String getTrans_account_no() {
            return trans_account_no;
        }

        public String getTrans_amount() {
            return trans_amount;
        }

        public String getTrans_order_no() {
            return trans_order_no;
        }

        public String getTrans_status() {
            return trans_status;
        }

        public String getUrge_num() {
            return urge_num;
        }

        /**
         * Being Serializable lets a ReplyDetailBean that holds these pictures be serialized; each
         * picture carries only a name and an aliYunUrl string.
         */
        public static class PicsListBean implements Serializable {

            private String aliYunUrl;
            private String pictureName;

            public String getAliYunUrl() {
                return aliYunUrl;
            }

            public String getPictureName() {
                return pictureName;
            }
        }
    }
}
