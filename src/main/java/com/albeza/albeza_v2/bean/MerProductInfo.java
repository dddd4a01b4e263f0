/*
 * One selectable product. bp_id, bp_name and remark are read-only, and select is the only mutable
 * field; it starts false.
 */
package com.albeza.albeza_v2.bean;

public class MerProductInfo {

    public static class DataBean {

        private String bp_id;
        private String bp_name;
        private String remark;
        private boolean select;

        public String getBp_id() {
            return bp_id;
        }

        public String getBp_name() {
            return bp_name;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * This mutates the shared instance, so every holder of this object sees the new value.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
