/*
 * Binds AgentTodaySummaryFragment to its layout: the constructor finds the list and the refresh
 * layout by id in the given root view, requires each to exist with the expected type, and stores
 * them in the fragment's fields. unbind may run only once; it drops the fragment reference and
 * nulls those fields, and a second call throws IllegalStateException.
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

public class AgentTodaySummaryFragment_ViewBinding implements Unbinder {
  private AgentTodaySummaryFragment target;

  @UiThread
  public AgentTodaySummaryFragment_ViewBinding(AgentTodaySummaryFragment target, View source) {
    this.target = target;

    target.lv_agentRecord = Utils.findRequiredViewAsType(source, R.id.lv_agentRecord, "field 'lv_agentRecord'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentTodaySummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_agentRecord = null;
    target.refreshLayout = null;
  }
}
