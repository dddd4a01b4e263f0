/*
 * Binds the activity's view fields to views found by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. Each lookup fails when the id is missing or the view is not of the stated
 * class.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class WithDrawAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private WithDrawAct target;

  @UiThread
  public WithDrawAct_ViewBinding(WithDrawAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAct_ViewBinding(WithDrawAct target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another class, naming the quoted field in the
    // message.
    target.tv_txmoney = Utils.findRequiredViewAsType(source, R.id.tv_txmoney, "field 'tv_txmoney'", TextView.class);
    target.tv_txretentionmoney = Utils.findRequiredViewAsType(source, R.id.tv_txretentionmoney, "field 'tv_txretentionmoney'", TextView.class);
    target.tv_freezeAmount = Utils.findRequiredViewAsType(source, R.id.tv_freezeAmount, "field 'tv_freezeAmount'", TextView.class);
    target.tv_preFreezeAmount = Utils.findRequiredViewAsType(source, R.id.tv_preFreezeAmount, "field 'tv_preFreezeAmount'", TextView.class);
    target.tv_tixian_all = Utils.findRequiredViewAsType(source, R.id.tv_tixian_all, "field 'tv_tixian_all'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.btn_tx = Utils.findRequiredViewAsType(source, R.id.btn_tx, "field 'btn_tx'", Button.class);
    target.rlTixianBack = Utils.findRequiredViewAsType(source, R.id.rl_tixian_back, "field 'rlTixianBack'", RelativeLayout.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvAllName = Utils.findRequiredViewAsType(source, R.id.tv_all_name, "field 'tvAllName'", TextView.class);
    target.llCheckIDCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_checkIDCardLayout, "field 'llCheckIDCardLayout'", LinearLayout.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tvIdcardhint = Utils.findRequiredViewAsType(source, R.id.tv_idcardhint, "field 'tvIdcardhint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawAct target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer points at the
    // activity.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code touching them after
    // unbind will get null.
    target.tv_txmoney = null;
    target.tv_txretentionmoney = null;
    target.tv_freezeAmount = null;
    target.tv_preFreezeAmount = null;
    target.tv_tixian_all = null;
    target.tv_hint = null;
    target.et_money = null;
    target.btn_tx = null;
    target.rlTixianBack = null;
    target.ivBankIcon = null;
    target.tvAllName = null;
    target.llCheckIDCardLayout = null;
    target.etIdcard = null;
    target.tvIdcardhint = null;
  }
}
