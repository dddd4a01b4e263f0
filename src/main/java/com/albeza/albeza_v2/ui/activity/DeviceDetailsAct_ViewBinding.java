/*
 * Wires each annotated view field of DeviceDetailsAct to the view with the same id, and clears
 * every one on unbind. Both constructors end in the two-argument form, which makes twelve required
 * lookups in declaration order. Unbind nulls the same twelve fields and detaches the binding from
 * its target.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2_sqb.R;

public class DeviceDetailsAct_ViewBinding implements Unbinder {
  private DeviceDetailsAct target;

  @UiThread
  public DeviceDetailsAct_ViewBinding(DeviceDetailsAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailsAct_ViewBinding(DeviceDetailsAct target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, so a layout missing any of
    // these ids fails here rather than at first use. The string names the field in that error.
    target.lrt_device_sn = Utils.findRequiredViewAsType(source, R.id.lrt_device_sn, "field 'lrt_device_sn'", LeftRightText.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.lrt_psam = Utils.findRequiredViewAsType(source, R.id.lrt_psam, "field 'lrt_psam'", LeftRightText.class);
    target.lrt_terminal = Utils.findRequiredViewAsType(source, R.id.lrt_terminal, "field 'lrt_terminal'", LeftRightText.class);
    target.lrt_device_state = Utils.findRequiredViewAsType(source, R.id.lrt_device_state, "field 'lrt_device_state'", LeftRightText.class);
    target.lrt_device_model = Utils.findRequiredViewAsType(source, R.id.lrt_device_model, "field 'lrt_device_model'", LeftRightText.class);
    target.lrt_start_time = Utils.findRequiredViewAsType(source, R.id.lrt_start_time, "field 'lrt_start_time'", LeftRightText.class);
    target.lrt_put_time = Utils.findRequiredViewAsType(source, R.id.lrt_put_time, "field 'lrt_put_time'", LeftRightText.class);
    target.lrt_agent_no = Utils.findRequiredViewAsType(source, R.id.lrt_agent_no, "field 'lrt_agent_no'", LeftRightText.class);
    target.lrt_agent_name = Utils.findRequiredViewAsType(source, R.id.lrt_agent_name, "field 'lrt_agent_name'", LeftRightText.class);
    target.lrt_merchant_number = Utils.findRequiredViewAsType(source, R.id.lrt_merchant_number, "field 'lrt_merchant_number'", LeftRightText.class);
    target.lrt_merchant_name = Utils.findRequiredViewAsType(source, R.id.lrt_merchant_name, "field 'lrt_merchant_name'", LeftRightText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailsAct target = this.target;
    // Guards against a second unbind. The target is detached before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrt_device_sn = null;
    target.tv_copy = null;
    target.lrt_psam = null;
    target.lrt_terminal = null;
    target.lrt_device_state = null;
    target.lrt_device_model = null;
    target.lrt_start_time = null;
    target.lrt_put_time = null;
    target.lrt_agent_no = null;
    target.lrt_agent_name = null;
    target.lrt_merchant_number = null;
    target.lrt_merchant_name = null;
  }
}
