/*
 * Holds two lists in a DataBean, one of complainter entries and one of problem types, each entry a
 * name and a type string.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class ProblemTypeInfo {

    public static class DataBean {

        private List<ComplainterListBean> complainterList;
        private List<ProblemTypeListBean> problemTypeList;

        public List<ComplainterListBean> getComplainterList() {
            return complainterList;
        }

        public List<ProblemTypeListBean> getProblemTypeList() {
            return problemTypeList;
        }

        /**
         * Has the same two fields as ProblemTypeListBean, yet the types stay distinct, so a list
         * of one cannot be assigned to a list of the other.
         */
        public static class ComplainterListBean {

            private String name;
            private String type;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }

        public static class ProblemTypeListBean {

            private String name;
            private String type;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }
    }
}
