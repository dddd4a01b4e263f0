/*
 * A bp with its bpId and bpName, plus a list of entries that can replace it, each an id and name
 * pair.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class BpInfo {

    public static class DataBean {

        private String bpId;
        private String bpName;
        /**
         * Null unless filled reflectively. Check for null before iterating.
         */
        private List<CanReplaceBpListBean> canReplaceBpList;

        public String getBpId() {
            return bpId;
        }

        public String getBpName() {
            return bpName;
        }

        public List<CanReplaceBpListBean> getCanReplaceBpList() {
            return canReplaceBpList;
        }

        public static class CanReplaceBpListBean {

            private String bpId;
            private String bpName;

            public String getBpId() {
                return bpId;
            }

            public String getBpName() {
                return bpName;
            }
        }
    }
}
