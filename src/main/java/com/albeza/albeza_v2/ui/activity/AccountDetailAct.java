/*
 * Two-tab account details screen: a profit-account tab and an activity-subsidy tab, both fragments
 * obtained by ARouter route. The filter icon in the title bar opens the filter screen with the
 * current criteria. When that screen returns RESULT_OK, the new criteria are stored here, so the
 * next filter opens pre-filled, and the same result is passed on to both fragments. The tab base
 * class builds the tabs from getTitles, the icon arrays and getFragmentList.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.mvp.profit.ProfitAccPresenter;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 账户明细
 */
@PresenterBinding(presenter = {ProfitAccPresenter.class})
@Route(path = "/income/AccountDetail")
public class AccountDetailAct extends AbstractCommonTabLayout2 {

    // Sets the tab count: the fragment list and both icon arrays are sized from this array's
    // length.
    private String[] titles = {"分润账户", "活动补贴"};
    // Assigned only in getFragmentList; onActivityResult indexes into it, so the tabs must already
    // be built when a filter result arrives.
    private ArrayList<Fragment> fragments = null;
    private String startDate;
    private String endDate;
    private String typeValue, typeName;

    private void postFilterData() {
        EventData event = new EventData();
        Map<String, String> data = new HashMap<>();
        data.put("date_start", startDate);
        data.put("date_end", endDate);
        data.put("typeValue", typeValue);

        event.setDataMap(data);
        AppBus.getInstance().post(event);
    }

    @Override
    public void eventOnClick() {
        // 点击进入条件筛选页面
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            // Sends the last confirmed criteria so the filter form opens with them; before any
            // filter they are null.
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("date_start", startDate);
                bundle.putString("date_end", endDate);
                bundle.putString("typeName", typeName);
                bundle.putString("typeValue", typeValue);
                // Request code 100 comes back in onActivityResult and is passed on unchanged to
                // both fragments.
                goActivityForResult("/accDetail/filter", bundle, 100);
            }
        });
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // Positions 0 and 1 here must match the title order and the two fragments onActivityResult
        // forwards to.
        fragments = new ArrayList<>(titles.length);
        // navigation() on a fragment route returns a new instance, which is cast to Fragment for
        // the pager.
        Fragment f1 = (Fragment) ARouter.getInstance().build("/accDetail/ProfitAccount").navigation();
        Fragment f2 = (Fragment) ARouter.getInstance().build("/actSubsidy/ProfitAccount").navigation();
        fragments.add(f1);
        fragments.add(f2);
        return fragments;
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        // A zero-filled array of the same length as titles; the tab layout gets one entry per tab
        // but no real icon resources.
        return new int[titles.length];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[titles.length];
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewPager;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected String setTitle() {
        return "账户明细";
    }

    @Override
    protected void initData() {
        setShowBack();
    }

    @Override
    public void initView() {
        // Registers this activity on the app-wide bus.
        AppBus.getInstance().register(this);
    }

    @Override
    protected void getCurrentTab(int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; any other result, such as backing out of the filter, returns
        // before data is read, which also avoids a null data Intent.
        switch (resultCode) {
            case -1:
                break;
            default:
                return;
        }
        // Stored so the next click on the filter icon passes these values back into the filter
        // screen.
        startDate = data.getStringExtra("date_start");
        endDate = data.getStringExtra("date_end");
        typeValue = data.getStringExtra("typeValue");
        typeName = data.getStringExtra("typeName");
        // The activity-level result is passed to each tab's fragment by hand so both can apply the
        // same criteria.
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
        fragments.get(1).onActivityResult(requestCode, resultCode, data);
    }

}
