/*
 * Binds the second password-reset screen's views from a root view into the activity's fields, and
 * sends clicks on the agent-type item and the confirm button to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. unbind may run only once; it
 * clears the activity's view fields and both click listeners.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class FindPasswordStep2Act_ViewBinding implements Unbinder {
  private FindPasswordStep2Act target;

  /**
   * Kept so that unbind can detach this view's click listener; the activity's own field holds the
   * same view cast to HorizontalItemView.
   */
  private View hivAgentTypeView;

  private View btnConfirmView;

  @UiThread
  public FindPasswordStep2Act_ViewBinding(FindPasswordStep2Act target) {
    // The decor view contains the whole window hierarchy, so lookups reach every view set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordStep2Act_ViewBinding(final FindPasswordStep2Act target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so the
    // layout and the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.hiv_agent_type, "field 'hivAgentType' and method 'onViewClicked'");
    target.hivAgentType = Utils.castView(view, R.id.hiv_agent_type, "field 'hivAgentType'", HorizontalItemView.class);
    hivAgentTypeView = view;
    // The debouncing listener drops repeat clicks that arrive close together, so a rapid double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.letNewPass = Utils.findRequiredViewAsType(source, R.id.let_new_pass, "field 'letNewPass'", LabelEditText.class);
    target.letNewPass2 = Utils.findRequiredViewAsType(source, R.id.let_new_pass2, "field 'letNewPass2'", LabelEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stv_phoneType = Utils.findRequiredViewAsType(source, R.id.stv_phoneType, "field 'stv_phoneType'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordStep2Act target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.hivAgentType = null;
    target.letNewPass = null;
    target.letNewPass2 = null;
    target.btnConfirm = null;
    target.stv_phoneType = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    hivAgentTypeView.setOnClickListener(null);
    hivAgentTypeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
