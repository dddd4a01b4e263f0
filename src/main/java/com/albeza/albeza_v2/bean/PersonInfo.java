package com.albeza.albeza_v2.bean;

public class PersonInfo {

    public static class DataBean {

        public static class UserListBean {

            private String email;
            private String manage_zh;
            private String mobilephone;
            private String status_zh;
            private String user_name;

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
        }
    }
}
