/*
 * Binds BusinessInfoAct's six business-info views to its fields and releases them. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind() clears the
 * stored target, then nulls each field, and fails if it is called a second time.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class BusinessInfoAct_ViewBinding implements Unbinder {
  private BusinessInfoAct target;

  @UiThread
  public BusinessInfoAct_ViewBinding(BusinessInfoAct target) {
    // The activity's layout must already be set, so that the required ids can be found under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoAct_ViewBinding(BusinessInfoAct target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has a
    // different class.
    target.let_merName = Utils.findRequiredViewAsType(source, R.id.let_merName, "field 'let_merName'", LabelEditText.class);
    target.hiv_area = Utils.findRequiredViewAsType(source, R.id.hiv_area, "field 'hiv_area'", HorizontalItemView.class);
    target.let_addDetail = Utils.findRequiredViewAsType(source, R.id.let_addDetail, "field 'let_addDetail'", LabelEditText.class);
    target.hiv_businessType = Utils.findRequiredViewAsType(source, R.id.hiv_businessType, "field 'hiv_businessType'", HorizontalItemView.class);
    target.hiv_industryType = Utils.findRequiredViewAsType(source, R.id.hiv_industryType, "field 'hiv_industryType'", HorizontalItemView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoAct target = this.target;
    // The target is set to null on the first unbind(), so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference held by the activity.
    target.let_merName = null;
    target.hiv_area = null;
    target.let_addDetail = null;
    target.hiv_businessType = null;
    target.hiv_industryType = null;
    target.btn_next = null;
  }
}
