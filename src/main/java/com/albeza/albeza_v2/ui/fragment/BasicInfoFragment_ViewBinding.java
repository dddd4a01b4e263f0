/*
 * Connects BasicInfoFragment's view fields to a layout. The constructor finds each view in source
 * by id, checks it against the given class and stores it in the matching field, and unbind later
 * sets those fields back to null. Each binding can be unbound once: unbind clears the target
 * reference first, so a second call finds it null and throws.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2_sqb.R;

public class BasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind and is null afterwards, which is what unbind
   * tests to detect a repeat call.
   */
  private BasicInfoFragment target;

  @UiThread
  public BasicInfoFragment_ViewBinding(BasicInfoFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an IllegalStateException when no view has this id or
    // the view is not of the given class, and the quoted field name goes into that message. The
    // class argument must match the field's declared type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
    target.let_merName = Utils.findRequiredViewAsType(source, R.id.let_merName, "field 'let_merName'", LabelEditText.class);
    target.hiv_area = Utils.findRequiredViewAsType(source, R.id.hiv_area, "field 'hiv_area'", HorizontalItemView.class);
    target.let_addDetail = Utils.findRequiredViewAsType(source, R.id.let_addDetail, "field 'let_addDetail'", LabelEditText.class);
    target.hiv_businessType = Utils.findRequiredViewAsType(source, R.id.hiv_businessType, "field 'hiv_businessType'", HorizontalItemView.class);
    target.hiv_industryType = Utils.findRequiredViewAsType(source, R.id.hiv_industryType, "field 'hiv_industryType'", HorizontalItemView.class);
    target.rgp_account_type = Utils.findRequiredViewAsType(source, R.id.rgp_account_type, "field 'rgp_account_type'", RadioGroup.class);
    target.let_account_name = Utils.findRequiredViewAsType(source, R.id.let_account_name, "field 'let_account_name'", LabelEditText.class);
    target.let_account_no = Utils.findRequiredViewAsType(source, R.id.let_account_no, "field 'let_account_no'", LabelEditText.class);
    target.hiv_account_bank = Utils.findRequiredViewAsType(source, R.id.hiv_account_bank, "field 'hiv_account_bank'", HorizontalItemView.class);
    target.lrt_account_area = Utils.findRequiredViewAsType(source, R.id.lrt_account_area, "field 'lrt_account_area'", LeftRightText.class);
    target.lrt_account_branch = Utils.findRequiredViewAsType(source, R.id.lrt_account_branch, "field 'lrt_account_branch'", LeftRightText.class);
    target.let_lawyer = Utils.findRequiredViewAsType(source, R.id.let_lawyer, "field 'let_lawyer'", LabelEditText.class);
    target.let_idCardNo = Utils.findRequiredViewAsType(source, R.id.let_idCardNo, "field 'let_idCardNo'", LabelEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the views can still be released through
    // it.
    BasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field bound in the constructor, so the fragment no longer holds the view
    // tree.
    target.listview = null;
    target.let_merName = null;
    target.hiv_area = null;
    target.let_addDetail = null;
    target.hiv_businessType = null;
    target.hiv_industryType = null;
    target.rgp_account_type = null;
    target.let_account_name = null;
    target.let_account_no = null;
    target.hiv_account_bank = null;
    target.lrt_account_area = null;
    target.lrt_account_branch = null;
    target.let_lawyer = null;
    target.let_idCardNo = null;
  }
}
