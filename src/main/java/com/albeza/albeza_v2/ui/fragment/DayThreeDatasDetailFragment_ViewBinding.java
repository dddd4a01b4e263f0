/*
 * Fills the fragment's three view fields from the inflated root by id and clears them again on
 * unbind. The constructor binds and unbind releases; after unbind the binding cannot be reused.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DayThreeDatasDetailFragment_ViewBinding implements Unbinder {
  private DayThreeDatasDetailFragment target;

  @UiThread
  public DayThreeDatasDetailFragment_ViewBinding(DayThreeDatasDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.lv_incomelist = Utils.findRequiredViewAsType(source, R.id.lv_incomelist, "field 'lv_incomelist'", ListView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayThreeDatasDetailFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_incomelist = null;
    target.go_up = null;
    target.refreshLayout = null;
  }
}
