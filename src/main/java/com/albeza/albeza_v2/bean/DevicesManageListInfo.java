/*
 * Describes one device row for a list: DataBean exposes read-only terminal, merchant, agent,
 * model, status and time fields as strings. Its one mutable field is clickSelection, which can be
 * toggled per row. DataBean is Serializable, so a whole row can be passed through Java
 * serialization.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class DevicesManageListInfo {

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
     * renaming a field makes copies serialized earlier fail to read back.
     */
    public static class DataBean implements Serializable {

        private String activity_type;
        private String agent_name;
        private String agent_no;
        /**
         * This is the only field with a setter, and it is false on a new instance.
         */
        private boolean clickSelection;
        private String create_time;
        private String merchant_name;
        private String merchant_no;
        private String model;
        private String open_status;
        private String PSAM_NO;
        private String SN;
        private String START_TIME;
        private String terminal_id;

        public String getActivity_type() {
            return activity_type;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_no() {
            return agent_no;
        }

        public boolean getClickSelection() {
            return clickSelection;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMerchant_no() {
            return merchant_no;
        }

        public String getModel() {
            return model;
        }

        public String getOpen_status() {
            return open_status;
        }

        public String getPSAM_NO() {
            return PSAM_NO;
        }

        public String getSN() {
            return SN;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public String getTerminal_id() {
            return terminal_id;
        }

        public void setClickSelection(boolean clickSelection) {
            this.clickSelection = clickSelection;
        }
    }
}
