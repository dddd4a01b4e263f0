/*
 * Binds ThreeDataDetailAct's eight view fields to their views by id and clears them on unbind.
 * Each lookup goes through findRequiredViewAsType, which throws an exception naming the field when
 * a view is missing or has another type. unbind nulls every field and clears target, so a second
 * unbind throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThreeDataDetailAct_ViewBinding implements Unbinder {
  private ThreeDataDetailAct target;

  @UiThread
  public ThreeDataDetailAct_ViewBinding(ThreeDataDetailAct target) {
    // With no explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDataDetailAct_ViewBinding(ThreeDataDetailAct target, View source) {
    this.target = target;

    target.ll_showingAgent = Utils.findRequiredViewAsType(source, R.id.view_showing_agent, "field 'll_showingAgent'", LinearLayout.class);
    target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_yearMonth = Utils.findRequiredViewAsType(source, R.id.tv_yearMonth, "field 'tv_yearMonth'", TextView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDataDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above reject any later call.
    this.target = null;

    target.ll_showingAgent = null;
    target.tv_agentName = null;
    target.dropDownView = null;
    target.listview = null;
    target.refreshLayout = null;
    target.tv_reset = null;
    target.tv_yearMonth = null;
    target.go_up = null;
  }
}
