/*
 * Pairs overall totals with per-entry rows. DataBean carries four sum fields plus the details
 * list, and each DetailsBean repeats those four sums and adds its own lastUpdateTime. Everything
 * is read-only text, filled from outside the class.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class ThreeDataDetaiIsInfo {

    public static class DataBean {

        private String activatedMerchantSum;
        /**
         * The getter hands back this same list object, so changes made through it change this
         * bean; it is null when never set.
         */
        private List<DetailsBean> details;
        private String merchantSum;
        private String terminalSum;
        /**
         * Nothing here checks that these totals equal the sums over the details rows.
         */
        private String transSum;

        public String getActivatedMerchantSum() {
            return activatedMerchantSum;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public String getMerchantSum() {
            return merchantSum;
        }

        public String getTerminalSum() {
            return terminalSum;
        }

        public String getTransSum() {
            return transSum;
        }

        public static class DetailsBean {

            private String activatedMerchantSum;
            private String lastUpdateTime;
            private String merchantSum;
            private String terminalSum;
            private String transSum;

            public String getActivatedMerchantSum() {
                return activatedMerchantSum;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getMerchantSum() {
                return merchantSum;
            }

            public String getTerminalSum() {
                return terminalSum;
            }

            public String getTransSum() {
                return transSum;
            }
        }
    }
}
