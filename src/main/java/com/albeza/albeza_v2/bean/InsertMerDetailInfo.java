/*
 * Models the full detail of a merchant being entered. DataBean bundles one MerInfoBean with four
 * lists: service quota limits, service rate settings, required photo items and required text
 * items. Each nested element type is Serializable, so the merchant info or any single list element
 * can go through Java serialization even though DataBean itself cannot. Every field is read-only
 * and held as a string, so numeric limits and rates must be parsed by whoever uses them.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class InsertMerDetailInfo {

    /**
     * DataBean does not implement Serializable, unlike its nested types. Serializing a DataBean
     * directly throws NotSerializableException.
     */
    public static class DataBean {

        private MerInfoBean merInfo;
        private List<MerServiceQuotaListBean> merServiceQuotaList;
        private List<MerServiceRateListBean> merServiceRateList;
        private List<PhotoRequireItemListBean> photoRequireItemList;
        private List<PrayerRequireItemListBean> prayerRequireItemList;

        public MerInfoBean getMerInfo() {
            return merInfo;
        }

        /**
         * This getter returns the stored list itself rather than a copy. A change a caller makes
         * to it is therefore seen by every other holder of this DataBean.
         */
        public List<MerServiceQuotaListBean> getMerServiceQuotaList() {
            return merServiceQuotaList;
        }

        public List<MerServiceRateListBean> getMerServiceRateList() {
            return merServiceRateList;
        }

        public List<PhotoRequireItemListBean> getPhotoRequireItemList() {
            return photoRequireItemList;
        }

        /**
         * This returns null rather than an empty list when the field was never filled, so check
         * for null before iterating.
         */
        public List<PrayerRequireItemListBean> getPrayerRequireItemList() {
            return prayerRequireItemList;
        }

        /**
         * Merchant identity and location. Business and industry each come as a pair of type code
         * and display name, and province, city and district are separate strings.
         */
        public static class MerInfoBean implements Serializable {

            private String businessType;
            private String businessTypeName;
            private String city;
            private String district;
            private String idCardNo;
            private String industryType;
            private String industryTypeName;
            private String lawyer;
            private String merchantName;
            private String merchantNo;
            private String mobilephone;
            private String province;

            public String getBusinessType() {
                return businessType;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public String getIndustryType() {
                return industryType;
            }

            public String getIndustryTypeName() {
                return industryTypeName;
            }

            public String getLawyer() {
                return lawyer;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMerchantNo() {
                return merchantNo;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getProvince() {
                return province;
            }
        }

        /**
         * One quota row per service and card type: a single-transaction amount, a per-day amount,
         * a per-day-per-card amount and count, a minimum amount, and a holidays mark. All values
         * are strings, so compare them only after parsing; as text, "9" sorts after "10".
         */
        public static class MerServiceQuotaListBean implements Serializable {

            private String card_type;
            private String holidays_mark;
            private String service_id;
            private String service_name;
            private String single_count_amount;
            private String single_day_amount;
            private String single_daycard_amount;
            private String single_daycard_count;
            private String single_min_amount;

            public String getCard_type() {
                return card_type;
            }

            public String getHolidays_mark() {
                return holidays_mark;
            }

            public String getService_id() {
                return service_id;
            }

            public String getService_name() {
                return service_name;
            }

            public String getSingle_count_amount() {
                return single_count_amount;
            }

            public String getSingle_day_amount() {
                return single_day_amount;
            }

            public String getSingle_daycard_amount() {
                return single_daycard_amount;
            }

            public String getSingle_daycard_count() {
                return single_daycard_count;
            }

            public String getSingle_min_amount() {
                return single_min_amount;
            }
        }

        /**
         * One fee setting per service and card type: a base rate with its rate_type, a capping and
         * a safe_line value, a single_num_amount, and up to four ladder tiers each given as a max
         * and a rate. Nothing here links rate_type to the fields that apply, or checks that ladder
         * maxima rise from tier 1 to tier 4. A tier that was not filled simply returns null.
         */
        public static class MerServiceRateListBean implements Serializable {

            private String capping;
            private String card_type;
            private String holidays_mark;
            /**
             * The number of tiers is fixed at four. A fifth tier would need new fields and
             * getters, not a new list entry.
             */
            private String ladder1_max;
            private String ladder1_rate;
            private String ladder2_max;
            private String ladder2_rate;
            private String ladder3_max;
            private String ladder3_rate;
            private String ladder4_max;
            private String ladder4_rate;
            private String rate;
            private String rate_type;
            private String safe_line;
            private String service_id;
            private String service_name;
            private String single_num_amount;

            public String getCapping() {
                return capping;
            }

            public String getCard_type() {
                return card_type;
            }

            public String getHolidays_mark() {
                return holidays_mark;
            }

            public String getLadder1_max() {
                return ladder1_max;
            }

            public String getLadder1_rate() {
                return ladder1_rate;
            }

            public String getLadder2_max() {
                return ladder2_max;
            }

            public String getLadder2_rate() {
                return ladder2_rate;
            }

            public String getLadder3_max() {
                return ladder3_max;
            }

            public String getLadder3_rate() {
                return ladder3_rate;
            }

            public String getLadder4_max() {
                return ladder4_max;
            }

            public String getLadder4_rate() {
                return ladder4_rate;
            }

            public String getRate() {
                return rate;
            }

            public String getRate_type() {
                return rate_type;
            }

            public String getSafe_line() {
                return safe_line;
            }

            public String getService_id() {
                return service_id;
            }

            public String getService_name() {
                return service_name;
            }

            public String getSingle_num_amount() {
                return single_num_amount;
            }
        }

        /**
         * One required photo entry: an mri_id, an item name, content, a remark, the stored photo
         * string, a status and the checkMsg text that goes with that status.
         */
        public static class PhotoRequireItemListBean implements Serializable {

            private String checkMsg;
            private String content;
            private String itemName;
            private String mri_id;
            private String photo;
            private String remark;
            private String status;

            public String getCheckMsg() {
                return checkMsg;
            }

            public String getContent() {
                return content;
            }

            public String getItemName() {
                return itemName;
            }

            public String getMri_id() {
                return mri_id;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * This shares the mri_id and content fields with PhotoRequireItemListBean but has no
         * photo, status or remark.
         */
        public static class PrayerRequireItemListBean implements Serializable {

            private String content;
            private String mri_id;

            public String getContent() {
                return content;
            }

            public String getMri_id() {
                return mri_id;
            }
        }
    }
}
