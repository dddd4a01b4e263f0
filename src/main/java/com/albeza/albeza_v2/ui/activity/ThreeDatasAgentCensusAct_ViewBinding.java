/*
 * Binds ThreeDatasAgentCensusAct's list and drop-down view by id, throwing an exception naming the
 * field if either is missing or has another type, and nulls both on unbind. The one-argument
 * constructor searches the activity's decor view. A second unbind throws because target is already
 * cleared.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_sqb.R;

public class ThreeDatasAgentCensusAct_ViewBinding implements Unbinder {
  private ThreeDatasAgentCensusAct target;

  @UiThread
  public ThreeDatasAgentCensusAct_ViewBinding(ThreeDatasAgentCensusAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDatasAgentCensusAct_ViewBinding(ThreeDatasAgentCensusAct target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_incomelist, "field 'listView'", ListView.class);
    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDatasAgentCensusAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.dropDownView = null;
  }
}
