/*
 * Binds UpdateProfitRecordAct's refresh container and result list from the given root view into
 * the activity's fields, and nulls them on unbind. Construction fails if either id is missing or
 * has the wrong type.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class UpdateProfitRecordAct_ViewBinding implements Unbinder {
  private UpdateProfitRecordAct target;

  @UiThread
  public UpdateProfitRecordAct_ViewBinding(UpdateProfitRecordAct target) {
    // Searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProfitRecordAct_ViewBinding(UpdateProfitRecordAct target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfitRecordAct target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lv_result = null;
  }
}
