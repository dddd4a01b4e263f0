/*
 * Carries the option lists for a merchant search: merchant types, recommended sources, search
 * types and sort types, plus merchantSearchEcho. The option types are key and value pairs, three
 * of which also have a description. Each list may be null, and its order is exactly as filled.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantParamsInfo {

    public static class DataBean {

        private List<MerchantSearchEchoBean> merchantSearchEcho;
        private List<MerchantTypesBean> merchantTypes;
        private List<RecommendedSourceBean> recommendedSource;
        private List<SearchTypesBean> searchTypes;
        private List<SortTypesBean> sortTypes;

        public List<MerchantSearchEchoBean> getMerchantSearchEcho() {
            return merchantSearchEcho;
        }

        public List<MerchantTypesBean> getMerchantTypes() {
            return merchantTypes;
        }

        public List<RecommendedSourceBean> getRecommendedSource() {
            return recommendedSource;
        }

        public List<SearchTypesBean> getSearchTypes() {
            return searchTypes;
        }

        public List<SortTypesBean> getSortTypes() {
            return sortTypes;
        }

        /**
         * This type declares no fields, so each element holds no data. Only the size of
         * merchantSearchEcho can carry any information.
         */
        public static class MerchantSearchEchoBean implements Serializable {
        }

        /**
         * MerchantTypesBean, SearchTypesBean and SortTypesBean share the same three fields but are
         * separate types, so code written for one cannot take another without conversion.
         */
        public static class MerchantTypesBean {

            private String description;
            private String key;
            private String value;

            public String getDescription() {
                return description;
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * This type has only a key and a value, with no description, unlike the other option
         * types.
         */
        public static class RecommendedSourceBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * As in the other option types, nothing checks that keys in a list are unique, so a
         * duplicate key appears as two entries.
         */
        public static class SearchTypesBean {

            private String description;
            private String key;
            private String value;

            public String getDescription() {
                return description;
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class SortTypesBean {

            private String description;
            private String key;
            private String value;

            public String getDescription() {
                return description;
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
