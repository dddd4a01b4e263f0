/*
 * Butter Knife binding for AgentManagerAct: the constructor finds each annotated view under
 * source, casts it, assigns it to the activity's field and wires the confirm button to
 * onbtnConfirmClick. unbind undoes all of this and throws if it is called a second time.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class AgentManagerAct_ViewBinding implements Unbinder {
  private AgentManagerAct target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View confirmView;

  @UiThread
  public AgentManagerAct_ViewBinding(AgentManagerAct target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentManagerAct_ViewBinding(final AgentManagerAct target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing or has the wrong type, so every layout used here
    // must contain these views.
    target.let_agentNo = Utils.findRequiredViewAsType(source, R.id.let_agentNo, "field 'let_agentNo'", HorizontalItemView.class);
    target.let_islowerlevel = Utils.findRequiredViewAsType(source, R.id.let_islowerlevel, "field 'let_islowerlevel'", HorizontalItemView.class);
    target.let_agentphone = Utils.findRequiredViewAsType(source, R.id.let_agentphone, "field 'let_agentphone'", LabelEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onbtnConfirmClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    // Butter Knife's debouncing listener collapses rapid repeated taps, so one burst submits only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnConfirmClick();
      }
    });
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.ll_dpos = Utils.findRequiredViewAsType(source, R.id.ll_dpos, "field 'll_dpos'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentManagerAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_agentNo = null;
    target.let_islowerlevel = null;
    target.let_agentphone = null;
    target.btn_confirm = null;
    target.radio_group = null;
    target.ll_dpos = null;

    // Removing the listener stops the button from keeping a reference to this binding and its
    // activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
