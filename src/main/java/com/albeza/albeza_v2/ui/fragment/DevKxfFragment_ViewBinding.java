/*
 * Connects a DevKxfFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also routes clicks on five views to the fragment's
 * single onViewClick handler through debouncing listeners. unbind reverses this by clearing the
 * fragment's fields and detaching the listeners; a second call throws IllegalStateException
 * because the target has already been nulled.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DevKxfFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private DevKxfFragment target;

  /**
   * The clickable views are also kept here, so unbind can detach their listeners after the
   * fragment fields are nulled; tv_check_right_arrow has no fragment field, so its reference
   * exists only here.
   */
  private View cbDevCheckView;

  private View tvCheckNumberView;

  private View btnDevXfView;

  private View btnUpdateActView;

  private View tvCheckRightArrowView;

  @UiThread
  public DevKxfFragment_ViewBinding(final DevKxfFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type, so a layout change shows up at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and the method, so a missing view reports every binding
    // that needed it; the one found view is then cast and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.cb_dev_check, "field 'cb_dev_check' and method 'onViewClick'");
    target.cb_dev_check = Utils.castView(view, R.id.cb_dev_check, "field 'cb_dev_check'", CheckBox.class);
    cbDevCheckView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. All five listeners pass the clicked view to the same onViewClick, so that method
    // must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_number, "field 'tv_check_number' and method 'onViewClick'");
    target.tv_check_number = Utils.castView(view, R.id.tv_check_number, "field 'tv_check_number'", TextView.class);
    tvCheckNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dev_xf, "field 'btn_dev_xf' and method 'onViewClick'");
    target.btn_dev_xf = Utils.castView(view, R.id.btn_dev_xf, "field 'btn_dev_xf'", Button.class);
    btnDevXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rl_recovery is only looked up; it gets no click listener.
    target.rl_recovery = Utils.findRequiredViewAsType(source, R.id.rl_recovery, "field 'rl_recovery'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update_act, "field 'btn_update_act' and method 'onViewClick'");
    target.btn_update_act = Utils.castView(view, R.id.btn_update_act, "field 'btn_update_act'", Button.class);
    btnUpdateActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Wired for clicks only; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_check_right_arrow, "method 'onViewClick'");
    tvCheckRightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before anything else, so a repeated call fails fast instead of
    // touching cleared fields.
    DevKxfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.cb_dev_check = null;
    target.tv_check_number = null;
    target.btn_dev_xf = null;
    target.rl_recovery = null;
    target.btn_update_act = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the fragment.
    cbDevCheckView.setOnClickListener(null);
    cbDevCheckView = null;
    tvCheckNumberView.setOnClickListener(null);
    tvCheckNumberView = null;
    btnDevXfView.setOnClickListener(null);
    btnDevXfView = null;
    btnUpdateActView.setOnClickListener(null);
    btnUpdateActView = null;
    tvCheckRightArrowView.setOnClickListener(null);
    tvCheckRightArrowView = null;
  }
}
