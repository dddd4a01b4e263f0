/*
 * Binds the layout_content field of a CommonSelectViewActivity to the LinearLayout with that id
 * and nulls it on unbind. The lookup uses the window decor view unless another root view is
 * passed. A second unbind throws, since the first one clears the target.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class CommonSelectViewActivity_ViewBinding implements Unbinder {
  private CommonSelectViewActivity target;

  @UiThread
  public CommonSelectViewActivity_ViewBinding(CommonSelectViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSelectViewActivity_ViewBinding(CommonSelectViewActivity target, View source) {
    this.target = target;

    // Fails when the view is missing or is not a LinearLayout.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommonSelectViewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layout_content = null;
  }
}
