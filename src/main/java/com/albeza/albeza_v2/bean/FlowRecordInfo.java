/*
 * Read-only record of one operation entry: DataBean exposes an id, a creation time, an operator,
 * an operation type, a detail type and an operation number, all as strings. No setter or
 * constructor assigns them, so each reads null until it is filled from outside.
 */
package com.albeza.albeza_v2.bean;

public class FlowRecordInfo {

    public static class DataBean {

        private String create_time;
        private String for_operater;
        private String id;
        private String oper_detail_type;
        private String oper_num;
        private String oper_type;

        public String getCreate_time() {
            return create_time;
        }

        public String getFor_operater() {
            return for_operater;
        }

        public String getId() {
            return id;
        }

        public String getOper_detail_type() {
            return oper_detail_type;
        }

        public String getOper_num() {
            return oper_num;
        }

        public String getOper_type() {
            return oper_type;
        }
    }
}
