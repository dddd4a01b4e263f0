/*
 * Assigns the list, refresh layout and total text view found in a DevSendFragment's view to its
 * fields. unbind nulls them again, and it may run only once per binding.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DevSendFragment_ViewBinding implements Unbinder {
  private DevSendFragment target;

  @UiThread
  public DevSendFragment_ViewBinding(DevSendFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the error message names the field, e.g.
    // 'listView'.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSendFragment target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.tv_total = null;
  }
}
