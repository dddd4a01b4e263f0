/*
 * Builder collects the view, size, animation, outside-touch flag, dim level and a callback; create
 * builds a CommonPopupWindow from them and then gives the content view to the callback. The popup
 * dims its Activity in the constructor and restores full alpha in dismiss. These two places are
 * the only ones that change the activity window's alpha, and only when the level is below 1.
 */
package com.albeza.common.lib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Holder of CommonPopupWindow.
 */
public class PopupWindow {

    /**
     * PopupWindow made by its Builder: content view or layout, size, animation, outside touch,
     * and an optional dimming of the activity behind it while it shows.
     */
    public static class CommonPopupWindow extends android.widget.PopupWindow {
        private final Context context;
        private final float backgroundLevel;

        private CommonPopupWindow(Builder builder) {
            // The base constructor takes the content view and size; if the builder never got a
            // view, null is passed.
            super(builder.view, builder.width, builder.height);
            context = builder.context;
            backgroundLevel = builder.backgroundLevel;
            // Always focusable, so the popup receives key events such as back before the activity
            // does.
            setFocusable(true);
            setOutsideTouchable(builder.outsideTouchable);
            // A background drawable is what lets outside touches dismiss a PopupWindow on older
            // Android releases; it is transparent so only the content shows.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 0 means no style was chosen, which leaves the platform's default animation.
            if (builder.animationStyle != 0) {
                setAnimationStyle(builder.animationStyle);
            }
            // Dimming happens here, so the activity darkens as soon as create returns, even before
            // the popup is shown.
            setWindowAlpha(backgroundLevel);
        }

        private void setWindowAlpha(float alpha) {
            // Tests the configured level, not the argument, so the restore to 1 in dismiss still
            // reaches the window whenever dimming was applied; contexts that are not activities
            // are skipped.
            if (backgroundLevel < 1f && context instanceof Activity) {
                WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
                params.alpha = alpha;
                ((Activity) context).getWindow().setAttributes(params);
            }
        }

        @Override
        public void dismiss() {
            super.dismiss();
            // Runs after the base dismiss, which also covers closing by outside touch or back,
            // since those go through dismiss.
            setWindowAlpha(1f);
        }

        public interface ViewInterface {
            void getChildView(View view, int layoutResId);
        }

        public static class Builder {
            private final Context context;
            private View view;
            private int layoutResId;
            private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            private int animationStyle;
            private boolean outsideTouchable;
            /**
             * 1 leaves the activity undimmed; lower values darken it.
             */
            private float backgroundLevel = 1f;
            private ViewInterface viewInterface;

            public Builder(Context context) {
                this.context = context;
            }

            /**
             * Inflates at once with a null parent, so root layout params are ignored; the id is
             * kept for the ViewInterface callback.
             */
            public Builder setView(int layoutResId) {
                this.layoutResId = layoutResId;
                this.view = LayoutInflater.from(context).inflate(layoutResId, null);
                return this;
            }

            /**
             * layoutResId keeps its earlier value, which is 0 unless set, when a view is given
             * directly.
             */
            public Builder setView(View view) {
                this.view = view;
                return this;
            }

            public Builder setWidthAndHeight(int width, int height) {
                this.width = width;
                this.height = height;
                return this;
            }

            public Builder setAnimationStyle(int animationStyle) {
                this.animationStyle = animationStyle;
                return this;
            }

            public Builder setOutsideTouchable(boolean outsideTouchable) {
                this.outsideTouchable = outsideTouchable;
                return this;
            }

            /**
             * Alpha of the activity window while the popup shows (1 = no dimming).
             */
            public Builder setBackGroundLevel(float level) {
                this.backgroundLevel = level;
                return this;
            }

            public Builder setViewOnclickListener(ViewInterface viewInterface) {
                this.viewInterface = viewInterface;
                return this;
            }

            /**
             * Builds the popup; the ViewInterface gets the content view before this returns.
             */
            public CommonPopupWindow create() {
                CommonPopupWindow popupWindow = new CommonPopupWindow(this);
                if (viewInterface != null) {
                    // Receives the same view that was given to the popup, so the caller can find
                    // and wire its children.
                    viewInterface.getChildView(view, layoutResId);
                }
                return popupWindow;
            }
        }
    }
}
