/*
 * Carries a list of users inside a DataBean. Each user holds an email, a mobile phone, a user
 * name, a user id, and two coded fields, manage and status, each paired with a _zh variant. All
 * values are strings with getters only.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class PersonInfo {

    public static class DataBean {

        /**
         * The getter hands out this list reference directly; it may be null, and edits made
         * through it change the bean.
         */
        private List<UserListBean> userList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {

            private String email;
            private String manage_zh;
            private String mobilephone;
            private String status_zh;
            private String user_name;
            private String user_id;
            private String manage;
            private String status;

            public String getEmail() {
                return email;
            }

            public String getManage_zh() {
                return manage_zh;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getStatus_zh() {
                return status_zh;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getManage() {
                return manage;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
