/*
 * Models a two-way breakdown of orders: DataBean holds an agent grouping and a product grouping,
 * each with order-count and amount totals and a list of per-group rows. Agent rows, unlike the
 * read-only product rows, can be built in code through a six-argument constructor. Setters then
 * give them a title and totals, so one row can carry its group's summary. All counts and amounts
 * are Strings.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class TransCollectInfo {

    public static class DataBean {

        /**
         * Either grouping is null when never set, so callers must check it before reading its list
         * or totals.
         */
        private AgentGroupBean agentGroup;
        private ProductGroupBean productGroup;

        public AgentGroupBean getAgentGroup() {
            return agentGroup;
        }

        public ProductGroupBean getProductGroup() {
            return productGroup;
        }

        public static class AgentGroupBean {

            /**
             * The getter returns this same list object, so edits to it change this bean.
             */
            private List<GroupListBeanX> groupList;
            private String title;
            private String totalCountOrder;
            private String totalSumOrderAmount;

            public List<GroupListBeanX> getGroupList() {
                return groupList;
            }

            public String getTitle() {
                return title;
            }

            public String getTotalCountOrder() {
                return totalCountOrder;
            }

            public String getTotalSumOrderAmount() {
                return totalSumOrderAmount;
            }

            public static class GroupListBeanX {

                private String countOrder;
                private String entryTeam;
                private String key;
                private String name;
                private String sumOrderAmount;
                private String title;
                private String totalCountOrder;
                private String totalSumOrderAmount;
                private String type;

                /**
                 * This no-argument constructor has to be written out, because Java supplies no
                 * default one once the six-argument constructor is declared.
                 */
                public GroupListBeanX() {
                }

                /**
                 * The parameter order (name, amount, count, key, type, team) differs from the
                 * field order, and all six are Strings, so swapped arguments compile silently. For
                 * example, new GroupListBeanX("A", "12.50", "3", "k", "t", "e") yields
                 * getSumOrderAmount() "12.50" and getCountOrder() "3". The title and both totals
                 * stay null until their setters run.
                 */
                public GroupListBeanX(String name, String sumOrderAmount, String countOrder, String key, String type, String entryTeam) {
                    this.name = name;
                    this.sumOrderAmount = sumOrderAmount;
                    this.countOrder = countOrder;
                    this.key = key;
                    this.type = type;
                    this.entryTeam = entryTeam;
                }

                public String getCountOrder() {
                    return countOrder;
                }

                public String getEntryTeam() {
                    return entryTeam;
                }

                public String getKey() {
                    return key;
                }

                public String getName() {
                    return name;
                }

                public String getSumOrderAmount() {
                    return sumOrderAmount;
                }

                public String getTitle() {
                    return title;
                }

                public String getTotalCountOrder() {
                    return totalCountOrder;
                }

                public String getTotalSumOrderAmount() {
                    return totalSumOrderAmount;
                }

                public String getType() {
                    return type;
                }

                /**
                 * Title and the two totals are the only fields that can change after construction;
                 * each setter stores its argument as given, null included.
                 */
                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTotalCountOrder(String totalCountOrder) {
                    this.totalCountOrder = totalCountOrder;
                }

                public void setTotalSumOrderAmount(String totalSumOrderAmount) {
                    this.totalSumOrderAmount = totalSumOrderAmount;
                }
            }
        }

        public static class ProductGroupBean {

            private String totalCountOrder;
            private String totalSumOrderAmount;
            private List<GroupListBean> groupList;

            public List<GroupListBean> getGroupList() {
                return groupList;
            }

            public String getTotalCountOrder() {
                return totalCountOrder;
            }

            public String getTotalSumOrderAmount() {
                return totalSumOrderAmount;
            }

            /**
             * Product rows lack title, type and totals, and have no setters or constructor, so no
             * code in this class can build or change them.
             */
            public static class GroupListBean {

                private String countOrder;
                private String entryTeam;
                private String key;
                private String name;
                private String sumOrderAmount;

                public String getCountOrder() {
                    return countOrder;
                }

                public String getEntryTeam() {
                    return entryTeam;
                }

                public String getKey() {
                    return key;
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
