/*
 * Binds the tv_tipsmsg field of an EditNaturalPhotosActivity to its view, and clears it again on
 * unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class EditNaturalPhotosActivity_ViewBinding implements Unbinder {
  private EditNaturalPhotosActivity target;

  @UiThread
  public EditNaturalPhotosActivity_ViewBinding(EditNaturalPhotosActivity target) {
    // Looks the view up from the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNaturalPhotosActivity_ViewBinding(EditNaturalPhotosActivity target,
      View source) {
    this.target = target;

    // Throws if the layout has no TextView with id tv_tipsmsg, and the field name is quoted in the
    // error.
    target.tv_tipsmsg = Utils.findRequiredViewAsType(source, R.id.tv_tipsmsg, "field 'tv_tipsmsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNaturalPhotosActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tipsmsg = null;
  }
}
