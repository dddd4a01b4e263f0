/*
 * Connects NewTemplateActivity's lv_templetList field to the view with that id, searching the
 * given root or, by default, the window's decor view. The lookup fails if the view is missing or
 * not a CommonLinerRecyclerView. unbind nulls the field and the held activity, so calling unbind
 * twice throws IllegalStateException.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;

public class NewTemplateActivity_ViewBinding implements Unbinder {
  private NewTemplateActivity target;

  @UiThread
  public NewTemplateActivity_ViewBinding(NewTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    NewTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_templetList = null;
  }

  @UiThread
  public NewTemplateActivity_ViewBinding(NewTemplateActivity target, View source) {
    this.target = target;

    target.lv_templetList = Utils.findRequiredViewAsType(source, R.id.lv_templetList, "field 'lv_templetList'", CommonLinerRecyclerView.class);
  }
}
