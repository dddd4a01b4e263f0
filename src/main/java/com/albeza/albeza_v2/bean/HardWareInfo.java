/*
 * Pairs a display type name with its hp_id in a DataBean that cannot be changed after
 * construction.
 */
package com.albeza.albeza_v2.bean;

public class HardWareInfo {

    public static class DataBean {

        private String hp_id;
        private String type_name;

        /**
         * The arguments come type_name first and then hp_id, so swapping them still compiles.
         */
        public DataBean(String type_name, String hp_id) {
            this.type_name = type_name;
            this.hp_id = hp_id;
        }

        public String getHp_id() {
            return hp_id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
