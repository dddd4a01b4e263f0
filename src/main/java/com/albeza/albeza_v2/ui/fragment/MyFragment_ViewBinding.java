/*
 * Binds MyFragment's view fields to the views in a source layout and sends the clicks of seven
 * views to target.onViewClick, then undoes all of it in unbind. The constructor looks up each view
 * by id through Butter Knife's Utils, which throws if a required view is missing or has the wrong
 * type, so a layout lacking any of these ids fails at bind time rather than later. Each clickable
 * view is also kept in a private field of this binding so unbind can detach its listener. The two
 * calls must come in order: construct once, unbind at most once.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.ui.view.CircleImageView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; set to null by unbind, which is how a second unbind call is detected.
   */
  private MyFragment target;

  /**
   * Each clickable view is held here only so unbind can clear its listener; two of them (income
   * details and setting) have no field on the fragment at all.
   */
  private View btnProfitTxView;

  private View btnSubsidyTxView;

  private View stvSuperpushProfitView;

  private View tvAgentNoView;

  private View stvSettleCardView;

  private View stvIncomeDetailsView;

  private View stvSettingView;

  /**
   * Runs on the UI thread; views are assigned in layout-id order and each lookup throws at once if
   * its id is absent.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.tv_profit_account = Utils.findRequiredViewAsType(source, R.id.tv_profit_account, "field 'tv_profit_account'", TextView.class);
    target.tv_activity_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_activity_subsidy, "field 'tv_activity_subsidy'", TextView.class);
    // The same View object is both cast into the fragment field and given a listener, so the field
    // and the click source are one instance.
    View view = Utils.findRequiredView(source, R.id.btn_profit_tx, "field 'btn_profitTx' and method 'onViewClick'");
    target.btn_profitTx = Utils.castView(view, R.id.btn_profit_tx, "field 'btn_profitTx'", TextView.class);
    btnProfitTxView = view;
    // The debouncing listener drops a click that follows another too closely; every listener here
    // calls the same onViewClick, which must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subsidy_tx, "field 'btn_subsidy_tx' and method 'onViewClick'");
    target.btn_subsidy_tx = Utils.castView(view, R.id.btn_subsidy_tx, "field 'btn_subsidy_tx'", TextView.class);
    btnSubsidyTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.iv_label_admin = Utils.findRequiredViewAsType(source, R.id.iv_label_admin, "field 'iv_label_admin'", ImageView.class);
    target.iv_label_sale = Utils.findRequiredViewAsType(source, R.id.iv_label_sale, "field 'iv_label_sale'", ImageView.class);
    target.civ_icon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civ_icon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.stv_superpush_profit, "field 'stv_superpush_profit' and method 'onViewClick'");
    target.stv_superpush_profit = Utils.castView(view, R.id.stv_superpush_profit, "field 'stv_superpush_profit'", SuperTextView.class);
    stvSuperpushProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_my_merName = Utils.findRequiredViewAsType(source, R.id.tv_my_merName, "field 'tv_my_merName'", TextView.class);
    target.tv_my_phone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tv_my_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agentNo, "field 'tv_agentNo' and method 'onViewClick'");
    target.tv_agentNo = Utils.castView(view, R.id.tv_agentNo, "field 'tv_agentNo'", TextView.class);
    tvAgentNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_settleCard, "field 'stv_settleCard' and method 'onViewClick'");
    target.stv_settleCard = Utils.castView(view, R.id.stv_settleCard, "field 'stv_settleCard'", SuperTextView.class);
    stvSettleCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound for its click only, so the error description names just the method and no fragment
    // field is set.
    view = Utils.findRequiredView(source, R.id.stv_income_details, "method 'onViewClick'");
    stvIncomeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Same click-only binding as the income-details view.
    view = Utils.findRequiredView(source, R.id.stv_setting, "method 'onViewClick'");
    stvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper so any subclass that overrides it still clears these bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the fragment even if a later
    // step throws.
    this.target = null;

    target.titleBar = null;
    target.tv_profit_account = null;
    target.tv_activity_subsidy = null;
    target.btn_profitTx = null;
    target.btn_subsidy_tx = null;
    target.iv_label_admin = null;
    target.iv_label_sale = null;
    target.civ_icon = null;
    target.stv_superpush_profit = null;
    target.tv_my_merName = null;
    target.tv_my_phone = null;
    target.tv_agentNo = null;
    target.ll_account = null;
    target.stv_settleCard = null;

    // Removing each listener drops the anonymous listener that captured the fragment, so the views
    // no longer keep it reachable.
    btnProfitTxView.setOnClickListener(null);
    btnProfitTxView = null;
    btnSubsidyTxView.setOnClickListener(null);
    btnSubsidyTxView = null;
    stvSuperpushProfitView.setOnClickListener(null);
    stvSuperpushProfitView = null;
    tvAgentNoView.setOnClickListener(null);
    tvAgentNoView = null;
    stvSettleCardView.setOnClickListener(null);
    stvSettleCardView = null;
    stvIncomeDetailsView.setOnClickListener(null);
    stvIncomeDetailsView = null;
    stvSettingView.setOnClickListener(null);
    stvSettingView = null;
  }
}
