/*
 * Hosts three tabs backed by ApplyforDevicesFragment instances, each created with its own code. It
 * hands the result code -1 (Activity.RESULT_OK) back to the caller when closed by the toolbar back
 * or the hardware back key. The tab base class takes the layout, tab and pager ids, the titles and
 * the fragments from the overrides here.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.ui.fragment.ApplyforDevicesFragment;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;

/**
 * 机具申请
 */
@Route(path = "/config/ApplyforDevicesActivity")
public class ApplyforDevicesActivity extends AbstractCommonTabLayout2 {
    /**
     * Three titles for three fragments, listed in the same order as getFragmentList adds them.
     */
    private String[] titles = {"待处理", "已处理", "全部"};
    private ArrayList<Fragment> fragments;

    @Override
    protected int getContentView() {
        return R.layout.activity_applyfor_devices;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setShowBack();
    }

    @Override
    protected void eventOnClick() {
        // The toolbar back is wired only when the base class provides mBack; otherwise only the
        // key handler below sets the result.
        if (mBack != null) {
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplyforDevicesActivity.this.setResult(-1);
                    finish();
                }
            });
        }
    }

    @Override
    protected void getCurrentTab(int position) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and finishes with the same -1 result as the toolbar back, so the
        // caller sees one outcome either way; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ApplyforDevicesActivity.this.setResult(-1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String setTitle() {
        return "机具申请";
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewpager;
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // A new list is built on every call, sized to the three titles; each fragment's code sits
        // at the same position as its title.
        fragments = new ArrayList<>(titles.length);

        fragments.add(ApplyforDevicesFragment.newInstance("DCL"));
        fragments.add(ApplyforDevicesFragment.newInstance("YCL"));
        fragments.add(ApplyforDevicesFragment.newInstance("QB"));
        return fragments;
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconUnselectIds() {
        // One zero entry per tab, so no icon resources are supplied; the same holds for the
        // selected icons.
        return new int[3];
    }

    @Override
    protected int[] getIconSelectIds() {
        return new int[3];
    }
}
