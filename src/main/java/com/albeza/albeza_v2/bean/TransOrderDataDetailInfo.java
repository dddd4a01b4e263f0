/*
 * Holds order and merchant statistics in two shapes: a list of daily entries, each a key with a
 * ValueBean, and a single monthly MonthDataBean. Both carry the same three parts: an
 * agentAddCount, a merchant group with totals and per-name rows, and a team group with order
 * totals and per-name rows. Because these parts are separate nested classes, code reading daily
 * and monthly data must handle each type on its own. Counts are ints and totals doubles, both
 * reading 0 when unset, while per-row amounts stay Strings.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class TransOrderDataDetailInfo {

    public static class DataBean {

        /**
         * Null when never set; each entry's key is a plain String, and nothing here sorts the
         * entries or checks their keys for duplicates.
         */
        private List<DailyDataBean> dailyData;
        /**
         * Unlike dailyData, this is a single object rather than a list.
         */
        private MonthDataBean monthData;

        public List<DailyDataBean> getDailyData() {
            return dailyData;
        }

        public MonthDataBean getMonthData() {
            return monthData;
        }

        public static class DailyDataBean {

            private String key;
            /**
             * The whole day's figures sit behind this one reference, so a null value leaves the
             * key with no data.
             */
            private ValueBean value;

            public String getKey() {
                return key;
            }

            public ValueBean getValue() {
                return value;
            }

            public static class ValueBean {

                /**
                 * A primitive int, so an absent count and a real zero both read 0.
                 */
                private int agentAddCount;
                private MerGroupBeanX merGroup;
                private TeamGroupBeanX teamGroup;

                public int getAgentAddCount() {
                    return agentAddCount;
                }

                public MerGroupBeanX getMerGroup() {
                    return merGroup;
                }

                public TeamGroupBeanX getTeamGroup() {
                    return teamGroup;
                }

                public static class MerGroupBeanX {

                    /**
                     * These totals are stored rather than summed from groupList, so they can
                     * differ from the rows; for rows with countMer 4 and 6, the stored total need
                     * not be 10.
                     */
                    private int totalMerCount;
                    private int totalActiveMerCount;
                    private List<GroupListBeanXXX> groupList;

                    public List<GroupListBeanXXX> getGroupList() {
                        return groupList;
                    }

                    public int getTotalActiveMerCount() {
                        return totalActiveMerCount;
                    }

                    public int getTotalMerCount() {
                        return totalMerCount;
                    }

                    /**
                     * Has the same fields as MonthDataBean.MerGroupBean.GroupListBeanX but is a
                     * separate type, so a list of one cannot be passed where the other is
                     * expected.
                     */
                    public static class GroupListBeanXXX {

                        private int activeCountMer;
                        private int countMer;
                        private String name;

                        public int getActiveCountMer() {
                            return activeCountMer;
                        }

                        public int getCountMer() {
                            return countMer;
                        }

                        public String getName() {
                            return name;
                        }
                    }
                }

                public static class TeamGroupBeanX {

                    private List<GroupListBeanXX> groupList;
                    /**
                     * The order count is an int and the amount total a double, while each row's
                     * sumOrderAmount is a String. Comparing summed row amounts with the total
                     * therefore needs parsing, and a double can carry binary rounding, as 0.1 +
                     * 0.2 reads 0.30000000000000004.
                     */
                    private int totalCountOrder;
                    private double totalSumOrderAmount;

                    public List<GroupListBeanXX> getGroupList() {
                        return groupList;
                    }

                    public int getTotalCountOrder() {
                        return totalCountOrder;
                    }

                    public double getTotalSumOrderAmount() {
                        return totalSumOrderAmount;
                    }

                    /**
                     * Matches MonthDataBean.TeamGroupBean.GroupListBean field for field, yet the
                     * two are not assignable to each other.
                     */
                    public static class GroupListBeanXX {

                        private int countOrder;
                        private String name;
                        private String sumOrderAmount;

                        public int getCountOrder() {
                            return countOrder;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getSumOrderAmount() {
                            return sumOrderAmount;
                        }
                    }
                }
            }
        }

        public static class MonthDataBean {

            /**
             * Same int default as the daily count: it reads 0 both when unset and when truly zero.
             */
            private int agentAddCount;
            private MerGroupBean merGroup;
            private TeamGroupBean teamGroup;

            public int getAgentAddCount() {
                return agentAddCount;
            }

            public MerGroupBean getMerGroup() {
                return merGroup;
            }

            public TeamGroupBean getTeamGroup() {
                return teamGroup;
            }

            public static class MerGroupBean {

                /**
                 * As in the daily group, the monthly merchant totals are stored values, not
                 * derived from groupList.
                 */
                private int totalMerCount;
                private int totalActiveMerCount;
                private List<GroupListBeanX> groupList;

                public List<GroupListBeanX> getGroupList() {
                    return groupList;
                }

                public int getTotalActiveMerCount() {
                    return totalActiveMerCount;
                }

                public int getTotalMerCount() {
                    return totalMerCount;
                }

                public static class GroupListBeanX {

                    private int activeCountMer;
                    private int countMer;
                    private String name;

                    public int getActiveCountMer() {
                        return activeCountMer;
                    }

                    public int getCountMer() {
                        return countMer;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }

            public static class TeamGroupBean {

                private List<GroupListBean> groupList;
                /**
                 * Same mixed types as the daily team group: an int count, a double total and
                 * String row amounts.
                 */
                private int totalCountOrder;
                private double totalSumOrderAmount;

                public List<GroupListBean> getGroupList() {
                    return groupList;
                }

                public int getTotalCountOrder() {
                    return totalCountOrder;
                }

                public double getTotalSumOrderAmount() {
                    return totalSumOrderAmount;
                }

                public static class GroupListBean {

                    private int countOrder;
                    private String name;
                    private String sumOrderAmount;

                    public int getCountOrder() {
                        return countOrder;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getSumOrderAmount() {
                        return sumOrderAmount;
                    }
                }
            }
        }
    }
}
