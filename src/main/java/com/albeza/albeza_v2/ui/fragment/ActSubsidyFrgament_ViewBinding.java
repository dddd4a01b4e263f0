/*
 * Attaches the refresh layout, list and the two total labels of ActSubsidyFrgament to views found
 * by id in an inflated layout, and clears them on unbind. A lookup fails at once when a view is
 * missing or has another type, and a second unbind throws because the target is already dropped.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ActSubsidyFrgament_ViewBinding implements Unbinder {
  private ActSubsidyFrgament fragment;

  @UiThread
  public ActSubsidyFrgament_ViewBinding(ActSubsidyFrgament target, View source) {
    this.fragment = target;

    // The refresh layout is looked up as the RefreshLayout interface, matching the field's
    // declared type rather than a concrete layout class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_outcome = Utils.findRequiredViewAsType(source, R.id.tv_outcome, "field 'tv_outcome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSubsidyFrgament target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    target.refreshLayout = null;
    target.listView = null;
    target.tv_income = null;
    target.tv_outcome = null;
  }
}
