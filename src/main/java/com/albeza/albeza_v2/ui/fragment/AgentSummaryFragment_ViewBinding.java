/*
 * Attaches the recycler list and the refresh layout of AgentSummaryFragment to its fields by id.
 * unbind nulls both fields and the fragment reference, and calling it a second time throws
 * IllegalStateException.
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

public class AgentSummaryFragment_ViewBinding implements Unbinder {
  private AgentSummaryFragment target;

  @UiThread
  public AgentSummaryFragment_ViewBinding(AgentSummaryFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a CommonLinerRecyclerView, and the
    // quoted field name goes into that message.
    target.lv_agentRecord = Utils.findRequiredViewAsType(source, R.id.lv_agentRecord, "field 'lv_agentRecord'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_agentRecord = null;
    target.refreshLayout = null;
  }
}
