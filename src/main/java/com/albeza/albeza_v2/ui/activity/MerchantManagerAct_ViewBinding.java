/*
 * Binds the six annotated view fields of MerchantManagerAct by id and clears them again on unbind.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches whatever root it is given. Each lookup fails with an error naming the field if the id
 * is missing or the view has another type. filterTagView and headerView are not bound here,
 * because initView creates them.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MerchantManagerAct_ViewBinding implements Unbinder {
  private MerchantManagerAct target;

  @UiThread
  public MerchantManagerAct_ViewBinding(MerchantManagerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantManagerAct_ViewBinding(MerchantManagerAct target, View source) {
    this.target = target;

    target.lv_merchantRecord = Utils.findRequiredViewAsType(source, R.id.lv_merchantRecord, "field 'lv_merchantRecord'", CommonLinerRecyclerView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_tagtotal = Utils.findRequiredViewAsType(source, R.id.tv_tagtotal, "field 'tv_tagtotal'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantManagerAct target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_merchantRecord = null;
    target.go_up = null;
    target.refreshLayout = null;
    target.tv_tagtotal = null;
    target.tv_reset = null;
    target.dropDownView = null;
  }
}
