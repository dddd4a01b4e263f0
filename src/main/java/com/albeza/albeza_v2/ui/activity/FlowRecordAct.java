/*
 * Shows a two-tab pager of device flow records and offers a date-range filter. Each tab is a
 * fragment built through ARouter. The filter icon opens the filter screen with the current dates
 * under request code 100. When that screen returns RESULT_OK, the new dates are stored and the
 * same result is passed to both tab fragments. getFragmentList creates the fragment list, so it
 * must run before any result arrives.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;

@Route(path = "/devicesManage/FlowRecordAct")
public class FlowRecordAct extends AbstractCommonTabLayout2 {

    /**
     * Tab labels. Entry i labels fragmentList entry i, and the array length also sizes the
     * fragment list and both icon arrays.
     */
    private  String[] titles = new String[] {"入库","出库"};
    private String dateStart;
    private String dateEnd;
    private ArrayList<Fragment> fragmentList=null;
    @Override
    protected String setTitle() {
        return "流动记录";
    }

    @Override
    public void initView() {

    }

    @Override
    public void eventOnClick() {
        // The current dates are sent so the filter screen opens pre-filled. Both are null until
        // the first filter result arrives.
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("date_start", dateStart);
                bundle.putString("date_end", dateEnd);
                goActivityForResult("/FlowRecordAct/FlowRecordFilterAct", bundle, 100);
            }
        });
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        fragmentList=new ArrayList<>(titles.length);

        // navigation() returns the instance registered for the path, and the cast assumes both
        // paths are registered as fragments.
        Fragment devSendFragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/devicesManage/DevSendFragment").navigation();
        Fragment devRecFragment  = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/devicesManage/DevRecFragment").navigation();
        fragmentList.add(devSendFragment);
        fragmentList.add(devRecFragment);
        return fragmentList;
    }


    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        // Zero-filled arrays of the tab count, so no tab gets an icon resource.
        return new int[titles.length];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[titles.length];
    }

    @Override
    protected void getCurrentTab(int position) {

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
        return R.layout.activity_flow_record;
    }
    @Override
    protected void initData() {
        setShowBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or back-pressed filter screen returns no intent, which leaves the dates and
        // the fragments unchanged.
        if (data == null) {
            return;
        }
        if (Activity.RESULT_OK == resultCode) {
            dateStart = data.getStringExtra("date_start");
            dateEnd = data.getStringExtra("date_end");
            // The request code is passed on unchanged (100 from the filter screen), so each
            // fragment sees the same code the activity used.
            fragmentList.get(0).onActivityResult(requestCode,resultCode,data);
            fragmentList.get(1).onActivityResult(requestCode,resultCode,data);
        }
    }

}
