/*
 * Connects PapersInfoAct's btn_next, imageView and listview fields to the views with the matching
 * ids. It searches the given root or, by default, the window's decor view. Each lookup fails if
 * its view is missing or of the wrong type. unbind nulls all three fields and the held activity,
 * so calling unbind a second time throws IllegalStateException.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;

public class PapersInfoAct_ViewBinding implements Unbinder {
  private PapersInfoAct target;

  @UiThread
  public PapersInfoAct_ViewBinding(PapersInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    PapersInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.imageView = null;
    target.listview = null;
  }

  @UiThread
  public PapersInfoAct_ViewBinding(PapersInfoAct target, View source) {
    this.target = target;

    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
  }
}
