/*
 * Holds one file entry: its type, URL, audit status, a display name, and an image given either as
 * a Drawable or as an int id. An entry can be built directly, from an
 * AcqMerDetailInfo.DataBean.AcqMerFileInfoListBean, or by copying another entry with a new name
 * and image.
 */
package com.albeza.albeza_v2.bean;

import android.graphics.drawable.Drawable;
import java.io.Serializable;

public class AcqMerFileInfoModel implements Serializable {

    private String audit_status;
    /**
     * Marked transient, so a serialized and restored copy comes back with drawable null, while
     * drawableId survives serialization.
     */
    private transient Drawable drawable;
    /**
     * Stays 0 when a Drawable constructor is used, so callers must know which image form was set.
     */
    private int drawableId;
    private String fileName;
    private String file_type;
    private String file_url;

    public AcqMerFileInfoModel(String fileName, String file_type, Drawable drawable) {
        this.fileName = fileName;
        this.file_type = file_type;
        this.drawable = drawable;
    }

    public AcqMerFileInfoModel(String fileName, String file_type, int drawableId) {
        this.fileName = fileName;
        this.file_type = file_type;
        this.drawableId = drawableId;
    }

    /**
     * Copies only the type, URL and audit status, so fileName stays null and neither image field
     * is set.
     */
    public AcqMerFileInfoModel(AcqMerDetailInfo.DataBean.AcqMerFileInfoListBean file) {
        this.file_type = file.getFile_type();
        this.file_url = file.getFile_url();
        this.audit_status = file.getAudit_status();
    }

    /**
     * Chains to the three-argument constructor and then copies the URL and audit status. A null
     * file throws NullPointerException at file.file_type.
     */
    public AcqMerFileInfoModel(AcqMerFileInfoModel file, String fileName, Drawable drawable) {
        this(fileName, file.file_type, drawable);
        this.file_url = file.file_url;
        this.audit_status = file.audit_status;
    }

    public AcqMerFileInfoModel(AcqMerFileInfoModel file, String fileName, int drawableId) {
        this(fileName, file.file_type, drawableId);
        this.file_url = file.file_url;
        this.audit_status = file.audit_status;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFile_url() {
        return file_url;
    }
}
