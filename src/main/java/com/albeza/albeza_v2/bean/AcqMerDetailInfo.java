/*
 * Data holder for one acq merchant's details: DataBean groups the file list, the merchant record,
 * the product list and a specialIndustry string. Nothing here parses or checks a value, since
 * every value is a String or a list kept as received, and anything left absent stays null.
 * AcqMerInfoBean and ProductListBean, with the CanReplaceBpListBean items it lists, implement
 * Serializable, so Java serialization can write them. DataBean and AcqMerFileInfoListBean do not
 * implement it.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Has no members of its own and only groups the nested types.
 */
public class AcqMerDetailInfo {

    /**
     * Fields are private and have getters only, and nothing in this file assigns them. The lists
     * may therefore be null rather than empty, and callers must check for null before iterating.
     */
    public static class DataBean {

        private List<AcqMerFileInfoListBean> acqMerFileInfoList;
        private AcqMerInfoBean acqMerInfo;
        private List<ProductListBean> productList;
        /**
         * Kept apart from AcqMerInfoBean's own specialIndustry. No code here copies one into the
         * other, so the two can differ.
         */
        private String specialIndustry;

        public List<AcqMerFileInfoListBean> getAcqMerFileInfoList() {
            return acqMerFileInfoList;
        }

        public AcqMerInfoBean getAcqMerInfo() {
            return acqMerInfo;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public String getSpecialIndustry() {
            return specialIndustry;
        }

        /**
         * Read-only: its three strings have no setters. Not being Serializable, it cannot travel
         * inside a Java-serialized object graph.
         */
        public static class AcqMerFileInfoListBean {

            /**
             * A status held per file, separate from the audit_status in AcqMerInfoBean; neither
             * one updates the other.
             */
            private String audit_status;
            private String file_type;
            private String file_url;

            public String getAudit_status() {
                return audit_status;
            }

            public String getFile_type() {
                return file_type;
            }

            public String getFile_url() {
                return file_url;
            }
        }

        /**
         * Most fields have a setter, so a copy of the record can be edited. audit_status,
         * create_time, examination_opinions and update_time have getters only. Those four keep
         * whatever was filled in when the object was built.
         */
        public static class AcqMerInfoBean implements Serializable {

            private String account_bank;
            private String account_city;
            private String account_district;
            private String account_name;
            private String account_province;
            private String account_type;
            private String acqMerStatus;
            private String acq_into_no;
            private String address;
            private String audit_status;
            private String bank_branch;
            private String bank_no;
            /**
             * The setters keep no link between a value and its md5 partner. Calling setBank_no
             * leaves bank_no_md5 unchanged, and the same holds for legal_person_id with
             * legal_person_id_md5 and for the up_ pair.
             */
            private String bank_no_md5;
            private String change_mer_business_info;
            private String charter_name;
            private String charter_no;
            /**
             * Validity dates are plain strings with no parsing or order check, so an end before
             * its start is accepted here. The same holds for id_valid_start and id_valid_end.
             */
            private String charter_valid_end;
            private String charter_valid_start;
            private String city;
            private String create_time;
            private String district;
            private String examination_opinions;
            private String id_valid_end;
            private String id_valid_start;
            private String legal_person;
            private String legal_person_id;
            private String legal_person_id_md5;
            private String line_number;
            private String merchant_name;
            private String merchant_no;
            private String merchant_type;
            /**
             * one_scope and two_scope each have a matching _name field with its own setter.
             * Changing a scope does not update its name, so set both together.
             */
            private String one_scope;
            private String one_scope_name;
            private String province;
            private String specialIndustry;
            private String two_scope;
            private String two_scope_name;
            private String up_bank_no_md5;
            private String up_legal_person_id_md5;
            private String update_time;
            private String agent_no;
            private String one_agent_no;

            public String getAccount_bank() {
                return account_bank;
            }

            public String getAccount_city() {
                return account_city;
            }

            public String getAccount_district() {
                return account_district;
            }

            public String getAccount_name() {
                return account_name;
            }

            public String getAccount_province() {
                return account_province;
            }

            public String getAccount_type() {
                return account_type;
            }

            public String getAcqMerStatus() {
                return acqMerStatus;
            }

            public String getAcq_into_no() {
                return acq_into_no;
            }

            public String getAddress() {
                return address;
            }

            public String getAudit_status() {
                return audit_status;
            }

            public String getBank_branch() {
                return bank_branch;
            }

            public String getBank_no() {
                return bank_no;
            }

            public String getBank_no_md5() {
                return bank_no_md5;
            }

            public String getChange_mer_business_info() {
                return change_mer_business_info;
            }

            public String getCharter_name() {
                return charter_name;
            }

            public String getCharter_no() {
                return charter_no;
            }

            public String getCharter_valid_end() {
                return charter_valid_end;
            }

            public String getCharter_valid_start() {
                return charter_valid_start;
            }

            public String getCity() {
                return city;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDistrict() {
                return district;
            }

            public String getExamination_opinions() {
                return examination_opinions;
            }

            public String getId_valid_end() {
                return id_valid_end;
            }

            public String getId_valid_start() {
                return id_valid_start;
            }

            public String getLegal_person() {
                return legal_person;
            }

            public String getLegal_person_id() {
                return legal_person_id;
            }

            public String getLegal_person_id_md5() {
                return legal_person_id_md5;
            }

            public String getLine_number() {
                return line_number;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getMerchant_no() {
                return merchant_no;
            }

            public String getMerchant_type() {
                return merchant_type;
            }

            public String getOne_scope() {
                return one_scope;
            }

            public String getOne_scope_name() {
                return one_scope_name;
            }

            public String getProvince() {
                return province;
            }

            public String getSpecialIndustry() {
                return specialIndustry;
            }

            public String getTwo_scope() {
                return two_scope;
            }

            public String getTwo_scope_name() {
                return two_scope_name;
            }

            public String getUp_bank_no_md5() {
                return up_bank_no_md5;
            }

            public String getUp_legal_person_id_md5() {
                return up_legal_person_id_md5;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setAccount_bank(String account_bank) {
                this.account_bank = account_bank;
            }

            public void setAccount_city(String account_city) {
                this.account_city = account_city;
            }

            public void setAccount_district(String account_district) {
                this.account_district = account_district;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public void setAccount_province(String account_province) {
                this.account_province = account_province;
            }

            public void setAccount_type(String account_type) {
                this.account_type = account_type;
            }

            public void setAcqMerStatus(String acqMerStatus) {
                this.acqMerStatus = acqMerStatus;
            }

            public void setAcq_into_no(String acq_into_no) {
                this.acq_into_no = acq_into_no;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAgent_no(String agent_no) {
                this.agent_no = agent_no;
            }

            public void setBank_branch(String bank_branch) {
                this.bank_branch = bank_branch;
            }

            public void setBank_no(String bank_no) {
                this.bank_no = bank_no;
            }

            public void setBank_no_md5(String bank_no_md5) {
                this.bank_no_md5 = bank_no_md5;
            }

            public void setChange_mer_business_info(String change_mer_business_info) {
                this.change_mer_business_info = change_mer_business_info;
            }

            public void setCharter_name(String charter_name) {
                this.charter_name = charter_name;
            }

            public void setCharter_no(String charter_no) {
                this.charter_no = charter_no;
            }

            public void setCharter_valid_end(String charter_valid_end) {
                this.charter_valid_end = charter_valid_end;
            }

            public void setCharter_valid_start(String charter_valid_start) {
                this.charter_valid_start = charter_valid_start;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setId_valid_end(String id_valid_end) {
                this.id_valid_end = id_valid_end;
            }

            public void setId_valid_start(String id_valid_start) {
                this.id_valid_start = id_valid_start;
            }

            public void setLegal_person(String legal_person) {
                this.legal_person = legal_person;
            }

            public void setLegal_person_id(String legal_person_id) {
                this.legal_person_id = legal_person_id;
            }

            public void setLegal_person_id_md5(String legal_person_id_md5) {
                this.legal_person_id_md5 = legal_person_id_md5;
            }

            public void setLine_number(String line_number) {
                this.line_number = line_number;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public void setMerchant_no(String merchant_no) {
                this.merchant_no = merchant_no;
            }

            public void setMerchant_type(String merchant_type) {
                this.merchant_type = merchant_type;
            }

            public void setOne_agent_no(String one_agent_no) {
                this.one_agent_no = one_agent_no;
            }

            public void setOne_scope(String one_scope) {
                this.one_scope = one_scope;
            }

            public void setOne_scope_name(String one_scope_name) {
                this.one_scope_name = one_scope_name;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setSpecialIndustry(String specialIndustry) {
                this.specialIndustry = specialIndustry;
            }

            public void setTwo_scope(String two_scope) {
                this.two_scope = two_scope;
            }

            public void setTwo_scope_name(String two_scope_name) {
                this.two_scope_name = two_scope_name;
            }

            public void setUp_bank_no_md5(String up_bank_no_md5) {
                this.up_bank_no_md5 = up_bank_no_md5;
            }

            public void setUp_legal_person_id_md5(String up_legal_person_id_md5) {
                this.up_legal_person_id_md5 = up_legal_person_id_md5;
            }
        }

        /**
         * Holds a bpId and the newBpId that replaces it. No getters are defined, and bpId can only
         * be set through the constructor.
         */
        public static class ChangeBusinessInfo {

            private String newBpId;
            private String bpId;

            /**
             * Both parameters are Strings, so passing them in swapped order compiles without
             * warning. The order is bpId first, then newBpId.
             */
            public ChangeBusinessInfo(String bpId, String newBpId) {
                this.bpId = bpId;
                this.newBpId = newBpId;
            }

            public void setNewBpId(String newBpId) {
                this.newBpId = newBpId;
            }
        }

        /**
         * bpId and bpName are fixed, while currBpId and currBpName can be changed. The two setters
         * are independent, so callers must set both to keep the id and name matching. Example: to
         * choose an entry from canReplaceBpList, pass its getBpId() to setCurrBpId and its
         * getBpName() to setCurrBpName.
         */
        public static class ProductListBean implements Serializable {

            private String bpId;
            private String bpName;
            /**
             * May be null. Java serialization of a ProductListBean also needs the list object
             * itself to be Serializable, not only its items.
             */
            private List<CanReplaceBpListBean> canReplaceBpList;
            private String currBpId;
            private String currBpName;

            public String getBpId() {
                return bpId;
            }

            public String getBpName() {
                return bpName;
            }

            public List<CanReplaceBpListBean> getCanReplaceBpList() {
                return canReplaceBpList;
            }

            public String getCurrBpId() {
                return currBpId;
            }

            public String getCurrBpName() {
                return currBpName;
            }

            public void setCurrBpId(String currBpId) {
                this.currBpId = currBpId;
            }

            public void setCurrBpName(String currBpName) {
                this.currBpName = currBpName;
            }

            /**
             * A read-only id and name pair. It implements Serializable so that the list holding it
             * can be written along with ProductListBean.
             */
            public static class CanReplaceBpListBean implements Serializable {

                private String bpId;
                private String bpName;

                public String getBpId() {
                    return bpId;
                }

                public String getBpName() {
                    return bpName;
                }
            }
        }
    }
}
