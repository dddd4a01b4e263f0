/*
 * Holds a merchant summary as plain data: a DataBean with a merchant total and a list of team
 * groups. Each group carries active and inactive counts, a total, a type id and name, and its own
 * list of child entries with the same kind of counts. Nothing here computes or checks the numbers,
 * and every getter returns the stored value. Lists can be null and counts stay 0 until something
 * outside these classes fills them.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class MerchantSummary {

    public static class DataBean {

        private int merchantTotal;
        private List<TeamListBean> teamList;

        public int getMerchantTotal() {
            return merchantTotal;
        }

        public List<TeamListBean> getTeamList() {
            return teamList;
        }

        public static class TeamListBean {

            private int activeNumber;
            private List<ChildrenBean> children;
            private int notActiveNumber;
            private int total;
            private String typeId;
            private String typeName;
            /**
             * The only field with a setter, so callers can flip it after the data arrives; every
             * other field is read-only from outside.
             */
            private boolean expand;
            private boolean teamEntry;

            public int getActiveNumber() {
                return activeNumber;
            }

            /**
             * Returns the stored list itself, not a copy, so changes a caller makes to it show up
             * in this bean.
             */
            public List<ChildrenBean> getChildren() {
                return children;
            }

            public int getNotActiveNumber() {
                return notActiveNumber;
            }

            public int getTotal() {
                return total;
            }

            public String getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public boolean isExpand() {
                return expand;
            }

            public boolean isTeamEntry() {
                return teamEntry;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public static class ChildrenBean {

                private int activeNumber;
                private int total;
                private String typeId;
                private String typeName;

                public int getActiveNumber() {
                    return activeNumber;
                }

                public int getTotal() {
                    return total;
                }

                public String getTypeId() {
                    return typeId;
                }

                public String getTypeName() {
                    return typeName;
                }
            }
        }
    }
}
