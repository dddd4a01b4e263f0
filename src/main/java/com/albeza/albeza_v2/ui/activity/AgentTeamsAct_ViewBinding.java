/*
 * Butter Knife binding that finds lv_content under source and assigns it to AgentTeamsAct; unbind
 * clears it and refuses a second call.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class AgentTeamsAct_ViewBinding implements Unbinder {
  private AgentTeamsAct target;

  @UiThread
  public AgentTeamsAct_ViewBinding(AgentTeamsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentTeamsAct_ViewBinding(AgentTeamsAct target, View source) {
    this.target = target;

    // Throws if the layout lacks a ListView with this id.
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentTeamsAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_content = null;
  }
}
