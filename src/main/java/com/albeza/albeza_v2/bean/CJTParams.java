/*
 * Holds imgUrl, saveUrl and shareUrl Strings in its DataBean. All are read-only and null unless
 * filled reflectively.
 */
package com.albeza.albeza_v2.bean;

public class CJTParams {

    public static class DataBean {

        private String imgUrl;
        private String saveUrl;
        private String shareUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSaveUrl() {
            return saveUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
