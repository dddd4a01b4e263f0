/*
 * Wraps a list of entries, each with a number, an int audit status plus a text form, a creation
 * time, opinions text and a merchant name.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class AcqMerInfo {

    public static class DataBean {

        /**
         * Nothing in the class assigns list, so it is null unless filled reflectively. Check it
         * before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String acq_into_no;
            /**
             * Kept as an int, unlike the String audit_status in AcqMerFileInfoModel, and separate
             * from the text field audit_status_zh.
             */
            private int audit_status;
            private String audit_status_zh;
            private String create_time;
            private String examination_opinions;
            private String merchant_name;

            public String getAcq_into_no() {
                return acq_into_no;
            }

            public int getAudit_status() {
                return audit_status;
            }

            public String getAudit_status_zh() {
                return audit_status_zh;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getExamination_opinions() {
                return examination_opinions;
            }

            public String getMerchant_name() {
                return merchant_name;
            }
        }
    }
}
