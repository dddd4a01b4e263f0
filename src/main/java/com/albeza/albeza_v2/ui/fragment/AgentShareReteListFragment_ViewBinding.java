/*
 * Attaches the refresh layout and the result list of AgentShareReteListFragment to its fields by
 * id. unbind nulls them and releases the fragment, and a second unbind throws
 * IllegalStateException.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AgentShareReteListFragment_ViewBinding implements Unbinder {
  private AgentShareReteListFragment target;

  @UiThread
  public AgentShareReteListFragment_ViewBinding(AgentShareReteListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the class asked
    // for.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentShareReteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lv_result = null;
  }
}
