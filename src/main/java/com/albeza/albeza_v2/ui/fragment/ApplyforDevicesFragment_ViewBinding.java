/*
 * Binds ApplyforDevicesFragment to its layout: the constructor looks up the record list (id
 * lv_deviceRecord) and the refresh layout, requiring each to exist with the expected type, and
 * stores them in the fragment. unbind may run once; it nulls both fields and the fragment
 * reference, and a repeat call throws IllegalStateException.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ApplyforDevicesFragment_ViewBinding implements Unbinder {
  private ApplyforDevicesFragment target;

  @UiThread
  public ApplyforDevicesFragment_ViewBinding(ApplyforDevicesFragment target, View source) {
    this.target = target;

    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_deviceRecord, "field 'lv_record'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyforDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_record = null;
    target.refreshLayout = null;
  }
}
