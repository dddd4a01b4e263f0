/*
 * Assigns the only required view, btn_next, from the layout and nulls it on unbind. unbind works
 * only once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class SecSettingStep2Act_ViewBinding implements Unbinder {
  private SecSettingStep2Act target;

  @UiThread
  public SecSettingStep2Act_ViewBinding(SecSettingStep2Act target) {
    // Searches the window decor view when no other source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecSettingStep2Act_ViewBinding(SecSettingStep2Act target, View source) {
    this.target = target;

    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecSettingStep2Act target = this.target;
    // A second unbind throws, because target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
  }
}
