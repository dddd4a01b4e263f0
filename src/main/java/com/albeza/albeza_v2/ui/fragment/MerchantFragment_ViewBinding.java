/*
 * Looks up the refresh layout, the list and the radio group in a MerchantFragment's view and
 * stores them in its fields. unbind releases them by setting each field to null, and a second
 * unbind throws.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantFragment_ViewBinding implements Unbinder {
  private MerchantFragment target;

  @UiThread
  public MerchantFragment_ViewBinding(MerchantFragment target, View source) {
    this.target = target;

    // Lookups fail at once if the layout lacks the id or the view has a different class, naming
    // the field that could not be bound.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantFragment target = this.target;
    // Because target is nulled on the first call, this check turns a repeated unbind into an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.radioGroup = null;
  }
}
