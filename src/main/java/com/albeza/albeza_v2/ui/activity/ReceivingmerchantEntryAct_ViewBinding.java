/*
 * Connects ReceivingmerchantEntryAct to its layout by finding the refresh layout, list,
 * back-to-top button and entry button by id and storing them in the activity's fields. The entry
 * button's clicks go to onClickBtnEntry through a debouncing listener. unbind clears those fields
 * and the listener, and it may run only once per binding.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ReceivingmerchantEntryAct_ViewBinding implements Unbinder {
  private ReceivingmerchantEntryAct target;

  private View btnEntryView;

  @UiThread
  public ReceivingmerchantEntryAct_ViewBinding(ReceivingmerchantEntryAct target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingmerchantEntryAct_ViewBinding(final ReceivingmerchantEntryAct target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lv_receivingmerchantentry = Utils.findRequiredViewAsType(source, R.id.lv_receivingmerchantentry, "field 'lv_receivingmerchantentry'", ListView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    // The button view is also kept in btnEntryView so unbind can remove its click listener after
    // the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_entry, "field 'btn_entry' and method 'onClickBtnEntry'");
    target.btn_entry = Utils.castView(view, R.id.btn_entry, "field 'btn_entry'", Button.class);
    btnEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnEntry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingmerchantEntryAct target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lv_receivingmerchantentry = null;
    target.go_up = null;
    target.btn_entry = null;

    // Removing the listener stops the button from calling back into the activity after unbinding.
    btnEntryView.setOnClickListener(null);
    btnEntryView = null;
  }
}
