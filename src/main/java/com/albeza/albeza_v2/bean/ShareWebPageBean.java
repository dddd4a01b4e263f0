/*
 * Gathers the content, image URL, title, transaction string and web page URL for a share. Each
 * field has a getter and a setter, so the bean can be filled step by step.
 */
package com.albeza.albeza_v2.bean;

public class ShareWebPageBean {

    private String content;
    private String imageUrl;
    private String title;
    private String transaction;
    private String webpageUrl;

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    /**
     * Setters keep whatever they are given, including null, and no field is checked for being a
     * valid URL.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
