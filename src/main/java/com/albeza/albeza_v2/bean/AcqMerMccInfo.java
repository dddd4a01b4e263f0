/*
 * Pairs a key and value with a nested list of AcqMerMccListBean entries, each holding its own key,
 * value and specialIndustry string. This forms a two-level key/value tree.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class AcqMerMccInfo {

    public static class DataBean {

        /**
         * Null unless filled reflectively, since no code in the class assigns it.
         */
        private List<AcqMerMccListBean> acqMerMccList;
        private String key;
        private String value;

        public List<AcqMerMccListBean> getAcqMerMccList() {
            return acqMerMccList;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static class AcqMerMccListBean {

            private String key;
            private String specialIndustry;
            private String value;

            public String getKey() {
                return key;
            }

            public String getSpecialIndustry() {
                return specialIndustry;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
