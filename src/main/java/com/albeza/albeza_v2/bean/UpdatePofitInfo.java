/*
 * Holds a list of entries, each pairing current values with earlier ones: cost with costHistory
 * and shareProfitPercent with shareProfitPercentHistory. Each entry also carries status and date
 * text.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class UpdatePofitInfo {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String cost;
            private String costHistory;
            private String effectiveStatus;
            private String efficientDate;
            /**
             * The percentages are doubles defaulting to 0.0, so an unset value and a real zero
             * look the same. Cost stays text, so comparing current and history cost needs parsing.
             */
            private double shareProfitPercent;
            private double shareProfitPercentHistory;
            private String updateDate;

            public String getCost() {
                return cost;
            }

            public String getCostHistory() {
                return costHistory;
            }

            public String getEffectiveStatus() {
                return effectiveStatus;
            }

            public String getEfficientDate() {
                return efficientDate;
            }

            public double getShareProfitPercent() {
                return shareProfitPercent;
            }

            public double getShareProfitPercentHistory() {
                return shareProfitPercentHistory;
            }

            public String getUpdateDate() {
                return updateDate;
            }
        }
    }
}
