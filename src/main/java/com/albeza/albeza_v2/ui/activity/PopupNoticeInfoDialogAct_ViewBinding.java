/*
 * Connects the notice dialog's view fields to views looked up by id, and clears them again. The
 * one-argument constructor searches the activity's decor view; the two-argument one fills all
 * seven fields from the given root, and unbind sets them back to null.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class PopupNoticeInfoDialogAct_ViewBinding implements Unbinder {
  private PopupNoticeInfoDialogAct target;

  @UiThread
  public PopupNoticeInfoDialogAct_ViewBinding(PopupNoticeInfoDialogAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopupNoticeInfoDialogAct_ViewBinding(PopupNoticeInfoDialogAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // the declared type, so the layout must contain all seven ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_more = Utils.findRequiredViewAsType(source, R.id.tv_content_more, "field 'tv_content_more'", TextView.class);
    target.tv_skipall = Utils.findRequiredViewAsType(source, R.id.tv_skipall, "field 'tv_skipall'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_know = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
    target.ll_buttlinear01 = Utils.findRequiredViewAsType(source, R.id.ll_buttlinear01, "field 'll_buttlinear01'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw instead of running twice.
    PopupNoticeInfoDialogAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_content_more = null;
    target.tv_skipall = null;
    target.tv_next = null;
    target.tv_know = null;
    target.ll_buttlinear01 = null;
  }
}
