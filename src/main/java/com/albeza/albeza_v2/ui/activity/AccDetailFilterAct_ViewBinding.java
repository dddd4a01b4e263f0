/*
 * Connects AccDetailFilterAct's bound fields to views in the inflated layout and clears them in
 * unbind. The date text fields are not handled here because initView finds them inside entry_date.
 * The one-argument constructor searches from the decor view, and every lookup fails at once if a
 * view is missing or has the wrong type.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2_sqb.R;

/**
 * Holds the activity only between binding and unbind; a second unbind throws.
 */
public class AccDetailFilterAct_ViewBinding implements Unbinder {
  private AccDetailFilterAct target;

  @UiThread
  public AccDetailFilterAct_ViewBinding(AccDetailFilterAct target) {
    // The decor view is the search root, so this only works after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccDetailFilterAct_ViewBinding(AccDetailFilterAct target, View source) {
    this.target = target;

    // entry_date must be bound before initView, because the two date inputs are looked up inside
    // it.
    target.entry_date = Utils.findRequiredViewAsType(source, R.id.entry_date, "field 'entry_date'", LinearLayout.class);
    // The radio group and its four buttons are bound separately; onCheckedChanged and the preset
    // array both rely on these button fields.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbtn_week = Utils.findRequiredViewAsType(source, R.id.rbtn_week, "field 'rbtn_week'", RadioButton.class);
    target.rbtn_month = Utils.findRequiredViewAsType(source, R.id.rbtn_month, "field 'rbtn_month'", RadioButton.class);
    target.rbtn_three_month = Utils.findRequiredViewAsType(source, R.id.rbtn_three_month, "field 'rbtn_three_month'", RadioButton.class);
    target.rbtn_six_month = Utils.findRequiredViewAsType(source, R.id.rbtn_six_month, "field 'rbtn_six_month'", RadioButton.class);
    target.hiv_type = Utils.findRequiredViewAsType(source, R.id.hiv_type, "field 'hiv_type'", HorizontalItemView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccDetailFilterAct target = this.target;
    // A null target shows the bindings were already released, and this exception reports the
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the references to the view tree once the screen is torn
    // down.
    target.entry_date = null;
    target.radioGroup = null;
    target.rbtn_week = null;
    target.rbtn_month = null;
    target.rbtn_three_month = null;
    target.rbtn_six_month = null;
    target.hiv_type = null;
    target.btn_confirm = null;
  }
}
