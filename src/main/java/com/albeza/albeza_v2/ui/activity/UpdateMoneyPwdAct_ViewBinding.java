/*
 * Wires the views of UpdateMoneyPwdAct's password-change screen into the activity's fields and
 * clears them again on unbind. The constructor looks up each view by id under the given root and
 * assigns it straight into the activity's package-visible fields, so those fields must keep their
 * names and types. unbind may run only once, and afterwards the activity's view references are
 * null.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class UpdateMoneyPwdAct_ViewBinding implements Unbinder {
  private UpdateMoneyPwdAct target;

  @UiThread
  public UpdateMoneyPwdAct_ViewBinding(UpdateMoneyPwdAct target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMoneyPwdAct_ViewBinding(UpdateMoneyPwdAct target, View source) {
    this.target = target;

    target.let_oldPwd = Utils.findRequiredViewAsType(source, R.id.let_oldPwd, "field 'let_oldPwd'", LabelEditText.class);
    target.let_newPwd = Utils.findRequiredViewAsType(source, R.id.let_newPwd, "field 'let_newPwd'", LabelEditText.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    target.btn_captcha = Utils.findRequiredViewAsType(source, R.id.btn_captcha, "field 'btn_captcha'", Button.class);
    target.let_safe_phone = Utils.findRequiredViewAsType(source, R.id.let_safe_phone, "field 'let_safe_phone'", LabelEditText.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.layout_safe_phone = Utils.findRequiredView(source, R.id.layout_safe_phone, "field 'layout_safe_phone'");
    target.tv_forgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forgetPwd, "field 'tv_forgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMoneyPwdAct target = this.target;
    // A second call fails here. The target reference is cleared first, so any later call also sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_oldPwd = null;
    target.let_newPwd = null;
    target.btn_save = null;
    target.et_sms_code = null;
    target.btn_captcha = null;
    target.let_safe_phone = null;
    target.layout_safe_phone = null;
    target.tv_forgetPwd = null;
  }
}
