/*
 * Butter Knife binding for MySettleCardAct. The constructors find R.id.listView in the given root
 * view, or in the window's decor view by default, and assign it to listView. unbind clears that
 * field.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;

public class MySettleCardAct_ViewBinding implements Unbinder {
  private MySettleCardAct target;

  @UiThread
  public MySettleCardAct_ViewBinding(MySettleCardAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettleCardAct_ViewBinding(MySettleCardAct target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettleCardAct target = this.target;
    // A second unbind call throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
