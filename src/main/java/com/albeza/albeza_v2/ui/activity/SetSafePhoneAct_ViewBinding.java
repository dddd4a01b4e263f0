/*
 * Looks up the six views that SetSafePhoneAct needs in its layout and stores them in its fields,
 * then clears those fields on unbind, implementing ButterKnife's Unbinder.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class SetSafePhoneAct_ViewBinding implements Unbinder {
  private SetSafePhoneAct target;

  @UiThread
  public SetSafePhoneAct_ViewBinding(SetSafePhoneAct target) {
    // With only the activity given, lookups search the window's decor view, so any view in the
    // whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSafePhoneAct_ViewBinding(SetSafePhoneAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so a layout mismatch fails at bind time.
    target.let_safe_phone = Utils.findRequiredViewAsType(source, R.id.let_safe_phone, "field 'let_safe_phone'", LabelEditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    target.btn_captcha = Utils.findRequiredViewAsType(source, R.id.btn_captcha, "field 'btn_captcha'", Button.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.iv_del_all = Utils.findRequiredViewAsType(source, R.id.iv_del_all, "field 'iv_del_all'", ImageView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSafePhoneAct target = this.target;
    // A second unbind throws. The target is dropped before its fields are nulled, so this binding
    // cannot clear the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_safe_phone = null;
    target.et_sms_code = null;
    target.btn_captcha = null;
    target.btn_next = null;
    target.iv_del_all = null;
    target.tv_tip = null;
  }
}
