/*
 * Connects NewTemplateActivity2's recyclerView field to the view with id lv_templetList, searching
 * the given root or, by default, the window's decor view. The lookup fails if that view is missing
 * or of another type. unbind clears the field and drops the activity, and a second unbind throws
 * IllegalStateException.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;

public class NewTemplateActivity2_ViewBinding implements Unbinder {
  private NewTemplateActivity2 target;

  @UiThread
  public NewTemplateActivity2_ViewBinding(NewTemplateActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    NewTemplateActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }

  @UiThread
  public NewTemplateActivity2_ViewBinding(NewTemplateActivity2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_templetList, "field 'recyclerView'", CommonLinerRecyclerView.class);
  }
}
