/*
 * Connects TransDetailFragment's annotated view fields to views in an inflated layout and clears
 * them again, in the Butterknife Unbinder style. The constructor fills all six fields from the
 * source view, and unbind must be called at most once afterwards.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which marks the bindings as cleared.
   */
  private TransDetailFragment target;

  @UiThread
  public TransDetailFragment_ViewBinding(TransDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_totalAmount = Utils.findRequiredViewAsType(source, R.id.ll_totalAmount, "field 'll_totalAmount'", LinearLayout.class);
    target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tv_totalAmount'", TextView.class);
    target.tv_filter_tip = Utils.findRequiredViewAsType(source, R.id.tv_filter_tip, "field 'tv_filter_tip'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransDetailFragment target = this.target;
    // A second call to unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.ll_totalAmount = null;
    target.tv_totalAmount = null;
    target.tv_filter_tip = null;
    target.tv_reset = null;
  }
}
