/*
 * Wires the two row fields of AgreementActivity to views looked up by resource id, and clears them
 * again in unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2_sqb.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.hiv_agreement = Utils.findRequiredViewAsType(source, R.id.hiv_agreement, "field 'hiv_agreement'", HorizontalItemView.class);
    target.hiv_private = Utils.findRequiredViewAsType(source, R.id.hiv_private, "field 'hiv_private'", HorizontalItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // Once target has been cleared, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hiv_agreement = null;
    target.hiv_private = null;
  }
}
