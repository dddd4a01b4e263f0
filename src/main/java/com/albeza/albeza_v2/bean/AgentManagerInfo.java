/*
 * Wraps a list of agents, each with a name, number, link, contact, status, parentId, an int
 * openFloor9Points and a directChild flag. All of these fields are read-only here.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class AgentManagerInfo {

    public static class DataBean {

        /**
         * Null unless filled reflectively. Iterate only after a null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String agentName;
            private String agentNo;
            private String convertLink;
            private String linkName;
            private String mobilephone;
            /**
             * An int that reads 0 when absent, so a missing value and an explicit zero look the
             * same.
             */
            private int openFloor9Points;
            private String parentId;
            private String status;
            /**
             * False by default, so an entry lacking this value reads as not a direct child.
             */
            private boolean directChild;

            public String getAgentName() {
                return agentName;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getConvertLink() {
                return convertLink;
            }

            public String getLinkName() {
                return linkName;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public int getOpenFloor9Points() {
                return openFloor9Points;
            }

            public String getParentId() {
                return parentId;
            }

            public String getStatus() {
                return status;
            }

            public boolean isDirectChild() {
                return directChild;
            }
        }
    }
}
