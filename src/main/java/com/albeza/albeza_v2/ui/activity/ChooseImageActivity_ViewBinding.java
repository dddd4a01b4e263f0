/*
 * Binds the five view fields of a ChooseImageActivity to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root view. unbind works once per binding: a second call
 * throws because the first one clears the target reference.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class ChooseImageActivity_ViewBinding implements Unbinder {
  private ChooseImageActivity target;

  @UiThread
  public ChooseImageActivity_ViewBinding(ChooseImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseImageActivity_ViewBinding(ChooseImageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type, so a layout change is caught when the binding is built.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.tv_remark_title = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'tv_remark_title'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.btn_camrea = Utils.findRequiredViewAsType(source, R.id.btn_camrea, "field 'btn_camrea'", Button.class);
    target.btn_album = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'btn_album'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseImageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields is what makes a repeated call hit the check above.
    this.target = null;

    target.imageView = null;
    target.tv_remark_title = null;
    target.tv_remark = null;
    target.btn_camrea = null;
    target.btn_album = null;
  }
}
