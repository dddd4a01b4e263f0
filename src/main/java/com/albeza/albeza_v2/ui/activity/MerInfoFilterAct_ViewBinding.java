/*
 * Binds the filter screen's view fields to the views in its layout by id, and clears them again on
 * unbind. The constructor with a source view looks up each id, checks the view's type and stores
 * it on the target. After that, unbind may run only once, and it leaves the target reference and
 * all fourteen fields null.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class MerInfoFilterAct_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null means the bindings have been cleared.
   */
  private MerInfoFilterAct target;

  @UiThread
  public MerInfoFilterAct_ViewBinding(MerInfoFilterAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerInfoFilterAct_ViewBinding(MerInfoFilterAct target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.hiv_state = Utils.findRequiredViewAsType(source, R.id.hiv_state, "field 'hiv_state'", HorizontalItemView.class);
    target.let_merName = Utils.findRequiredViewAsType(source, R.id.let_merName, "field 'let_merName'", LabelEditText.class);
    target.let_mobilephone = Utils.findRequiredViewAsType(source, R.id.let_mobilephone, "field 'let_mobilephone'", LabelEditText.class);
    target.hiv_bp = Utils.findRequiredViewAsType(source, R.id.hiv_bp, "field 'hiv_bp'", HorizontalItemView.class);
    // The two date fields are found by the ids input_1 and input_2, not by ids matching their
    // names, so any change to those layout ids must keep this mapping.
    target.et_startTime = Utils.findRequiredViewAsType(source, R.id.input_1, "field 'et_startTime'", EditText.class);
    target.et_endTime = Utils.findRequiredViewAsType(source, R.id.input_2, "field 'et_endTime'", EditText.class);
    target.hiv_pos_type = Utils.findRequiredViewAsType(source, R.id.hiv_pos_type, "field 'hiv_pos_type'", HorizontalItemView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.hiv_agentName = Utils.findRequiredViewAsType(source, R.id.hiv_agentName, "field 'hiv_agentName'", HorizontalItemView.class);
    target.hiv_includeSon = Utils.findRequiredViewAsType(source, R.id.hiv_includeSon, "field 'hiv_includeSon'", HorizontalItemView.class);
    target.hiv_teamId = Utils.findRequiredViewAsType(source, R.id.hiv_teamId, "field 'hiv_teamId'", HorizontalItemView.class);
    target.hiv_subteamId = Utils.findRequiredViewAsType(source, R.id.hiv_subteamId, "field 'hiv_subteamId'", HorizontalItemView.class);
    target.hiv_recommended_source = Utils.findRequiredViewAsType(source, R.id.hiv_recommended_source, "field 'hiv_recommended_source'", HorizontalItemView.class);
    target.let_sno = Utils.findRequiredViewAsType(source, R.id.let_sno, "field 'let_sno'", LabelEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerInfoFilterAct target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.hiv_state = null;
    target.let_merName = null;
    target.let_mobilephone = null;
    target.hiv_bp = null;
    target.et_startTime = null;
    target.et_endTime = null;
    target.hiv_pos_type = null;
    target.btn_confirm = null;
    target.hiv_agentName = null;
    target.hiv_includeSon = null;
    target.hiv_teamId = null;
    target.hiv_subteamId = null;
    target.hiv_recommended_source = null;
    target.let_sno = null;
  }
}
