/*
 * Binds the activity's ten view fields by resource id, either from the window's decor view or from
 * a given root, and clears them again on unbind. findRequiredViewAsType fails when an id is
 * missing or has another type, and names the field in its message. Each binding can be unbound
 * once: unbind drops the target first, so a second call throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class ThreeDataCollectAct_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as cleared.
   */
  private ThreeDataCollectAct target;

  @UiThread
  public ThreeDataCollectAct_ViewBinding(ThreeDataCollectAct target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDataCollectAct_ViewBinding(ThreeDataCollectAct target, View source) {
    this.target = target;

    // The views are assigned straight into the activity's package-visible fields, which is why
    // those fields are not private.
    target.ll_showingAgent = Utils.findRequiredViewAsType(source, R.id.view_showing_agent, "field 'll_showingAgent'", LinearLayout.class);
    target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_transSum = Utils.findRequiredViewAsType(source, R.id.tv_transSum, "field 'tv_transSum'", TextView.class);
    target.tv_transSum_label = Utils.findRequiredViewAsType(source, R.id.tv_transSum_label, "field 'tv_transSum_label'", TextView.class);
    target.tv_merchantSum = Utils.findRequiredViewAsType(source, R.id.tv_merchantSum, "field 'tv_merchantSum'", TextView.class);
    target.tv_actMerSum = Utils.findRequiredViewAsType(source, R.id.tv_actMerSum, "field 'tv_actMerSum'", TextView.class);
    target.tv_devSumOrActMer_label = Utils.findRequiredViewAsType(source, R.id.tv_devSumOrActMer_label, "field 'tv_devSumOrActMer_label'", TextView.class);
    target.tv_devSumOrActMer = Utils.findRequiredViewAsType(source, R.id.tv_devSumOrActMer, "field 'tv_devSumOrActMer'", TextView.class);
    target.tv_lastUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_lastUpdateTime, "field 'tv_lastUpdateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDataCollectAct target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a target that is no
    // longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_showingAgent = null;
    target.tv_agentName = null;
    target.tv_reset = null;
    target.tv_transSum = null;
    target.tv_transSum_label = null;
    target.tv_merchantSum = null;
    target.tv_actMerSum = null;
    target.tv_devSumOrActMer_label = null;
    target.tv_devSumOrActMer = null;
    target.tv_lastUpdateTime = null;
  }
}
