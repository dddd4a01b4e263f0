/*
 * Connects the activity's layout_content field to the LinearLayout with that id inside a view
 * tree, and clears it again on unbind. The one-argument constructor searches the window's decor
 * view. Unbind may run once; after that target is null and a second call throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class DallotSelectViewActivity_ViewBinding implements Unbinder {
  private DallotSelectViewActivity target;

  @UiThread
  public DallotSelectViewActivity_ViewBinding(DallotSelectViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DallotSelectViewActivity_ViewBinding(DallotSelectViewActivity target, View source) {
    this.target = target;

    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DallotSelectViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
  }
}
