/*
 * Detects when the soft keyboard opens or closes by watching layout changes of the activity's
 * content view. The code compares the visible window frame with the root view height and calls a
 * single listener only when the state changes. with() reuses the last helper while the content
 * view is the same.
 */
package com.albeza.albeza_v2.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

public class KeyboardHelper {
    /**
     * Only a weak reference is kept, so the helper and its view can be collected. A new helper is
     * built once it is gone or the activity's content view differs.
     */
    private static WeakReference<KeyboardHelper> last = new WeakReference<>(null);
    private final View content;
    private KeyboardListener listener;
    private boolean shown;

    private KeyboardHelper(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            content.getWindowVisibleDisplayFrame(r);
            // Example: a root height of 2000 with a visible frame of 1400 gives 600, which is more
            // than 500, so the keyboard counts as shown.
            int height = content.getRootView().getHeight();
            // 可见区域比窗口矮四分之一以上时视为键盘弹出
            boolean nowShown = height - r.height() > height / 4;
            // The listener fires only on a change of state, so repeated layouts while the keyboard
            // stays open call nothing. A change that happens before a listener is set is recorded,
            // but it is never reported.
            if (nowShown != shown) {
                shown = nowShown;
                if (listener != null) {
                    if (shown) {
                        listener.onKeyboardShown();
                    } else {
                        listener.onKeyboardHidden();
                    }
                }
            }
        });
    }

    public static KeyboardHelper with(Activity activity) {
        KeyboardHelper helper = last.get();
        // Compares view identity, not equality. A recreated activity has a new content view, so it
        // gets a fresh helper with no listener.
        if (helper == null || helper.content != activity.findViewById(android.R.id.content)) {
            helper = new KeyboardHelper(activity);
            last = new WeakReference<>(helper);
        }
        return helper;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        // Replaces any earlier listener, since each helper holds only one. Passing null stops the
        // callbacks.
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
