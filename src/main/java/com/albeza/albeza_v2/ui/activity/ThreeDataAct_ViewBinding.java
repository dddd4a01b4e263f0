/*
 * Connects ThreeDataAct's annotated view fields to the views in its layout. The constructor looks
 * up each required view by id inside a source view, which defaults to the activity window's decor
 * view, and assigns it with its declared type. unbind nulls every field it set and clears the
 * stored target, so a second unbind throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThreeDataAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ThreeDataAct target;

  @UiThread
  public ThreeDataAct_ViewBinding(ThreeDataAct target) {
    // Binding through the decor view means the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDataAct_ViewBinding(ThreeDataAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view has another type; the
    // quoted field name is used in that error text.
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.tv_tagMsg = Utils.findRequiredViewAsType(source, R.id.tv_tagMsg, "field 'tv_tagMsg'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_yesterday_trans = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_trans, "field 'tv_yesterday_trans'", TextView.class);
    target.tv_all_merchant = Utils.findRequiredViewAsType(source, R.id.tv_all_merchant, "field 'tv_all_merchant'", TextView.class);
    target.tv_all_agent = Utils.findRequiredViewAsType(source, R.id.tv_all_agent, "field 'tv_all_agent'", TextView.class);
    target.tv_yesterday_new_merchant = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_new_merchant, "field 'tv_yesterday_new_merchant'", TextView.class);
    target.tv_trans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tv_trans'", TextView.class);
    target.tv_tagTransMsg = Utils.findRequiredViewAsType(source, R.id.tv_tagTransMsg, "field 'tv_tagTransMsg'", TextView.class);
    target.tv_trans_count = Utils.findRequiredViewAsType(source, R.id.tv_trans_count, "field 'tv_trans_count'", TextView.class);
    target.tv_add_new_merchant = Utils.findRequiredViewAsType(source, R.id.tv_add_new_merchant, "field 'tv_add_new_merchant'", TextView.class);
    target.tv_add_new_agent = Utils.findRequiredViewAsType(source, R.id.tv_add_new_agent, "field 'tv_add_new_agent'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", ShadowLayout.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    // The three trend fields have names that differ from their layout ids, so the description
    // names the field rather than the id.
    target.transTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_trans_trend, "field 'transTrendLayout'", LinearLayout.class);
    target.newMerTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_newMerchant_trend, "field 'newMerTrendLayout'", LinearLayout.class);
    target.newAgentTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_newAgent_trend, "field 'newAgentTrendLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDataAct target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even a repeated call reaches the
    // guard above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, which drops the activity's
    // references to its views.
    target.ll_tag = null;
    target.tv_tagMsg = null;
    target.refreshLayout = null;
    target.tv_reset = null;
    target.tv_yesterday_trans = null;
    target.tv_all_merchant = null;
    target.tv_all_agent = null;
    target.tv_yesterday_new_merchant = null;
    target.tv_trans = null;
    target.tv_tagTransMsg = null;
    target.tv_trans_count = null;
    target.tv_add_new_merchant = null;
    target.tv_add_new_agent = null;
    target.view3 = null;
    target.view1 = null;
    target.transTrendLayout = null;
    target.newMerTrendLayout = null;
    target.newAgentTrendLayout = null;
  }
}
