/*
 * Holds one notice as a Serializable DataBean: content, an issue time, a link, an image, a notice
 * type, an id, a show status, an int strong value, a title and a boolean is_profit, all readable
 * only through getters.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class NoticeInfo {

    /**
     * Declares no serialVersionUID, so Java derives one from the class shape; adding, removing or
     * retyping a field makes previously serialized instances unreadable.
     */
    public static class DataBean implements Serializable {

        private String content;
        private String issued_time;
        private String link;
        private String message_img;
        private String notice_type;
        private String nt_id;
        private String show_status;
        private int strong;
        private String title;
        private boolean is_profit;

        public String getContent() {
            return content;
        }

        public String getIssued_time() {
            return issued_time;
        }

        public String getLink() {
            return link;
        }

        public String getMessage_img() {
            return message_img;
        }

        public String getNotice_type() {
            return notice_type;
        }

        public String getNt_id() {
            return nt_id;
        }

        public String getShow_status() {
            return show_status;
        }

        public int getStrong() {
            return strong;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIs_profit() {
            return is_profit;
        }
    }
}
