/*
 * Shows a WebView's fullscreen video view in a black container laid over the activity's decor
 * view, and undoes it on hide or on the back key. showCustomView forces landscape, turns on
 * keep-screen-on and hardware acceleration where they were off, hides the WebView and adds the
 * video view. hideCustomView restores portrait, clears only the flags it turned on, removes the
 * view, tells the WebView through its callback and shows the WebView again. The customView field
 * marks the showing state that both methods and the back handler share.
 */
package com.albeza.common.lib.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class FullscreenVideoHelper implements FullscreenVideoListener, BackKeyHandler {
    private static final String TAG = "d";
    private Activity activity;
    private WebView webView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Each pair is (flag, 0) for a window flag that was off before showing; hideCustomView replays
     * them to clear only those flags.
     */
    private Set<Pair<Integer, Integer>> savedWindowFlags = null;
    private View customView = null;
    private ViewGroup customViewContainer = null;

    public FullscreenVideoHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.savedWindowFlags = new HashSet<>();
    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback viewCallback) {
        // No-op on a missing or finishing activity, so no view is stored and a later hide finds
        // nothing to undo.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();

        //保存系统当前的标记
        if ((attrs.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) {
            Pair<Integer, Integer> pair = new Pair<Integer, Integer>(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,0);
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            savedWindowFlags.add(pair);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) == 0) {
                // pair.first is the flag itself, so this sets that flag as both value and mask.
                Pair<Integer, Integer> pair = new Pair<Integer, Integer>(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,0);
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, pair.first);
                savedWindowFlags.add(pair);
            }
        }

        // A second show while one view is up is refused by reporting the new view as hidden at
        // once; the flags set above stay as they are.
        if (customView != null) {
            viewCallback.onCustomViewHidden();
            return;
        }

        if (webView != null) {
            webView.setVisibility(View.GONE);
        }

        // The container is created once and kept in the decor view; later shows reuse it.
        if (customViewContainer == null) {
            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            customViewContainer = new FrameLayout(activity);
            customViewContainer.setBackgroundColor(Color.BLACK);
            decor.addView(customViewContainer);
        }

        customViewCallback = viewCallback;
        customView = view;

        customViewContainer.addView(customView);
        customViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isCustomViewShowing() {
        return this.customView != null;
    }

    @Override
    public void hideCustomView() {
        if (customView == null) {
            return;
        }

        if (activity != null &&
                activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (!savedWindowFlags.isEmpty()) {
            for (Pair<Integer,Integer> pair : savedWindowFlags) {
                // Example: for (FLAG_KEEP_SCREEN_ON, 0), setFlags(0, FLAG_KEEP_SCREEN_ON) writes 0
                // under that mask, clearing only that bit.
                activity.getWindow().setFlags(pair.second, pair.first);
            }
            savedWindowFlags.clear();
        }

        customView.setVisibility(View.GONE);
        if (customViewContainer != null && customView != null) {
            customViewContainer.removeView(customView);
        }
        if (customViewContainer != null) {
            customViewContainer.setVisibility(View.GONE);
        }

        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        customView = null;

        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /*拦截返回键*/
    @Override
    public boolean event() {
        // A back press exits fullscreen first and is consumed; otherwise false leaves it to the
        // caller.
        if (isCustomViewShowing()) {
            hideCustomView();
            return true;
        }
        return false;
    }
}
