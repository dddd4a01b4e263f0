/*
 * Binds each @BindView field of BasicInfoActivity to its view by id, and unbind clears those
 * fields again. A missing view, or one of the wrong type, makes findRequiredViewAsType throw with
 * the quoted field name in its message.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target, View source) {
    this.target = target;

    target.let_lawyer = Utils.findRequiredViewAsType(source, R.id.let_lawyer, "field 'let_lawyer'", LabelEditText.class);
    target.let_idCardNo = Utils.findRequiredViewAsType(source, R.id.let_idCardNo, "field 'let_idCardNo'", LabelEditText.class);
    target.sv_basic_data = Utils.findRequiredViewAsType(source, R.id.sv_basic_data, "field 'sv_basic_data'", ScrollView.class);
    target.tv_basic_add_sno = Utils.findRequiredViewAsType(source, R.id.tv_basic_add_sno, "field 'tv_basic_add_sno'", TextView.class);
    target.rl_device = Utils.findRequiredViewAsType(source, R.id.rl_device, "field 'rl_device'", RelativeLayout.class);
    target.ll_basic_data_addSn = Utils.findRequiredViewAsType(source, R.id.ll_basic_data_addSn, "field 'll_basic_data_addSn'", LinearLayout.class);
    target.let_sno = Utils.findRequiredViewAsType(source, R.id.let_sno, "field 'let_sno'", LabelEditText.class);
    // Each of the eight annotated fields has one lookup here and one reset in unbind; adding a
    // field to the activity needs both.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoActivity target = this.target;
    // A second unbind throws, because the first clears target before resetting the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_lawyer = null;
    target.let_idCardNo = null;
    target.sv_basic_data = null;
    target.tv_basic_add_sno = null;
    target.rl_device = null;
    target.ll_basic_data_addSn = null;
    target.let_sno = null;
    target.btn_next = null;
  }
}
