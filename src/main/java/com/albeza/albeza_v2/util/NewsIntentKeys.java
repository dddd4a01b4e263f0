/*
 * String constants used as Intent extra keys. Fields of an interface are implicitly public static
 * final, so callers read them without an instance.
 */
package com.albeza.albeza_v2.util;

public interface NewsIntentKeys {
    String NEWS_CENTER = "news_center";//消息中心字段
    String USER_ID = "user_id";//消息中心字段
    String NEWS_ID = "news_id";//消息中心字段
    String NEWS_TITLE = "news_title";//消息中心字段
    String CREATE_TIME = "create_time";//消息中心字段
    String IS_HISTORY = "is_history";//消息中心字段
    String NEWS_CONTENT = "news_content";//消息中心字段
    String MESSAGE_IMG = "message_img";//消息中心字段
    String LINK = "link";//消息中心字段


    /**
     * The keys below are separate from the message-center group above.
     */
    String TITLE = "title";
    String CANPS_QUERY = "canps_query";
    String AGREEMENT = "agreement";
    String WEB_DETAIL = "web_detail";
    String URL_CONTENT = "url_content";

    String ANNIVERSARY = "anniversary";

    String INTENT_FLAG = "intent_flag";

}
