/*
 * Looks up the nine views the activity needs by id and assigns them to its fields, then clears
 * them all on unbind. Binding is one-shot: a second unbind call throws.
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

public class SecSettingStep1Act_ViewBinding implements Unbinder {
  private SecSettingStep1Act target;

  @UiThread
  public SecSettingStep1Act_ViewBinding(SecSettingStep1Act target) {
    // With no source view given, the window's decor view is searched, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecSettingStep1Act_ViewBinding(SecSettingStep1Act target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is not found or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.let_safe_phone = Utils.findRequiredViewAsType(source, R.id.let_safe_phone, "field 'let_safe_phone'", LabelEditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    target.btn_captcha = Utils.findRequiredViewAsType(source, R.id.btn_captcha, "field 'btn_captcha'", Button.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.iv_del_all = Utils.findRequiredViewAsType(source, R.id.iv_del_all, "field 'iv_del_all'", ImageView.class);
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
    target.tv_step1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_step1'", TextView.class);
    target.iv_step2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'iv_step2'", ImageView.class);
    target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecSettingStep1Act target = this.target;
    // Guards against a second unbind, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds references to its views once the
    // binding is released.
    target.let_safe_phone = null;
    target.et_sms_code = null;
    target.btn_captcha = null;
    target.btn_next = null;
    target.iv_del_all = null;
    target.iv_dot = null;
    target.tv_step1 = null;
    target.iv_step2 = null;
    target.tv_step2 = null;
  }
}
