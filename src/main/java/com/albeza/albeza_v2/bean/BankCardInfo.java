/*
 * One card record with account details, bank name and code, status, card type and image URLs.
 * bgUrl, iconUrl and selected are the only settable fields, so the images and the selection can be
 * filled in or changed after the record arrives.
 */
package com.albeza.albeza_v2.bean;

public class BankCardInfo {

    public static class DataBean {

        private String account_name;
        private String account_no;
        private String account_type;
        private String bank_code;
        private String bank_name;
        private String bgUrl;
        private String cardType;
        private String iconUrl;
        private String id;
        private String status;
        /**
         * Defaults to false and changes only through setSelected. Nothing here clears the flags of
         * other cards, so keeping a single selection is up to the caller.
         */
        private boolean selected;

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_no() {
            return account_no;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public String getCardType() {
            return cardType;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Overwrites any bgUrl already held, and passing null clears it.
         */
        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
