/*
 * One count summary per typeId and typeName: total, activeNumber and notActiveNumber. The counts
 * are Strings, and nothing here checks that the active and not-active counts add up to total.
 */
package com.albeza.albeza_v2.bean;

public class AgentSummaryInfo {

    public static class DataBean {

        private String activeNumber;
        private String notActiveNumber;
        private String total;
        private String typeId;
        private String typeName;

        public String getActiveNumber() {
            return activeNumber;
        }

        public String getNotActiveNumber() {
            return notActiveNumber;
        }

        public String getTotal() {
            return total;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
