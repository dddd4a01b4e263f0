/*
 * Attaches the list, refresh layout, three action buttons and select-all box of
 * ActCodeUnusedFragment to views of an inflated layout, and releases them again. The constructor
 * looks each view up by id in source and fails if one is missing or of the wrong type; unbind
 * clears the same fields and may run only once per binding.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActCodeUnusedFragment_ViewBinding implements Unbinder {
  private ActCodeUnusedFragment fragment;

  @UiThread
  public ActCodeUnusedFragment_ViewBinding(ActCodeUnusedFragment target, View source) {
    this.fragment = target;

    // Every view is required, so a layout lacking one of these ids fails here rather than later in
    // initData.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btn_xf = Utils.findRequiredViewAsType(source, R.id.btn_xf, "field 'btn_xf'", Button.class);
    target.btn_addCode = Utils.findRequiredViewAsType(source, R.id.btn_addCode, "field 'btn_addCode'", Button.class);
    target.btn_delCode = Utils.findRequiredViewAsType(source, R.id.btn_delCode, "field 'btn_delCode'", Button.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActCodeUnusedFragment target = this.fragment;
    // The target reference is dropped on the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    target.listView = null;
    target.refreshLayout = null;
    target.btn_xf = null;
    target.btn_addCode = null;
    target.btn_delCode = null;
    target.cb_check = null;
  }
}
