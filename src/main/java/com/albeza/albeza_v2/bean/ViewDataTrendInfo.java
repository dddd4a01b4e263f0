/*
 * Holds three trend groups (new agents, new merchants and transaction orders), each split into a
 * half-year list and a seven-day list of key/value text pairs. All six point classes share one
 * shape but are separate types. One routine therefore cannot take lists from different series
 * without conversion or a duplicate routine.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class ViewDataTrendInfo {

    public static class DataBean {

        /**
         * Any of the three trends is null when unset, and inside each, both lists may be null too,
         * so readers must check both levels before iterating.
         */
        private NewlyAgentTrendBean newlyAgentTrend;
        private NewlyMerTrendBean newlyMerTrend;
        private TransOrderTrendBean transOrderTrend;

        public NewlyAgentTrendBean getNewlyAgentTrend() {
            return newlyAgentTrend;
        }

        public NewlyMerTrendBean getNewlyMerTrend() {
            return newlyMerTrend;
        }

        public TransOrderTrendBean getTransOrderTrend() {
            return transOrderTrend;
        }

        public static class NewlyAgentTrendBean {

            /**
             * The lists are returned as stored, in whatever order they were filled; nothing here
             * sorts them or enforces seven entries in sevenDayTrend.
             */
            private List<HalfYearTrendBeanXX> halfYearTrend;
            private List<SevenDayTrendBeanXX> sevenDayTrend;

            public List<HalfYearTrendBeanXX> getHalfYearTrend() {
                return halfYearTrend;
            }

            public List<SevenDayTrendBeanXX> getSevenDayTrend() {
                return sevenDayTrend;
            }

            public static class HalfYearTrendBeanXX {

                /**
                 * Both key and value are Strings, so the value needs parsing before arithmetic,
                 * and a null value fails that parse.
                 */
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }

            public static class SevenDayTrendBeanXX {

                /**
                 * Seven-day points have their own class even though they match the half-year ones,
                 * so the two lists of one trend are not interchangeable either.
                 */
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

        public static class NewlyMerTrendBean {

            /**
             * The X-suffixed types mirror the XX types above field for field, yet a
             * List<HalfYearTrendBeanX> cannot be used where a List<HalfYearTrendBeanXX> is
             * expected.
             */
            private List<HalfYearTrendBeanX> halfYearTrend;
            private List<SevenDayTrendBeanX> sevenDayTrend;

            public List<HalfYearTrendBeanX> getHalfYearTrend() {
                return halfYearTrend;
            }

            public List<SevenDayTrendBeanX> getSevenDayTrend() {
                return sevenDayTrend;
            }

            public static class HalfYearTrendBeanX {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }

            public static class SevenDayTrendBeanX {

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

        public static class TransOrderTrendBean {

            /**
             * The unsuffixed classes complete the set: the same key/value shape in a third group
             * of distinct types.
             */
            private List<HalfYearTrendBean> halfYearTrend;
            private List<SevenDayTrendBean> sevenDayTrend;

            public List<HalfYearTrendBean> getHalfYearTrend() {
                return halfYearTrend;
            }

            public List<SevenDayTrendBean> getSevenDayTrend() {
                return sevenDayTrend;
            }

            public static class HalfYearTrendBean {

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
             * Same two-field key/value shape as every other point class in this file.
             */
            public static class SevenDayTrendBean {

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
}
