/*
 * Static helpers switch a Button between an enabled look and a disabled look. Both keep white text
 * and differ only in the enabled state and the background drawable. A private helper toggles an
 * ImageView's tint based on its selected state.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.albeza.albeza_v2_sqb.R;

public final class ButtonStyler {
    /**
     * When the view is selected, the drawable resource is wrapped and tinted with the given color
     * resource. Otherwise the view's current drawable is unwrapped, its tint list is cleared, and
     * it is set back on the view.
     */
    private void applyTint(final Context context, ImageView imageView, int drawable,int tint) {
        if (imageView.isSelected()) {
            Drawable image = DrawableCompat.wrap(context.getResources().getDrawable(drawable));
            DrawableCompat.setTint(image, ContextCompat.getColor(context,tint));
            imageView.setImageDrawable(image);
        }else {
            Drawable image = DrawableCompat.unwrap(imageView.getDrawable());
            DrawableCompat.setTintList(image, null);
            imageView.setImageDrawable(image);
        }
    }

    /**
     * 可点击按钮
     */
    public static void enableButton(final Context context, final Button button){
        button.setEnabled(true);
        button.setTextColor(context.getResources().getColor(R.color.white));
        // The alpha is reset on the current background just before that background is replaced by
        // the style resource.
        button.getBackground().setAlpha(255);
        button.setBackgroundResource(R.drawable.btn_select_style);
    }
    /**
     * 不可点击按钮
     */
    public static void disableButton(final Context context, final Button button){
        button.setEnabled(false);
        button.setTextColor(context.getResources().getColor(R.color.white));
        button.getBackground().setAlpha(255);
        button.setBackgroundResource(R.drawable.btn_unselect_style);
    }
}
