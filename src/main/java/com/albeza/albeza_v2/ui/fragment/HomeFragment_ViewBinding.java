/*
 * Looks up each view HomeFragment needs in the given root view, stores it in the fragment's
 * fields, and attaches debounced click handlers to three of them; unbind later reverses all of it.
 * Every lookup goes through the required-view helpers, which fail with the quoted description when
 * an id is missing or the view has the wrong type. The three clickable views are also held in this
 * object's own fields, because unbind nulls the fragment's fields first and still needs the views
 * to remove their listeners. unbind may run only once per binding; a second call throws.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    /**
     * Kept alongside the fragment's field so unbind can still reach the view after clearing the
     * fragment's reference; the same holds for the next two fields.
     */
    private View todayTradeCountView;
    private View myMerchantView;
    private View myMerchantTodayView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.verticalTextview = Utils.findRequiredViewAsType(source, R.id.vtv_notice_content2, "field 'verticalTextview'", VerticalTextview.class);
        target.gv_shop = Utils.findRequiredViewAsType(source, R.id.gv_shop, "field 'gv_shop'", ScrollGridView.class);
        target.advPager = Utils.findRequiredViewAsType(source, R.id.rl_adv, "field 'advPager'", RelativeLayout.class);
        target.rLayout_todayTrade_count = Utils.findRequiredViewAsType(source, R.id.rLayout_todayTrade_count, "field 'rLayout_todayTrade_count'", LinearLayout.class);
        // Fetched once as a plain View so the same instance both fills the typed field and
        // receives the click listener; the description names both the field and the method, so a
        // lookup failure reports both.
        View todayTradeCountView = Utils.findRequiredView(source, R.id.tv_todayTrade_count, "field 'tv_todayTrade_count' and method 'onClickTodayTradeCount'");
        target.tv_todayTrade_count = Utils.castView(todayTradeCountView, R.id.tv_todayTrade_count, "field 'tv_todayTrade_count'", TextView.class);
        this.todayTradeCountView = todayTradeCountView;
        // The debouncing listener turns a burst of rapid taps into a single doClick call.
        todayTradeCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the constructor's final parameter rather than this.target, so the handler
                // does not depend on the binding's field.
                target.onClickTodayTradeCount();
            }
        });
        target.tv_myBis_count = Utils.findRequiredViewAsType(source, R.id.tv_myBis_count, "field 'tv_myBis_count'", TextView.class);
        View myMerchantView=  Utils.findRequiredView(source, R.id.ll_mymerchant, "field 'll_mymerchant' and method 'onClickMymerchant'");
        target.ll_mymerchant = Utils.castView(myMerchantView, R.id.ll_mymerchant, "field 'll_mymerchant'", LinearLayout.class);
        this.myMerchantView = myMerchantView;
        myMerchantView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMymerchant();
            }
        });
        View myMerchantTodayView= Utils.findRequiredView(source, R.id.ll_mymerchanttoday, "field 'll_mymerchanttoday' and method 'onClickMymerchantToday'");
        target.ll_mymerchanttoday = Utils.castView(myMerchantTodayView, R.id.ll_mymerchanttoday, "field 'll_mymerchanttoday'", LinearLayout.class);
        this.myMerchantTodayView = myMerchantTodayView;
        myMerchantTodayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMymerchantToday();
            }
        });

        target.ll_notice_content = Utils.findRequiredViewAsType(source, R.id.ll_notice_content, "field 'll_notice_content'", LinearLayout.class);
        target.tv_newBis_count = Utils.findRequiredViewAsType(source, R.id.tv_newBis_count, "field 'tv_newBis_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llRoot = null;
        target.titleBar = null;
        target.refreshLayout = null;
        target.verticalTextview = null;
        target.gv_shop = null;
        target.advPager = null;
        target.rLayout_todayTrade_count = null;
        target.tv_todayTrade_count = null;
        target.tv_myBis_count = null;
        target.ll_mymerchant = null;
        target.ll_mymerchanttoday = null;
        target.ll_notice_content = null;
        target.tv_newBis_count = null;
        // Removing the listeners drops the views' references to the anonymous handlers, each of
        // which holds the fragment.
        this.todayTradeCountView.setOnClickListener(null);
        this.todayTradeCountView = null;
        this.myMerchantView.setOnClickListener(null);
        this.myMerchantView=null;
        this.myMerchantTodayView.setOnClickListener(null);
        this.myMerchantTodayView=null;
    }
}
