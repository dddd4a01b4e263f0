/*
 * Binds IncomeAct's view fields to views found by id and clears them again. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one searches any
 * root it is given. unbind must be called at most once; after it, the activity holds no references
 * to the bound views.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeAct_ViewBinding implements Unbinder {
  private IncomeAct target;

  @UiThread
  public IncomeAct_ViewBinding(IncomeAct target) {
    // Uses the whole window as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeAct_ViewBinding(IncomeAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view is not of the given
    // class; the quoted field name appears in that error.
    target.rg_income = Utils.findRequiredViewAsType(source, R.id.rg_income, "field 'rg_income'", RadioGroup.class);
    target.blc_income = Utils.findRequiredViewAsType(source, R.id.blc_income, "field 'blc_income'", BroLineChart.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_today_income = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tv_today_income'", TextView.class);
    target.tv_month_income = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tv_month_income'", TextView.class);
    target.tv_profit_account = Utils.findRequiredViewAsType(source, R.id.tv_profit_account, "field 'tv_profit_account'", TextView.class);
    target.tv_activity_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_activity_subsidy, "field 'tv_activity_subsidy'", TextView.class);
    target.btn_profit_tx = Utils.findRequiredViewAsType(source, R.id.btn_profit_tx, "field 'btn_profit_tx'", Button.class);
    target.btn_activity_tx = Utils.findRequiredViewAsType(source, R.id.btn_activity_tx, "field 'btn_activity_tx'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected even while the activity object is still
    // referenced.
    target.rg_income = null;
    target.blc_income = null;
    target.tv_total = null;
    target.tv_today_income = null;
    target.tv_month_income = null;
    target.tv_profit_account = null;
    target.tv_activity_subsidy = null;
    target.btn_profit_tx = null;
    target.btn_activity_tx = null;
    target.refreshLayout = null;
    target.iv_tips = null;
  }
}
