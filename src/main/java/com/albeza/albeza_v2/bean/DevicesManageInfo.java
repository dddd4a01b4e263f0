/*
 * Holds the outcome of a batch action over devices: DataBean carries a success count, a fail count
 * and one SnArrayBean per serial number with its failure text. The outer class only groups the
 * nested types.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class DevicesManageInfo {

    public static class DataBean {

        private int fail_count;
        private List<SnArrayBean> sn_array;
        private int success_count;

        public int getFail_count() {
            return fail_count;
        }

        public List<SnArrayBean> getSn_array() {
            return sn_array;
        }

        public int getSuccess_count() {
            return success_count;
        }

        public static class SnArrayBean {

            private String fail_result;
            private String sn;

            public String getFail_result() {
                return fail_result;
            }

            public String getSn() {
                return sn;
            }
        }
    }
}
