/*
 * Read-only description of one home menu button: its icon URL, link, name and a status string. All
 * are strings with no setters, so each reads null on a fresh instance.
 */
package com.albeza.albeza_v2.bean;

public class HomeMenuBean {

    public static class DataBean {

        private String btnIconUrl;
        private String btnLink;
        private String btnName;
        private String status;

        public String getBtnIconUrl() {
            return btnIconUrl;
        }

        public String getBtnLink() {
            return btnLink;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getStatus() {
            return status;
        }
    }
}
