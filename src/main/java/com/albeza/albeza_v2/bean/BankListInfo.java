/*
 * Wraps a list of bank entries, each with bankCode, logo and backgroundImg Strings. Only
 * BankInfoListBean is Serializable, so a single entry can be passed on alone. The list itself is
 * null unless filled reflectively.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class BankListInfo {

    public static class DataBean {

        private List<BankInfoListBean> bankInfoList;

        public List<BankInfoListBean> getBankInfoList() {
            return bankInfoList;
        }

        public static class BankInfoListBean implements Serializable {

            private String backgroundImg;
            private String bankCode;
            private String logo;

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
