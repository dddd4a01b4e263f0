/*
 * Binds ProductSummaryFragment's record list and total text to the source layout and routes taps
 * on the total text to onClickmerchantManager. The total view is also kept here so unbind can
 * detach its listener before dropping references.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;

public class ProductSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private ProductSummaryFragment target;

  /**
   * Held only so unbind can clear the click listener set below.
   */
  private View tvMerchantTotalView;

  @UiThread
  public ProductSummaryFragment_ViewBinding(final ProductSummaryFragment target, View source) {
    this.target = target;

    target.lv_merchantRecord = Utils.findRequiredViewAsType(source, R.id.lv_merchantRecord, "field 'lv_merchantRecord'", CommonLinerRecyclerView.class);
    // One lookup serves both the field and the click binding, so the error text names both; a
    // missing id or a non-TextView view throws here.
    View view = Utils.findRequiredView(source, R.id.tv_merchantTotal, "field 'tv_merchantTotal' and method 'onClickmerchantManager'");
    target.tv_merchantTotal = Utils.castView(view, R.id.tv_merchantTotal, "field 'tv_merchantTotal'", TextView.class);
    tvMerchantTotalView = view;
    // The debouncing listener drops a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickmerchantManager();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSummaryFragment target = this.target;
    // Guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_merchantRecord = null;
    target.tv_merchantTotal = null;

    // Clearing the listener drops the anonymous class that captured the fragment.
    tvMerchantTotalView.setOnClickListener(null);
    tvMerchantTotalView = null;
  }
}
