/*
 * Butter Knife binding for SettleInfoAct. The constructor looks up each required view by id under
 * a root view, casts it, and assigns it to the activity's matching package-visible field. unbind
 * sets those fields back to null and drops its own reference to the activity, so it can run only
 * once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2_sqb.R;

public class SettleInfoAct_ViewBinding implements Unbinder {
  private SettleInfoAct target;

  @UiThread
  public SettleInfoAct_ViewBinding(SettleInfoAct target) {
    // With no root given, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleInfoAct_ViewBinding(SettleInfoAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or the view has
    // another type. The quoted text names the field in that error.
    target.rgp_account_type = Utils.findRequiredViewAsType(source, R.id.rgp_account_type, "field 'rgp_account_type'", RadioGroup.class);
    target.let_account_name = Utils.findRequiredViewAsType(source, R.id.let_account_name, "field 'let_account_name'", LabelEditText.class);
    target.let_account_no = Utils.findRequiredViewAsType(source, R.id.let_account_no, "field 'let_account_no'", LabelEditText.class);
    target.hiv_account_bank = Utils.findRequiredViewAsType(source, R.id.hiv_account_bank, "field 'hiv_account_bank'", HorizontalItemView.class);
    target.lrt_account_area = Utils.findRequiredViewAsType(source, R.id.lrt_account_area, "field 'lrt_account_area'", LeftRightText.class);
    target.lrt_account_branch = Utils.findRequiredViewAsType(source, R.id.lrt_account_branch, "field 'lrt_account_branch'", LeftRightText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleInfoAct target = this.target;
    // A second unbind throws here because the reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call sees the bindings as gone.
    this.target = null;

    target.rgp_account_type = null;
    target.let_account_name = null;
    target.let_account_no = null;
    target.hiv_account_bank = null;
    target.lrt_account_area = null;
    target.lrt_account_branch = null;
    target.btn_next = null;
  }
}
