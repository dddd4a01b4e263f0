/*
 * Binds CjtInComeRecordFragment's recycler and refresh views by id in the constructor and clears
 * both in unbind, which throws IllegalStateException if called a second time.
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

public class CjtInComeRecordFragment_ViewBinding implements Unbinder {
  private CjtInComeRecordFragment target;

  @UiThread
  public CjtInComeRecordFragment_ViewBinding(CjtInComeRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", CommonLinerRecyclerView.class);
    // Looked up as the RefreshLayout interface, so whatever view has this id must implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CjtInComeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
