/*
 * Connects AboutActivity's @BindView fields to their views in the inflated layout and clears them
 * again in unbind. The one-argument constructor searches from the window's decor view, and each
 * lookup fails at once if a view is missing or has the wrong type.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

/**
 * Holds the activity only until unbind; a second unbind throws instead of clearing fields twice.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // The text passed in names the field, so a missing view or a wrong type produces an error that
    // says which field failed.
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'appName'", TextView.class);
    target.tv_versionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_versionCode'", TextView.class);
    target.web_view_tip = Utils.findRequiredViewAsType(source, R.id.web_view_tip, "field 'web_view_tip'", WebView.class);
    target.tv_checkUpdate=Utils.findRequiredViewAsType(source, R.id.tv_checkUpdate, "field 'tv_checkUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A null target means unbind has already run once; failing here exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the activity be collected even if clearing the fields
    // below is interrupted.
    this.target = null;

    target.appIcon = null;
    target.appName = null;
    target.tv_versionCode = null;
    target.web_view_tip = null;
    target.tv_checkUpdate = null;
  }
}
