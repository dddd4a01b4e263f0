/*
 * Shows an image with center-crop scaling under a delete icon. Tapping the icon passes this view's
 * tag, cast to String, to the registered OnDeleteClickListener. The constructor inflates the
 * layout and finds both image views before it wires the icon's click, so that order must stay.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.albeza.common.lib.R;

/**
 * 带删除按钮的图片控件
 */
public class DeleteImageView extends RelativeLayout implements View.OnClickListener {
    /**
     * R.layout.layout_image_view is inflated into this view in init, so both image fields are set
     * before setWidget runs.
     */
    private ImageView imageView;
    private ImageView iv_delete;
    private OnDeleteClickListener listener;

    private Context mContext;

    public DeleteImageView(Context context) {
        super(context);
        this.mContext= context;
        init();
        setWidget();
    }

    private void init() {
        // Passing this as root with attachToRoot true makes the inflated children part of this
        // RelativeLayout, which is why findViewById on this view finds them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_image_view, this, true);
        imageView = (ImageView) findViewById(R.id.iv_image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_delete = (ImageView) findViewById(R.id.iv_image_delete);
    }

    private void setWidget() {
        iv_delete.setOnClickListener(this);
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag must be a String or null, because any other tag type makes this cast throw;
            // with no listener set the click does nothing.
            listener.onDelete((String) getTag());
        }
    }

    public void setImageViewBitmap(Bitmap bm) {
        imageView.setImageBitmap(bm);
    }

    public void setImageViewUri(Uri imageUri) {
        imageView.setImageURI(imageUri);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteClickListener {
        void onDelete(String path);
    }
}
