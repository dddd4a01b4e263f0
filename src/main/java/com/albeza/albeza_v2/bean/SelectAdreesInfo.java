/*
 * A DataBean of three strings, all, rules_city and rules_provinces, each returned as stored with
 * no parsing of its contents.
 */
package com.albeza.albeza_v2.bean;

public class SelectAdreesInfo {

    public static class DataBean {

        private String all;
        private String rules_city;
        private String rules_provinces;

        public String getAll() {
            return all;
        }

        public String getRules_city() {
            return rules_city;
        }

        public String getRules_provinces() {
            return rules_provinces;
        }
    }
}
