/*
 * Connects the password-change screen to its layout. The constructor finds each required view by
 * id under the given root and stores it in the matching field of the activity, and unbind sets
 * those fields back to null. The one-argument constructor uses the activity window's decor view as
 * the root. findRequiredViewAsType throws when a view is missing or has another type, so the ids
 * and types here must match the layout.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class UpdateLoginPwdAct_ViewBinding implements Unbinder {
  private UpdateLoginPwdAct target;

  @UiThread
  public UpdateLoginPwdAct_ViewBinding(UpdateLoginPwdAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLoginPwdAct_ViewBinding(UpdateLoginPwdAct target, View source) {
    this.target = target;

    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'et_pwd_confirm'", EditText.class);
    target.cb_show_old_pwd = Utils.findRequiredViewAsType(source, R.id.cb_show_old_pwd, "field 'cb_show_old_pwd'", CheckBox.class);
    target.cb_show_new_pwd = Utils.findRequiredViewAsType(source, R.id.cb_show_new_pwd, "field 'cb_show_new_pwd'", CheckBox.class);
    target.cb_show_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd_confirm, "field 'cb_show_pwd_confirm'", CheckBox.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.layout_old_pwd = Utils.findRequiredViewAsType(source, R.id.layout_old_pwd, "field 'layout_old_pwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateLoginPwdAct target = this.target;
    // A second call throws rather than passing silently, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_old_pwd = null;
    target.et_new_pwd = null;
    target.et_pwd_confirm = null;
    target.cb_show_old_pwd = null;
    target.cb_show_new_pwd = null;
    target.cb_show_pwd_confirm = null;
    target.btn_confirm = null;
    target.layout_old_pwd = null;
  }
}
