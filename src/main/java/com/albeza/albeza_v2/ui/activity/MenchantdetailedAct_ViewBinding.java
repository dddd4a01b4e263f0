/*
 * Connects a MenchantdetailedAct instance to the views of its layout. The constructor looks up
 * each view by id under a root view, checks its type and stores it in the matching field of the
 * activity, then wires the confirm button to the activity's onClickUpdatebiz. unbind reverses this
 * by nulling those fields and detaching the click listener, and it may run only once per binding
 * object.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2_sqb.R;

public class MenchantdetailedAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private MenchantdetailedAct target;

  /**
   * Kept apart from target.btn_confirm so unbind can still detach the click listener after the
   * activity field has been nulled.
   */
  private View viewBtnConfirm;

  @UiThread
  public MenchantdetailedAct_ViewBinding(MenchantdetailedAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenchantdetailedAct_ViewBinding(final MenchantdetailedAct target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, with the field name
    // in the message, instead of leaving a null field behind.
    target.rl_merchant_name = Utils.findRequiredViewAsType(source, R.id.rl_merchant_name, "field 'rl_merchant_name'", RelativeLayout.class);
    target.tv_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tv_merchant_name'", TextView.class);
    target.tv_merchant_name_show = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name_show, "field 'tv_merchant_name_show'", TextView.class);
    target.tv_merchant_type = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'tv_merchant_type'", TextView.class);
    target.stv_merchant_no = Utils.findRequiredViewAsType(source, R.id.stv_merchant_no, "field 'stv_merchant_no'", SuperTextView.class);
    target.stv_merchant_phone = Utils.findRequiredViewAsType(source, R.id.stv_merchant_phone, "field 'stv_merchant_phone'", SuperTextView.class);
    target.stv_agent_name = Utils.findRequiredViewAsType(source, R.id.stv_agent_name, "field 'stv_agent_name'", SuperTextView.class);
    target.stv_current_trade = Utils.findRequiredViewAsType(source, R.id.stv_current_trade, "field 'stv_current_trade'", SuperTextView.class);
    target.stv_sum_trade = Utils.findRequiredViewAsType(source, R.id.stv_sum_trade, "field 'stv_sum_trade'", SuperTextView.class);
    target.iv_merchant_tag = Utils.findRequiredViewAsType(source, R.id.iv_merchant_tag, "field 'iv_merchant_tag'", ImageView.class);
    target.marklayout_group = Utils.findRequiredViewAsType(source, R.id.marklayout_group, "field 'marklayout_group'", RadioGroup.class);
    target.blc_view01 = Utils.findRequiredViewAsType(source, R.id.blc_view01, "field 'blc_view01'", BroLineChart.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
    View view;
    // The confirm button is fetched as a plain View first so the same reference can serve the
    // typed field, the stored listener holder and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClickUpdatebiz'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    viewBtnConfirm = view;
    // The debouncing listener suppresses rapid repeated taps, so one quick double tap does not run
    // onClickUpdatebiz twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdatebiz();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
MenchantdetailedAct target = this.target;
    // Guards against a second unbind. The target is copied into a local first so the shared field
    // can be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_merchant_name = null;
    target.tv_merchant_name = null;
    target.tv_merchant_name_show = null;
    target.tv_merchant_type = null;
    target.stv_merchant_no = null;
    target.stv_merchant_phone = null;
    target.stv_agent_name = null;
    target.stv_current_trade = null;
    target.stv_sum_trade = null;
    target.iv_merchant_tag = null;
    target.marklayout_group = null;
    target.blc_view01 = null;
    target.view2 = null;
    target.view3 = null;
    target.btn_confirm = null;

    // Clearing the listener drops the reference from the button, through the anonymous listener,
    // back to the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
