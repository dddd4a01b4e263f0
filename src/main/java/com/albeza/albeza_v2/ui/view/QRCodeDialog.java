/*
 * Displays a QR code image loaded by URL, with a name caption, in a default-styled dialog. The
 * layout and views are set up in onCreate, which runs on the first show(). This means setCodeUrl
 * and setName must be called after show(), because the views are null before then. dismiss clears
 * the image so the loaded drawable is let go.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.albeza.albeza_v2_sqb.R;

public class QRCodeDialog extends Dialog {

    // 控件
    private ImageView iv;
    private TextView tv;
    private Context mContext;

    public QRCodeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    private void init() {
        this.setContentView(R.layout.qr_code_dialog);
        this.iv = (ImageView) this.findViewById(R.id.iv_qr_code);
        this.tv = (TextView) this.findViewById(R.id.tv_qr_name);
    }

    // 释放图片
    @Override
    public void dismiss() {
        super.dismiss();
        // The image view exists only after onCreate, so a dismiss before the first show skips the
        // clearing.
        if (iv != null) {
            iv.setImageDrawable(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void setCodeUrl(String url) {
        // A null or empty URL is ignored, leaving any earlier image in place. Glide loads the
        // image asynchronously into the view.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(url).into(iv);
        }
    }

    public void setName(String name) {
        // A null or empty name leaves the caption text unchanged.
        if (!TextUtils.isEmpty(name)) {
            tv.setText(name);
        }
    }

    @Override
    public void show() {
        super.show();
    }

}
