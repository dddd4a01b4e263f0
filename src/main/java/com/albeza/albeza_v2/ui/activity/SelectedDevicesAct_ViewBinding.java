/*
 * Binds SelectedDevicesAct's listView and refreshLayout fields to views in the activity's layout
 * and clears them again in unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectedDevicesAct_ViewBinding implements Unbinder {
  private SelectedDevicesAct target;

  @UiThread
  public SelectedDevicesAct_ViewBinding(SelectedDevicesAct target) {
    // Looks views up from the window's decor view, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedDevicesAct_ViewBinding(SelectedDevicesAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedDevicesAct target = this.target;
    // unbind works once: it nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
