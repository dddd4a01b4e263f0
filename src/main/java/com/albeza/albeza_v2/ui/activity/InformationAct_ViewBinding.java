/*
 * Binds InformationAct's refresh layout and WebView fields to views found by id, searching the
 * window's decor view or a given root, and clears both fields on unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationAct_ViewBinding implements Unbinder {
  private InformationAct target;

  @UiThread
  public InformationAct_ViewBinding(InformationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationAct_ViewBinding(InformationAct target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type, naming the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.web_infor = Utils.findRequiredViewAsType(source, R.id.web_infor, "field 'web_infor'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAct target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.web_infor = null;
  }
}
