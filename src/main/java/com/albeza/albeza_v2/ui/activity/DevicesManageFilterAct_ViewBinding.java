/*
 * Binds the eight views of the device filter screen to fields of a DevicesManageFilterAct. Each
 * view is looked up by resource id in a source view and cast to its field's type, and unbind sets
 * every field back to null. The one-argument constructor uses the activity's window decor view as
 * the source, so it only finds the views after the activity's layout is in place.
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

public class DevicesManageFilterAct_ViewBinding implements Unbinder {
  private DevicesManageFilterAct target;

  @UiThread
  public DevicesManageFilterAct_ViewBinding(DevicesManageFilterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesManageFilterAct_ViewBinding(DevicesManageFilterAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type; the
    // quoted text names the field in that error.
    target.let_sn_min = Utils.findRequiredViewAsType(source, R.id.let_sn_min, "field 'let_sn_min'", LabelEditText.class);
    target.let_sn_max = Utils.findRequiredViewAsType(source, R.id.let_sn_max, "field 'let_sn_max'", LabelEditText.class);
    target.let_terminalId = Utils.findRequiredViewAsType(source, R.id.let_terminalId, "field 'let_terminalId'", LabelEditText.class);
    target.let_merName = Utils.findRequiredViewAsType(source, R.id.let_merName, "field 'let_merName'", LabelEditText.class);
    target.hiv_device_state = Utils.findRequiredViewAsType(source, R.id.hiv_device_state, "field 'hiv_device_state'", HorizontalItemView.class);
    target.hiv_hlf_subtypes = Utils.findRequiredViewAsType(source, R.id.hiv_hlf_subtypes, "field 'hiv_hlf_subtypes'", HorizontalItemView.class);
    target.hiv_agentName = Utils.findRequiredViewAsType(source, R.id.hiv_agentName, "field 'hiv_agentName'", HorizontalItemView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesManageFilterAct target = this.target;
    // The binder holds the activity only until the first unbind, so a second call throws here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_sn_min = null;
    target.let_sn_max = null;
    target.let_terminalId = null;
    target.let_merName = null;
    target.hiv_device_state = null;
    target.hiv_hlf_subtypes = null;
    target.hiv_agentName = null;
    target.btn_confirm = null;
  }
}
