/*
 * Describes one shop entry: a name, an image given either as an int resource id or as a URL
 * string, a show-new flag, a link and a count. The constructors each fill a different subset, and
 * every field they skip keeps its default of null, 0 or false. Nothing picks between img and
 * imgUrl, so callers must check which one was set.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ShopInfo implements Serializable{
    private String name;
    /**
     * An int id defaulting to 0; the URL constructor leaves it at 0 while the other constructors
     * leave imgUrl null.
     */
    private int img;
    private String imgUrl;
    private boolean isShowNew;
    private String btnLink;
    private int countNumber;

    public String getBtnLink() {
        return btnLink;
    }

    public int getCountNumber() {
        return countNumber;
    }

    public int getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isShowNew() {
        return isShowNew;
    }

    public void setBtnLink(String btnLink) {
        this.btnLink = btnLink;
    }

    public void setCountNumber(int countNumber) {
        this.countNumber = countNumber;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowNew(boolean showNew) {
        // The field is isShowNew while the accessors are isShowNew() and setShowNew.
        isShowNew = showNew;
    }

    public ShopInfo() {
    }

    public ShopInfo(String name, int img, boolean isShowNew) {
        this.name = name;
        this.img = img;
        this.isShowNew = isShowNew;
    }

    /**
     * Sets countNumber instead of isShowNew, so the flag stays false and imgUrl and btnLink stay
     * null.
     */
    public ShopInfo(String name, int img, int countNumber){
        this.name = name;
        this.img = img;
        this.countNumber = countNumber;
    }

    /**
     * Delegates with isShowNew false, the same as the field default.
     */
    public ShopInfo(String name, int img) {
        this(name, img, false);
    }

    /**
     * Leaves img at 0, countNumber at 0 and isShowNew false, so only name and imgUrl hold values.
     */
    public ShopInfo(String name, String imgUrl){
        this.name = name;
        this.imgUrl = imgUrl;
    }
}
