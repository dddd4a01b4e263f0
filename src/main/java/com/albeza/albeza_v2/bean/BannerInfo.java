/*
 * One banner with banner_name, banner_attachment and banner_link Strings. All are read-only and
 * null unless filled reflectively, so check them before loading or opening.
 */
package com.albeza.albeza_v2.bean;

public class BannerInfo {

    public static class DataBean {

        private String banner_attachment;
        private String banner_link;
        private String banner_name;

        public String getBanner_attachment() {
            return banner_attachment;
        }

        public String getBanner_link() {
            return banner_link;
        }

        public String getBanner_name() {
            return banner_name;
        }
    }
}
