package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Connects NewsCenterActivity's lv_content ListView and refreshLayout fields to the views with
 * those ids. It searches the given root or, by default, the window's decor view, and fails if
 * either view is missing or of the wrong type. unbind nulls both fields and drops the activity,
 * and a second unbind throws IllegalStateException.
 */
public class NewsCenterActivity_ViewBinding implements Unbinder {
  private NewsCenterActivity target;

  @UiThread
  public NewsCenterActivity_ViewBinding(NewsCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    NewsCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_content = null;
    target.refreshLayout = null;
  }

  @UiThread
  public NewsCenterActivity_ViewBinding(NewsCenterActivity target, View source) {
    this.target = target;

    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }
}
