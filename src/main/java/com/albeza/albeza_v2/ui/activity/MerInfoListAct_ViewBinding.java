/*
 * Binds the merchant list screen's refresh layout, list, insert button and scroll-to-top button by
 * id, checking each view's type. unbind nulls those four fields and may run only once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MerInfoListAct_ViewBinding implements Unbinder {
  private MerInfoListAct target;

  @UiThread
  public MerInfoListAct_ViewBinding(MerInfoListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerInfoListAct_ViewBinding(MerInfoListAct target, View source) {
    this.target = target;

    // Throws if source has no refreshLayout id or that view does not implement RefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
    target.btn_insert_merchant = Utils.findRequiredViewAsType(source, R.id.btn_insert_merchant, "field 'btn_insert_merchant'", Button.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerInfoListAct target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listview = null;
    target.btn_insert_merchant = null;
    target.go_up = null;
  }
}
