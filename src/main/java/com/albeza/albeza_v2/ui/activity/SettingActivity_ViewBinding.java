/*
 * Looks up the eight views that SettingActivity declares with @BindView in its layout and assigns
 * them to its fields, then nulls them on unbind through ButterKnife's Unbinder.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2_sqb.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Given only the activity, the search root is its window's decor view, which covers the entire
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view's type differs, and the message names
    // the field. A renamed id or a changed widget type in the layout therefore fails here, not on
    // first use.
    target.hiv_update_login_pwd = Utils.findRequiredViewAsType(source, R.id.hiv_update_login_pwd, "field 'hiv_update_login_pwd'", HorizontalItemView.class);
    target.hiv_update_money_pwd = Utils.findRequiredViewAsType(source, R.id.hiv_update_money_pwd, "field 'hiv_update_money_pwd'", HorizontalItemView.class);
    target.hiv_update_phone = Utils.findRequiredViewAsType(source, R.id.hiv_update_phone, "field 'hiv_update_phone'", HorizontalItemView.class);
    target.hiv_feedback = Utils.findRequiredViewAsType(source, R.id.hiv_feedback, "field 'hiv_feedback'", HorizontalItemView.class);
    target.hiv_PrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.hiv_PrivacyAgreement, "field 'hiv_PrivacyAgreement'", HorizontalItemView.class);
    target.hiv_callphone = Utils.findRequiredViewAsType(source, R.id.hiv_callphone, "field 'hiv_callphone'", HorizontalItemView.class);
    target.hiv_about = Utils.findRequiredViewAsType(source, R.id.hiv_about, "field 'hiv_about'", HorizontalItemView.class);
    target.btn_exit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btn_exit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws. Clearing target first also ensures the fields are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hiv_update_login_pwd = null;
    target.hiv_update_money_pwd = null;
    target.hiv_update_phone = null;
    target.hiv_feedback = null;
    target.hiv_PrivacyAgreement = null;
    target.hiv_callphone = null;
    target.hiv_about = null;
    target.btn_exit = null;
  }
}
