/*
 * Butter Knife view binding for TransQueryFilterAct. The constructor finds each required view by
 * id in a source view and assigns it to the activity's matching field, and unbind clears those
 * fields again. The one-argument constructor uses the window's decor view as the source, so it
 * works only after the content view has been set. Binding has to happen before the activity uses
 * any of these fields, and unbind can succeed only once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class TransQueryFilterAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; unbind sets this to null to mark the binding as cleared.
   */
  private TransQueryFilterAct target;

  @UiThread
  public TransQueryFilterAct_ViewBinding(TransQueryFilterAct target) {
    // Delegates with the decor view, so every lookup searches the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransQueryFilterAct_ViewBinding(TransQueryFilterAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is of another class; the
    // quoted text names the field in that error.
    target.et_startTime = Utils.findRequiredViewAsType(source, R.id.input_1, "field 'et_startTime'", EditText.class);
    target.et_endTime = Utils.findRequiredViewAsType(source, R.id.input_2, "field 'et_endTime'", EditText.class);
    target.hiv_products = Utils.findRequiredViewAsType(source, R.id.hiv_products, "field 'hiv_products'", HorizontalItemView.class);
    target.hiv_subteamId = Utils.findRequiredViewAsType(source, R.id.hiv_subteamId, "field 'hiv_subteamId'", HorizontalItemView.class);
    target.hiv_bp = Utils.findRequiredViewAsType(source, R.id.hiv_bp, "field 'hiv_bp'", HorizontalItemView.class);
    target.hiv_card_type = Utils.findRequiredViewAsType(source, R.id.hiv_card_type, "field 'hiv_card_type'", HorizontalItemView.class);
    target.let_card_no = Utils.findRequiredViewAsType(source, R.id.let_card_no, "field 'let_card_no'", LabelEditText.class);
    target.hiv_trans_state = Utils.findRequiredViewAsType(source, R.id.hiv_trans_state, "field 'hiv_trans_state'", HorizontalItemView.class);
    target.let_trade_phone = Utils.findRequiredViewAsType(source, R.id.let_trade_phone, "field 'let_trade_phone'", LabelEditText.class);
    target.hiv_merchant_key = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_key, "field 'hiv_merchant_key'", HorizontalItemView.class);
    target.tv_minTransAmount = Utils.findRequiredViewAsType(source, R.id.tv_minTransAmount, "field 'tv_minTransAmount'", EditText.class);
    target.tv_maxTransAmount = Utils.findRequiredViewAsType(source, R.id.tv_maxTransAmount, "field 'tv_maxTransAmount'", EditText.class);
    target.hiv_agentName = Utils.findRequiredViewAsType(source, R.id.hiv_agentName, "field 'hiv_agentName'", HorizontalItemView.class);
    target.hiv_settle_status = Utils.findRequiredViewAsType(source, R.id.hiv_settle_status, "field 'hiv_settle_status'", HorizontalItemView.class);
    target.hiv_trans_type = Utils.findRequiredViewAsType(source, R.id.hiv_trans_type, "field 'hiv_trans_type'", HorizontalItemView.class);
    target.let_orderNo = Utils.findRequiredViewAsType(source, R.id.let_orderNo, "field 'let_orderNo'", LabelEditText.class);
    target.let_sno = Utils.findRequiredViewAsType(source, R.id.let_sno, "field 'let_sno'", LabelEditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransQueryFilterAct target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the bound views.
    target.et_startTime = null;
    target.et_endTime = null;
    target.hiv_products = null;
    target.hiv_subteamId = null;
    target.hiv_bp = null;
    target.hiv_card_type = null;
    target.let_card_no = null;
    target.hiv_trans_state = null;
    target.let_trade_phone = null;
    target.hiv_merchant_key = null;
    target.tv_minTransAmount = null;
    target.tv_maxTransAmount = null;
    target.hiv_agentName = null;
    target.hiv_settle_status = null;
    target.hiv_trans_type = null;
    target.let_orderNo = null;
    target.let_sno = null;
    target.btn_confirm = null;
  }
}
