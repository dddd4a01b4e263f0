/*
 * Holds one document image for upload: paths to the original and compressed picture, its bytes, a
 * name, an optional in-memory Bitmap, a remark, an item id and a tip name. Setting the item id
 * also picks an Android mipmap resource id for tipImage. tipImage has no setter of its own, so
 * setItemId is the only way to change it.
 */
package com.albeza.albeza_v2.bean;

import android.graphics.Bitmap;

import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;

public class PaperFile implements Serializable {

    private String filePath;//原图路径
    private String photo;//压缩图路径
    private byte[] file;//文件对象
    private String fileName;
    /**
     * Bitmap is not Serializable, so this field is transient and is not kept when a PaperFile is
     * serialized.
     */
    private transient Bitmap bitmap;
    private String remark;
    private String itemId;
    private String tipName;
    private int tipImage;

    public PaperFile() {
    }

    /**
     * Sets only fileName, so every other field starts as null, or 0 for tipImage, until its setter
     * runs.
     */
    public PaperFile(String fileName) {
        this.fileName = fileName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public byte[] getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRemark() {
        return remark;
    }

    public int getTipImage() {
        return tipImage;
    }

    public String getTipName() {
        return tipName;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The array is stored by reference, so later writes to the caller's array show up in this
     * object.
     */
    public void setFile(byte[] file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * itemId must not be null, because a switch on a null String throws NullPointerException after
     * the field has already been assigned. An id without a case leaves tipImage unchanged:
     * setItemId("9") sets it to the sfzzm image, and a later setItemId("15") keeps that same value
     * rather than clearing it.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
        // pick the sample image shown for this document type
        switch (itemId) {
            case "8": //手持身份证照片
                tipImage = R.mipmap.scsfz;
                break;
            case "9": //身份证正面
                tipImage = R.mipmap.sfzzm;
                break;
            case "10": //身份证反面
                tipImage = R.mipmap.sfzfm;
                break;
            case "11": //银行正面
                tipImage = R.mipmap.yhkzm;
                break;
            case "12": //营业执照
                tipImage = R.mipmap.yyzzsmj;
                break;
            case "13":
                tipImage = R.mipmap.mtz2;
                break;
            case "14":
                tipImage = R.mipmap.dnz2;
                break;
            case "16":
                tipImage = R.mipmap.htyz;
                break;
        }
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }
}
