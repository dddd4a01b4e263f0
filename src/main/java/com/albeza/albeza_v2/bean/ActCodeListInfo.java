/*
 * Carries one page of PageDataBean entries along with two int counts and a boolean flag. Only
 * PageDataBean is Serializable, so a single entry can be passed on by itself but DataBean cannot.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class ActCodeListInfo {

    public static class DataBean {

        private int canRecoveryNfcActivationCount;
        private boolean canRecoveryParentCode;
        private int canRecoveryParentCodeCount;
        /**
         * Null unless filled reflectively. Check it before iterating.
         */
        private List<PageDataBean> pageData;

        public int getCanRecoveryNfcActivationCount() {
            return canRecoveryNfcActivationCount;
        }

        public boolean getCanRecoveryParentCode() {
            return canRecoveryParentCode;
        }

        public int getCanRecoveryParentCodeCount() {
            return canRecoveryParentCodeCount;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public static class PageDataBean implements Serializable {

            private String agentName;
            private String id;
            private String parentId;
            private String publicFlag;
            private String status;
            /**
             * The only field with a setter. It defaults to false and changes only through
             * setCheck, so it can hold per-entry selection while the other fields stay as
             * received.
             */
            private boolean check;

            public String getAgentName() {
                return agentName;
            }

            public String getId() {
                return id;
            }

            public String getParentId() {
                return parentId;
            }

            public String getPublicFlag() {
                return publicFlag;
            }

            public String getStatus() {
                return status;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
