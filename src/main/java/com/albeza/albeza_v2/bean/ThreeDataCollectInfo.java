/*
 * Holds five summary figures as text in a nested read-only DataBean; the outer class has no
 * members and only scopes that type.
 */
package com.albeza.albeza_v2.bean;

public class ThreeDataCollectInfo {

    public static class DataBean {

        /**
         * No setter or constructor writes these fields, so each getter returns null until the
         * field is filled from outside the class.
         */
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
