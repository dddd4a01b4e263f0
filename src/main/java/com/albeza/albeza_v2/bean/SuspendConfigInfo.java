/*
 * A DataBean with a link URL, a status and an image URL, all strings read through getters with no
 * checks.
 */
package com.albeza.albeza_v2.bean;

public class SuspendConfigInfo {

    public static class DataBean {

        private String linkUrl;
        private String status;
        private String suspendImgUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getSuspendImgUrl() {
            return suspendImgUrl;
        }
    }
}
