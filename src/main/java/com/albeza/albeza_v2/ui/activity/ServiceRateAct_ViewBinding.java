/*
 * Binds ServiceRateAct's list view and next button from its layout to the activity's fields, and
 * clears those fields again in unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class ServiceRateAct_ViewBinding implements Unbinder {
  private ServiceRateAct target;

  @UiThread
  public ServiceRateAct_ViewBinding(ServiceRateAct target) {
    // Without an explicit root view, the views are searched in the activity window's decor view,
    // so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRateAct_ViewBinding(ServiceRateAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error names
    // the field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRateAct target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.btn_next = null;
  }
}
