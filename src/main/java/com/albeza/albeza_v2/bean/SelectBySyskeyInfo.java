/*
 * Collects query criteria in one Serializable object: merchant, reference, order and account
 * numbers, agent name and node, order service and type codes, pay method, statuses, a flag, and
 * two time ranges, each given by a start and an end string. Every field has a plain getter and
 * setter, so callers build the object up field by field. No field is required, and unset fields
 * stay null.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the default one is computed from the class shape; adding or
 * removing fields changes it and stops older serialized copies from being read.
 */
public class SelectBySyskeyInfo implements Serializable {

    private String acq_merchant_no;
    private String acq_reference_no;
    private String agent_issue_deal_status;
    private String agent_name;
    private String agent_node;
    /**
     * The range bounds are plain strings, so nothing here checks that a start precedes its end or
     * that either parses as a time; a start later than its end is stored as given.
     */
    private String create_time_end;
    private String create_time_start;
    /**
     * flag is a free string, and no fixed set of values is enforced here.
     */
    private String flag;
    private String order_no;
    private String order_service_code;
    private String order_type_code;
    private String pay_method;
    private String reply_end_time_end;
    private String reply_end_time_start;
    private String reply_status;
    private String trans_account_no;
    private String trans_status;

    public String getAcq_merchant_no() {
        return acq_merchant_no;
    }

    public String getAcq_reference_no() {
        return acq_reference_no;
    }

    public String getAgent_issue_deal_status() {
        return agent_issue_deal_status;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getAgent_node() {
        return agent_node;
    }

    public String getCreate_time_end() {
        return create_time_end;
    }

    public String getCreate_time_start() {
        return create_time_start;
    }

    public String getFlag() {
        return flag;
    }

    public String getOrder_no() {
        return order_no;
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

    public String getReply_end_time_end() {
        return reply_end_time_end;
    }

    public String getReply_end_time_start() {
        return reply_end_time_start;
    }

    public String getReply_status() {
        return reply_status;
    }

    public String getTrans_account_no() {
        return trans_account_no;
    }

    public String getTrans_status() {
        return trans_status;
    }

    /**
     * Setters do no validation or trimming, so null, empty or padded text is kept exactly and
     * later returned by the matching getter.
     */
    public void setAcq_merchant_no(String acq_merchant_no) {
        this.acq_merchant_no = acq_merchant_no;
    }

    public void setAcq_reference_no(String acq_reference_no) {
        this.acq_reference_no = acq_reference_no;
    }

    public void setAgent_issue_deal_status(String agent_issue_deal_status) {
        this.agent_issue_deal_status = agent_issue_deal_status;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public void setAgent_node(String agent_node) {
        this.agent_node = agent_node;
    }

    public void setCreate_time_end(String create_time_end) {
        this.create_time_end = create_time_end;
    }

    public void setCreate_time_start(String create_time_start) {
        this.create_time_start = create_time_start;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_service_code(String order_service_code) {
        this.order_service_code = order_service_code;
    }

    public void setOrder_type_code(String order_type_code) {
        this.order_type_code = order_type_code;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setReply_end_time_end(String reply_end_time_end) {
        this.reply_end_time_end = reply_end_time_end;
    }

    public void setReply_end_time_start(String reply_end_time_start) {
        this.reply_end_time_start = reply_end_time_start;
    }

    public void setReply_status(String reply_status) {
        this.reply_status = reply_status;
    }

    public void setTrans_account_no(String trans_account_no) {
        this.trans_account_no = trans_account_no;
    }

    public void setTrans_status(String trans_status) {
        this.trans_status = trans_status;
    }
}
