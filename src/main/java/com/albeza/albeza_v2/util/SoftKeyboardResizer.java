/*
 * Keeps an activity's content view sized to the visible window area so the soft keyboard does not
 * cover it. assistActivity hooks a global-layout listener onto the first child of
 * android.R.id.content. On each layout pass the listener compares the visible frame height with
 * the last one seen. When the height has changed, it rewrites the child's FrameLayout height and
 * requests a layout. The activity's content view must already be set, because the constructor
 * reads that first child.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时按可见区域调整内容视图高度
 */
public class SoftKeyboardResizer {
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always resizes.
     */
    private int usableHeightPrevious;
    private View contentView;
    private FrameLayout.LayoutParams frameLayoutParams;

    private SoftKeyboardResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // Read once and changed in place on every resize.
        frameLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void assistActivity(Activity activity) {
        // The instance is kept alive only through the listener it registers.
        new SoftKeyboardResizer(activity);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();


        if (usableHeightNow != usableHeightPrevious) {

            int usableHeightSansKeyboard = contentView.getRootView().getHeight();

            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // 高度差超过四分之一时视为软键盘弹出
            if (heightDifference > (usableHeightSansKeyboard / 4)) {

                // Example: a root height of 1920 with 1100 visible gives a difference of 820,
                // which is above 480, so the height becomes 1100.
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {

                // A difference of at most a quarter, e.g. 120 out of 1920, restores the full root
                // height.
                frameLayoutParams.height = usableHeightSansKeyboard;
            }

            contentView.requestLayout();
            // Stored only after a resize, so an unchanged height on the next pass does nothing and
            // requestLayout does not retrigger itself endlessly.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
