/*
 * Gathers notice data and two listeners, then build creates a PublicImageDialog from them and
 * shows it. Instances are made only through with().
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.NoticeInfo;

import java.util.List;

/**
 * Sets up and shows the notice dialog (PublicImageDialog).
 */
public class PublicImageBuilder {
    private final Context context;
    private List<NoticeInfo.DataBean> data;
    private PublicImageDialog.OnImagePageChangeListener pageChangeListener;
    private View.OnClickListener closeListener;

    private PublicImageBuilder(Context context) {
        this.context = context;
    }

    public static PublicImageBuilder with(Context context) {
        return new PublicImageBuilder(context);
    }

    public PublicImageBuilder setData(List<NoticeInfo.DataBean> data) {
        this.data = data;
        return this;
    }

    public PublicImageBuilder setOnImagePageChangeListener(PublicImageDialog.OnImagePageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    public PublicImageBuilder setOnCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
        return this;
    }

    /**
     * Shows the dialog.
     */
    public PublicImageBuilder build() {
        // Every build call makes and shows a new dialog; a listener that was never set is passed
        // on as null.
        PublicImageDialog dialog = new PublicImageDialog(context, data);
        dialog.setOnImagePageChangeListener(pageChangeListener);
        dialog.setOnCloseListener(closeListener);
        dialog.show();
        // Returns the builder, not the dialog, so the caller has no handle to the dialog that was
        // shown.
        return this;
    }
}
