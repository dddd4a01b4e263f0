/*
 * Binds AppFragment to its layout: the constructor finds the title bar and the grid by id,
 * requiring each to exist with the expected type, and assigns them to the fragment. unbind works
 * once, nulling those fields and the fragment reference; a second call throws
 * IllegalStateException.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;

public class AppFragment_ViewBinding implements Unbinder {
  private AppFragment target;

  @UiThread
  public AppFragment_ViewBinding(AppFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.gv_app = Utils.findRequiredViewAsType(source, R.id.gv_app, "field 'gv_app'", ScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.gv_app = null;
  }
}
