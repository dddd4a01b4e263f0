/*
 * Read-only view of one agent: name, link name, contact details, area, status and an account
 * record. All twelve fields are Strings with getters only, so any value is null unless filled
 * reflectively.
 */
package com.albeza.albeza_v2.bean;

public class AgentBaseInfo {

    public static class DataBean {

        /**
         * accountName, accountNo, accountType, bankName, cnapsNo and idCardNo match fields that
         * Add_AgentInfo accepts through setters. This class has no accountCity, accountProvince or
         * subBank.
         */
        private String accountName;
        private String accountNo;
        private String accountType;
        private String agentArea;
        private String agentName;
        private String bankName;
        private String cnapsNo;
        private String email;
        private String idCardNo;
        private String linkName;
        private String mobilephone;
        private String status;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAgentArea() {
            return agentArea;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCnapsNo() {
            return cnapsNo;
        }

        public String getEmail() {
            return email;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getStatus() {
            return status;
        }
    }
}
