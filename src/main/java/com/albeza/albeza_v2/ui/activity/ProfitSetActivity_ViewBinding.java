/*
 * Connects ProfitSetActivity's view fields to views found by id, and routes confirm button clicks
 * to onClickUpdateAgentShare. The one-argument constructor searches the activity's decor view; the
 * two-argument one fills the nine fields from the given root and installs the click listener.
 * unbind reverses both steps, nulling the fields and removing the listener.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class ProfitSetActivity_ViewBinding implements Unbinder {
  private ProfitSetActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View confirmClickView;

  @UiThread
  public ProfitSetActivity_ViewBinding(ProfitSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitSetActivity_ViewBinding(final ProfitSetActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or the view has another type, so
    // the layout must contain all nine ids.
    target.tv_servicename = Utils.findRequiredViewAsType(source, R.id.tv_servicename, "field 'tv_servicename'", SuperTextView.class);
    target.tv_separatemode = Utils.findRequiredViewAsType(source, R.id.tv_separatemode, "field 'tv_separatemode'", SuperTextView.class);
    target.tv_availabilitydate = Utils.findRequiredViewAsType(source, R.id.tv_availabilitydate, "field 'tv_availabilitydate'", SuperTextView.class);
    target.let_cost = Utils.findRequiredViewAsType(source, R.id.let_cost, "field 'let_cost'", LabelEditText.class);
    target.let_separate = Utils.findRequiredViewAsType(source, R.id.let_separate, "field 'let_separate'", LabelEditText.class);
    target.let_poundage = Utils.findRequiredViewAsType(source, R.id.let_poundage, "field 'let_poundage'", LabelEditText.class);
    target.ll_max_poundage = Utils.findRequiredViewAsType(source, R.id.ll_max_poundage, "field 'll_max_poundage'", LinearLayout.class);
    target.tv_tipcost = Utils.findRequiredViewAsType(source, R.id.tv_tipcost, "field 'tv_tipcost'", TextView.class);
    View view;
    // The confirm view is found once as a plain View, then cast for the field and reused for the
    // listener, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClickUpdateAgentShare'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmClickView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so quick repeat taps on confirm are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateAgentShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitSetActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_servicename = null;
    target.tv_separatemode = null;
    target.tv_availabilitydate = null;
    target.let_cost = null;
    target.let_separate = null;
    target.let_poundage = null;
    target.ll_max_poundage = null;
    target.tv_tipcost = null;
    target.btn_confirm = null;

    // Removing the listener drops the reference that the anonymous class holds to the activity.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
