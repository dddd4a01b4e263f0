/*
 * Result of a login. DataBean carries the agent identity (level, name, number, node, OEM value,
 * top-level agent number and level id, and the parent, team and user ids) together with the login
 * token, user name, phone, password, manage value and account lock data. All of these are
 * read-only strings.
 */
package com.albeza.albeza_v2.bean;

public class LoginInfo {

    public static class DataBean {

        private String agentLevel;
        private String agentName;
        private String agentNo;
        private String agentNode;
        private String agentOem;
        private String lockTime;
        private String loginToken;
        private String manage;
        private String mobilePhone;
        private String oneAgentNo;
        private String oneLevelId;
        /**
         * Every id here is a String, so compare ids with equals, not ==.
         */
        private String parentId;
        private String password;
        private String teamId;
        private String userId;
        private String userName;
        /**
         * wrongPasswordCount and lockTime are strings. A caller that compares the count with a
         * limit must parse it first, and Integer.parseInt throws NumberFormatException on a null
         * or empty value.
         */
        private String wrongPasswordCount;

        public String getAgentLevel() {
            return agentLevel;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public String getAgentNode() {
            return agentNode;
        }

        public String getAgentOem() {
            return agentOem;
        }

        public String getLockTime() {
            return lockTime;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getManage() {
            return manage;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOneAgentNo() {
            return oneAgentNo;
        }

        public String getOneLevelId() {
            return oneLevelId;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPassword() {
            return password;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getWrongPasswordCount() {
            return wrongPasswordCount;
        }
    }
}
