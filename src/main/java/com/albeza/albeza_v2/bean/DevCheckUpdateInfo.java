/*
 * Holds encryptData and group_id Strings, both read-only and null unless filled reflectively.
 * Nothing here decrypts encryptData.
 */
package com.albeza.albeza_v2.bean;

public class DevCheckUpdateInfo {

    public static class DataBean {

        private String encryptData;
        private String group_id;

        public String getEncryptData() {
            return encryptData;
        }

        public String getGroup_id() {
            return group_id;
        }
    }
}
