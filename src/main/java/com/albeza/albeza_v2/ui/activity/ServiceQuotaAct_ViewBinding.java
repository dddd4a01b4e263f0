/*
 * Binds ServiceQuotaAct's listview and btn_complete fields to views in its layout and releases
 * them in unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;

public class ServiceQuotaAct_ViewBinding implements Unbinder {
  private ServiceQuotaAct target;

  @UiThread
  public ServiceQuotaAct_ViewBinding(ServiceQuotaAct target) {
    // Views are looked up from the window's decor view, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceQuotaAct_ViewBinding(ServiceQuotaAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type; the field name is
    // included in the error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
    target.btn_complete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btn_complete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceQuotaAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.btn_complete = null;
  }
}
