/*
 * Holds a list of reply records. Each ListBean carries cardholder and merchant names and phones, a
 * creation time, a picture list, location fields, a real name, and a reply remark and result. Most
 * fields have both a getter and a setter, so records can be edited after loading, but createTime
 * and picsList can only be read. Each PicsListBean pairs a picture name with an aliYunUrl string.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class ReplayRecordInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String card_person_mobile;
        private String card_person_name;
        private String createTime;
        private String mer_mobile;
        private String mer_name;
        private List<PicsListBean> picsList;
        /**
         * provinceCity and province_city are two separate fields. getProvinceCity reads only
         * provinceCity, which has no setter, and setProvince_city writes only province_city, which
         * no getter reads. A value passed to setProvince_city is therefore never returned by
         * getProvinceCity.
         */
        private String provinceCity;
        private String real_name;
        private String reply_remark;
        private String reply_result;
        private String trans_address;
        private String province_city;

        public String getCard_person_mobile() {
            return card_person_mobile;
        }

        public String getCard_person_name() {
            return card_person_name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMer_mobile() {
            return mer_mobile;
        }

        public String getMer_name() {
            return mer_name;
        }

        /**
         * Returns the held list itself; with no setter, the pictures can change only by mutating
         * that list.
         */
        public List<PicsListBean> getPicsList() {
            return picsList;
        }

        public String getProvinceCity() {
            return provinceCity;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getReply_remark() {
            return reply_remark;
        }

        public String getReply_result() {
            return reply_result;
        }

        public String getTrans_address() {
            return trans_address;
        }

        /**
         * Setters store the argument as given, including null or empty text, with no format check
         * on phone numbers or names.
         */
        public void setCard_person_mobile(String card_person_mobile) {
            this.card_person_mobile = card_person_mobile;
        }

        public void setCard_person_name(String card_person_name) {
            this.card_person_name = card_person_name;
        }

        public void setMer_mobile(String mer_mobile) {
            this.mer_mobile = mer_mobile;
        }

        public void setMer_name(String mer_name) {
            this.mer_name = mer_name;
        }

        public void setProvince_city(String province_city) {
            this.province_city = province_city;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setReply_remark(String reply_remark) {
            this.reply_remark = reply_remark;
        }

        public void setReply_result(String reply_result) {
            this.reply_result = reply_result;
        }

        public void setTrans_address(String trans_address) {
            this.trans_address = trans_address;
        }

        public static class PicsListBean {

            private String aliYunUrl;
            private String pictureName;

            public String getAliYunUrl() {
                return aliYunUrl;
            }

            public String getPictureName() {
                return pictureName;
            }
        }
    }
}
