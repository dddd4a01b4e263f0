/*
 * Assigns the step 3 views needed by the activity, five in all, from the layout by id and nulls
 * them on unbind. Binding is one-shot: a second unbind throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class SecSettingStep3Act_ViewBinding implements Unbinder {
  private SecSettingStep3Act target;

  @UiThread
  public SecSettingStep3Act_ViewBinding(SecSettingStep3Act target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecSettingStep3Act_ViewBinding(SecSettingStep3Act target, View source) {
    this.target = target;

    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
    target.iv_step2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'iv_step2'", ImageView.class);
    target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
    // LabelEditText is a custom view class, and this lookup throws if the view with this id is of
    // another type.
    target.let_safe_pwd = Utils.findRequiredViewAsType(source, R.id.let_safe_pwd, "field 'let_safe_pwd'", LabelEditText.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecSettingStep3Act target = this.target;
    // Clearing target right after this check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The five fields are nulled so the activity no longer references its views once released.
    target.iv_dot = null;
    target.iv_step2 = null;
    target.tv_step2 = null;
    target.let_safe_pwd = null;
    target.btn_save = null;
  }
}
