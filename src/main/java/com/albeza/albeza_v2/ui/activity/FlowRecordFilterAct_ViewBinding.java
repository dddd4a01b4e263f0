/*
 * Binds the filter screen's title bar, date-entry container and confirm button by id into the
 * activity's fields. Binding fails if any view is missing from the layout or has another type. It
 * attaches no listeners, because the activity sets its own clicks. unbind sets the three fields to
 * null and throws if called a second time.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;

public class FlowRecordFilterAct_ViewBinding implements Unbinder {
  private FlowRecordFilterAct target;

  @UiThread
  public FlowRecordFilterAct_ViewBinding(FlowRecordFilterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowRecordFilterAct_ViewBinding(FlowRecordFilterAct target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the view exists and casts it, and names the field in any
    // error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.entry_date = Utils.findRequiredViewAsType(source, R.id.entry_date, "field 'entry_date'", LinearLayout.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowRecordFilterAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.entry_date = null;
    target.btn_confirm = null;
  }
}
