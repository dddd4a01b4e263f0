/*
 * Full detail of one merchant. DataBean combines a MerchantInfoBean header, money totals held as
 * strings, per-product BpDatasBean rows, hardware entries, and two key/value series,
 * SevenDayDatasBean and HalfYearDatasBean. It also carries three booleans. The header and lists
 * may be null when not filled, and every getter hands back the stored object directly.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class MenchantDetailInfo {

    public static class DataBean {

        private String acqMerStatus;
        private String acq_into_no;
        /**
         * The money totals are strings, so parse them before adding or comparing; as text, "100.5"
         * sorts before "20".
         */
        private String allTransMoney;
        private List<BpDatasBean> bpDatas;
        private String currentTransMoney;
        private List<HalfYearDatasBean> halfYearDatas;
        private List<HardwaresBean> hardwares;
        private MerchantInfoBean merchantInfo;
        private List<SevenDayDatasBean> sevenDayDatas;
        /**
         * These three flags default to false, so a missing value reads the same as an explicit
         * false.
         */
        private boolean directMerchant;
        private boolean openAgentUpdateBpSwitch;
        private boolean showApplyAcqMerButton;

        public String getAcqMerStatus() {
            return acqMerStatus;
        }

        public String getAcq_into_no() {
            return acq_into_no;
        }

        public String getAllTransMoney() {
            return allTransMoney;
        }

        public List<BpDatasBean> getBpDatas() {
            return bpDatas;
        }

        public String getCurrentTransMoney() {
            return currentTransMoney;
        }

        /**
         * Each series keeps whatever order its list holds; nothing here sorts the entries by key.
         */
        public List<HalfYearDatasBean> getHalfYearDatas() {
            return halfYearDatas;
        }

        public List<HardwaresBean> getHardwares() {
            return hardwares;
        }

        public MerchantInfoBean getMerchantInfo() {
            return merchantInfo;
        }

        public List<SevenDayDatasBean> getSevenDayDatas() {
            return sevenDayDatas;
        }

        public boolean isDirectMerchant() {
            return directMerchant;
        }

        public boolean isOpenAgentUpdateBpSwitch() {
            return openAgentUpdateBpSwitch;
        }

        public boolean isShowApplyAcqMerButton() {
            return showApplyAcqMerButton;
        }

        /**
         * One product row: bpId, bpName, a bpStatus string and that product's transaction amount.
         */
        public static class BpDatasBean {

            private String bpId;
            private String bpName;
            private String bpStatus;
            private String transAmount;

            public String getBpId() {
                return bpId;
            }

            public String getBpName() {
                return bpName;
            }

            public String getBpStatus() {
                return bpStatus;
            }

            public String getTransAmount() {
                return transAmount;
            }
        }

        /**
         * HalfYearDatasBean and SevenDayDatasBean have the same shape but are distinct types, so a
         * list of one cannot be assigned to a list of the other.
         */
        public static class HalfYearDatasBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * A hardware entry with a key, a value and a description. It has the same shape as
         * MerchantTypesBean but does not share that type.
         */
        public static class HardwaresBean {

            private String description;
            private String key;
            private String value;

            public String getDescription() {
                return description;
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Read-only name, number, phone and agent name of the merchant.
         */
        public static class MerchantInfoBean {

            private String agentName;
            private String merchantName;
            private String merchantNo;
            private String mobilephone;

            public String getAgentName() {
                return agentName;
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
        }

        public static class SevenDayDatasBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
