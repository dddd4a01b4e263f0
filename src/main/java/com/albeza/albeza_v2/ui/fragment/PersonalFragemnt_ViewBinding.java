/*
 * Binds PersonalFragemnt's list view and refresh layout to the views with matching ids in the
 * source layout, and clears both fields again on unbind. Neither view gets a click listener, so
 * unbind has only fields to null.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalFragemnt_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private PersonalFragemnt target;

  @UiThread
  public PersonalFragemnt_ViewBinding(PersonalFragemnt target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragemnt target = this.target;
    // Guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
