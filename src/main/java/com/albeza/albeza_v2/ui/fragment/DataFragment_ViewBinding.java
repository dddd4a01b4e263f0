/*
 * Binds 28 views of DataFragment by id. The constructor looks each one up in source, checks it
 * against the class given for it and assigns it to the field named in its message string, and
 * unbind nulls those same 28 fields. Unbinding works once: the target reference is cleared first,
 * so a repeat call throws IllegalStateException. A field added to the fragment's bindings needs a
 * lookup here and a matching null in unbind.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here to tell that the bindings were already
   * cleared.
   */
  private DataFragment target;

  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    // The id is titlebar in lower case while the field is titleBar; the message names the field,
    // so a failed lookup reports titleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // Each class argument must match both the field's declared type in DataFragment and the view's
    // type in the layout, or the lookup fails.
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.tv_tagMsg = Utils.findRequiredViewAsType(source, R.id.tv_tagMsg, "field 'tv_tagMsg'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_merchanttradingtag = Utils.findRequiredViewAsType(source, R.id.tv_merchanttradingtag, "field 'tv_merchanttradingtag'", TextView.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.tv_merchanttrading = Utils.findRequiredViewAsType(source, R.id.tv_merchanttrading, "field 'tv_merchanttrading'", TextView.class);
    target.tradingofmonth = Utils.findRequiredViewAsType(source, R.id.tradingofmonth, "field 'tradingofmonth'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.llcurrentmonthaddagent = Utils.findRequiredViewAsType(source, R.id.llcurrentmonthaddagent, "field 'llcurrentmonthaddagent'", LinearLayout.class);
    target.llsumagent = Utils.findRequiredViewAsType(source, R.id.llsumagent, "field 'llsumagent'", LinearLayout.class);
    target.ll_currentmonthofnewmerchant = Utils.findRequiredViewAsType(source, R.id.ll_currentmonthofnewmerchant, "field 'll_currentmonthofnewmerchant'", LinearLayout.class);
    target.ll_tagsummerchant = Utils.findRequiredViewAsType(source, R.id.ll_tagsummerchant, "field 'll_tagsummerchant'", LinearLayout.class);
    // view1 is a ConstraintLayout while view2 above is a LinearLayout, so the two are not
    // interchangeable in these lookups.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", ConstraintLayout.class);
    target.tv_addmencherofmonth = Utils.findRequiredViewAsType(source, R.id.tv_addmencherofmonth, "field 'tv_addmencherofmonth'", TextView.class);
    target.tv_pre_month = Utils.findRequiredViewAsType(source, R.id.tv_pre_month, "field 'tv_pre_month'", TextView.class);
    target.tv_summencher = Utils.findRequiredViewAsType(source, R.id.tv_summencher, "field 'tv_summencher'", TextView.class);
    target.tv_activated = Utils.findRequiredViewAsType(source, R.id.tv_activated, "field 'tv_activated'", TextView.class);
    target.tv_sumagent = Utils.findRequiredViewAsType(source, R.id.tv_sumagent, "field 'tv_sumagent'", TextView.class);
    target.tv_addAgentofmonth = Utils.findRequiredViewAsType(source, R.id.tv_addAgentofmonth, "field 'tv_addAgentofmonth'", TextView.class);
    target.tv_pre_month_Agent = Utils.findRequiredViewAsType(source, R.id.tv_pre_month_Agent, "field 'tv_pre_month_Agent'", TextView.class);
    // The three BroLineChart views and the three RadioGroup views are bound interleaved, each to
    // its own field; nothing here links a group to a chart.
    target.blc_view01 = Utils.findRequiredViewAsType(source, R.id.blc_view01, "field 'blc_view01'", BroLineChart.class);
    target.marklayout_group = Utils.findRequiredViewAsType(source, R.id.marklayout_group, "field 'marklayout_group'", RadioGroup.class);
    target.marklayout_group2 = Utils.findRequiredViewAsType(source, R.id.marklayout_group2, "field 'marklayout_group2'", RadioGroup.class);
    target.blc_view02 = Utils.findRequiredViewAsType(source, R.id.blc_view02, "field 'blc_view02'", BroLineChart.class);
    target.marklayout_group3 = Utils.findRequiredViewAsType(source, R.id.marklayout_group3, "field 'marklayout_group3'", RadioGroup.class);
    target.blc_view03 = Utils.findRequiredViewAsType(source, R.id.blc_view03, "field 'blc_view03'", BroLineChart.class);
    // Bound as the concrete SmartRefreshLayout class, so the view with this id must be that class
    // or a subclass.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the fields can still be nulled after this.target is
    // cleared.
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Same fields and order as the constructor; a field left out here would keep its view
    // reachable from the fragment after unbind.
    target.titleBar = null;
    target.ll_tag = null;
    target.tv_tagMsg = null;
    target.tv_reset = null;
    target.tv_merchanttradingtag = null;
    target.iv_tips = null;
    target.tv_merchanttrading = null;
    target.tradingofmonth = null;
    target.view2 = null;
    target.llcurrentmonthaddagent = null;
    target.llsumagent = null;
    target.ll_currentmonthofnewmerchant = null;
    target.ll_tagsummerchant = null;
    target.view1 = null;
    target.tv_addmencherofmonth = null;
    target.tv_pre_month = null;
    target.tv_summencher = null;
    target.tv_activated = null;
    target.tv_sumagent = null;
    target.tv_addAgentofmonth = null;
    target.tv_pre_month_Agent = null;
    target.blc_view01 = null;
    target.marklayout_group = null;
    target.marklayout_group2 = null;
    target.blc_view02 = null;
    target.marklayout_group3 = null;
    target.blc_view03 = null;
    // refreshLayout is the last of the 28, so after this the fragment holds no bound view.
    target.refreshLayout = null;
  }
}
