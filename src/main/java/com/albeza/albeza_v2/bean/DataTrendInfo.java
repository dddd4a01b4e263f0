/*
 * Groups three TrendList sets: newlyAgentTrend, newlyMerTrend and transOrderTrend. Each holds a
 * sevenDayTrend and a halfYearTrend series made of key and value String pairs.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class DataTrendInfo {

    public static class DataBean {

        private TrendList newlyAgentTrend;
        private TrendList newlyMerTrend;
        private TrendList transOrderTrend;

        public TrendList getNewlyAgentTrend() {
            return newlyAgentTrend;
        }

        public TrendList getNewlyMerTrend() {
            return newlyMerTrend;
        }

        public TrendList getTransOrderTrend() {
            return transOrderTrend;
        }

        public static class TrendBean {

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
         * One type serves all three trends, so code that reads one series can read any of them.
         * Either list is null when not filled.
         */
        public static class TrendList {

            private List<TrendBean> halfYearTrend;
            private List<TrendBean> sevenDayTrend;

            public List<TrendBean> getHalfYearTrend() {
                return halfYearTrend;
            }

            public List<TrendBean> getSevenDayTrend() {
                return sevenDayTrend;
            }
        }
    }
}
