/*
 * Carries a list of terminal application records in a DataBean. Each record holds the address, the
 * merchant name, number and phone, a bp_name, an sn, creation and update times, a remark, a
 * need_operation value, and two agent number and name pairs, one suffixed _one and one _parent.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class TerminalApplyRecordInfo {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String address;
            private String agent_name_one;
            private String agent_name_parent;
            /**
             * Each agent number is held in a field separate from its name, and nothing ties
             * agent_no_one to agent_name_one, so the two can disagree.
             */
            private String agent_no_one;
            private String agent_no_parent;
            private String bp_name;
            private String create_time;
            /**
             * id and status are ints, so when unset they read as 0, which cannot be told apart
             * from a record whose real value is 0.
             */
            private int id;
            private String merchant_name;
            private String merchant_no;
            private String mobilephone;
            /**
             * need_operation is text rather than a boolean, so no fixed set of values is enforced.
             */
            private String need_operation;
            private String remark;
            private String sn;
            private int status;
            private String update_time;

            public String getAddress() {
                return address;
            }

            public String getAgent_name_one() {
                return agent_name_one;
            }

            public String getAgent_name_parent() {
                return agent_name_parent;
            }

            public String getAgent_no_one() {
                return agent_no_one;
            }

            public String getAgent_no_parent() {
                return agent_no_parent;
            }

            public String getBp_name() {
                return bp_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getMerchant_no() {
                return merchant_no;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getNeed_operation() {
                return need_operation;
            }

            public String getRemark() {
                return remark;
            }

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
