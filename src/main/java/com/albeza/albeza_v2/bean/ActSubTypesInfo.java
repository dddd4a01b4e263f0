/*
 * Holds one name and number pair, activity_type_name and activity_type_no, both Strings. They stay
 * null unless set reflectively, because the class has no setters.
 */
package com.albeza.albeza_v2.bean;

public class ActSubTypesInfo {

    public static class DataBean {

        private String activity_type_name;
        private String activity_type_no;

        public String getActivity_type_name() {
            return activity_type_name;
        }

        public String getActivity_type_no() {
            return activity_type_no;
        }
    }
}
