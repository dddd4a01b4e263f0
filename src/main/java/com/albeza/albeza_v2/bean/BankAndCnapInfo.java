/*
 * Wraps a status flag, a msg and a list of bank_name and cnaps_no pairs. The list is null unless
 * filled reflectively, and status reads false when absent.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class BankAndCnapInfo {

    public static class DataBean {

        private String msg;
        private List<ObjectMapBean> objectMap;
        private boolean status;

        public String getMsg() {
            return msg;
        }

        public List<ObjectMapBean> getObjectMap() {
            return objectMap;
        }

        public boolean isStatus() {
            return status;
        }

        public static class ObjectMapBean {

            private String bank_name;
            private String cnaps_no;

            public String getBank_name() {
                return bank_name;
            }

            public String getCnaps_no() {
                return cnaps_no;
            }
        }
    }
}
