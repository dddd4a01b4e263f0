/*
 * Hosts a two-tab device screen: tab 0 holds DevKxfFragment and tab 1 holds DevAllFragment. Tab
 * changes set queryKey and the title, and queryKey decides whether the toolbar filter opens a
 * popup (tab 0) or DevicesManageFilterAct (tab 1). Filter and picker results arrive in
 * onActivityResult and are forwarded by request code to the fragment at index 0 or 1. Tab counts
 * arrive as Otto events. Sub-type choices go from the presenter to showSubTypes, then to a
 * selector activity, and come back as request 105.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.otto.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.CheckableDataAdapter;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.device.ActSubTypesPresenter;
import com.albeza.albeza_v2.device.ActSubTypesView;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2.ui.fragment.DevAllFragment;
import com.albeza.albeza_v2.ui.fragment.DevKxfFragment;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/DevicesManageAct")
@PresenterBinding(presenter = ActSubTypesPresenter.class)
public class DevicesManageAct extends AbstractCommonTabLayout2 implements ActSubTypesView {

    /**
     * Tab titles with zero counts until onCountEvent replaces them. The array's length also sizes
     * the fragment list, so it must stay in step with getFragmentList.
     */
    private String[] subTypeTitles = new String[]{"可下发（0）", "全部（0）"};
    private DevKxfFragment devKxfFragment;
    private DevAllFragment devAllFragment;
    /**
     * getFragmentList fixes which fragment sits at index 0 and index 1, and onActivityResult
     * relies on that order when forwarding results.
     */
    private ArrayList<Fragment> fragments = null;
    private String queryKey = "k_x_f";

    /**
     * Popup row captured in onSubTypeClick, so that the request 105 result can write the chosen
     * sub-type name back into it.
     */
    private HorizontalItemView activityTypeItemView;

    /**
     * Sub-type choice for the tab 0 popup. Request 105 sets it, and each confirmed query clears it
     * back to empty and the all label. subTypeNo is null before the first selection, so an early
     * query sends null as hlf_subType.
     */
    private String subTypeNo;
    private String subTypeName;
    private String[] subTypeNames;
    private String[] subTypeValues = {};

    @InjectPresenter
    ActSubTypesPresenter presenter;
    private String snMin, snMax;

    private CheckableDataAdapter queryScopeAdapter;
    /**
     * Holds the tab 1 filter. It is created empty on first use and then replaced by the extras
     * DevicesManageFilterAct returns. Those extras use the keys that activity reads, so reopening
     * the filter restores the last choices.
     */
    private Bundle filterBundle;

    @Override
    protected int getContentView() {
        return R.layout.activity_devices_manage;
    }

    @Override
    protected String setTitle() {
        return "机具管理";
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[2];
    }

    @Override
    protected int[] getIconSelectIds() {
        return new int[2];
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
    protected String[] getTitles() {
        return subTypeTitles;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        setShowBack();
    }

    @Override
    public void eventOnClick() {
        setRightCenterResource(R.mipmap.nav_record, view -> openFlowRecord(view));
        setRightResource(R.mipmap.screen_black, view -> openFilter(view));
    }

    // 记录
    private void openFlowRecord(View view) {
        goActivity("/devicesManage/FlowRecordAct");
    }

    // 筛选
    private void openFilter(View view) {
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        // queryKey, not the tab index, selects the filter, so this depends on getCurrentTab having
        // run for the current tab.
        if ("a_l_l".equals(queryKey)) {
            goActivityForResult("/devicesManage/DevicesManageFilterAct", filterBundle, 103);
        } else {
            PopupUtils.showKxfDeviceFilter(mContext, mToolbar, snMin, snMax, subTypeName, new PopupUtils.OnSnRangeListener() {
                @Override
                public void onRangeConfirm(String snMin, String snMax) {
                    DevicesManageAct.this.snMin = snMin;
                    DevicesManageAct.this.snMax = snMax;
                    Intent data = new Intent();
                    data.putExtra("sn_min", DevicesManageAct.this.snMin);
                    data.putExtra("sn_max", DevicesManageAct.this.snMax);
                    data.putExtra("hlf_subType", subTypeNo);
                    data.putExtra("hlf_subTypeName", subTypeName);
                    // Feeds the range through onActivityResult as request 100, so it reaches
                    // fragment 0 by the same route as other tab 0 results. The result code 0 is
                    // never checked there.
                    onActivityResult(100, 0, data);

                    // 查询后复位
                    subTypeNo = "";
                    subTypeName = "全部";
                }

                @Override
                public void onSubTypeClick(HorizontalItemView subTypeItem) {
                    activityTypeItemView = subTypeItem;
                    // The loaded list comes back through showSubTypes, which opens the selector.
                    // Its result lands under request 105.
                    presenter.loadSubTypes("", "activityTypeByAgentNo");
                }
            });
        }

    }

    // 切换查询范围，我的机具/全部机具
    private void showQueryScopePopup() {
        // The list is rebuilt on each open, so the entries always start from their constructor
        // flags (true for all, false for mine) rather than from the last choice.
        List<DataInfo> scopes = new ArrayList<>(2);
        DataInfo all = new DataInfo("全部机具", "包含直营及下级所有的机具", true);
        all.setQueryScope("1");
        DataInfo mine = new DataInfo("我的机具", "仅显示自己的机具", false);
        mine.setQueryScope("2");
        scopes.add(all);
        scopes.add(mine);
        queryScopeAdapter = new CheckableDataAdapter(mContext, scopes, R.layout.popu_item_data);
        PopupUtils.showDropDownList(this, mTitle, queryScopeAdapter, new PopupUtils.OnOptionItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the chosen scope's name in the title and passes its code, 1 for all or 2
                // for mine, to the all-devices fragment.
                DataInfo scope = (DataInfo) parent.getAdapter().getItem(position);
                mTitle.setText(scope.getDataName());
                devAllFragment.changeTitleType(scope.getQueryScope());
            }
        });
    }

    @Override
    public void showSubTypes(List<ActSubTypesInfo.DataBean> list) {
        if (CommonUtils.isListEmpty(list)) return;
        subTypeNames = new String[list.size()];
        subTypeValues = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ActSubTypesInfo.DataBean subType = list.get(i);
            subTypeNames[i] = subType.getActivity_type_name();
            subTypeValues[i] = subType.getActivity_type_no();
        }
        // Replaces the inherited bundle. Names and values are parallel arrays, so entry i of each
        // describes list item i.
        bundle = new Bundle();
        bundle.putString("title", "欢乐返子类型");
        bundle.putStringArray("select_key", subTypeNames);
        bundle.putStringArray("select_key_value", subTypeValues);
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 105);
    }

    // 更新标签页的数量
    @Subscribe
    public void onCountEvent(EventData event) {
        if (event == null) return;
        // Only one key is handled per event: when both count_kxf and count_all are present, only
        // tab 0 is updated. The value is cast to String.
        if (event.getDataMap().get("count_kxf") != null) {
            updateTabTitle(0, "可下发（" + (String) event.getDataMap().get("count_kxf") + "）");
        } else if (event.getDataMap().get("count_all") != null) {
            updateTabTitle(1, "全部（" + (String) event.getDataMap().get("count_all") + "）");
        }
    }

    // 设置箭头icon
    public void setTitleIcon(int icon) {
        if (icon == 0) {
            // Passing 0 removes the arrow but leaves any click listener attached earlier. Tab 0
            // blocks that listener by disabling the title instead.
            mTitle.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws the drawable with its bounds as given. The bounds are
            // therefore set to its minimum size first; otherwise the default empty bounds would
            // leave the icon invisible.
            Drawable drawable = mContext.getResources().getDrawable(icon);
            //获取图片宽高
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // 左上右下
            mTitle.setCompoundDrawables(null, null, drawable, null);

            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQueryScopePopup();
                }
            });
        }
    }

    @Override
    protected void getCurrentTab(int currentTab) {
        switch (currentTab) {
            case 0:// 可下发
                queryKey = "k_x_f";
                mTitle.setText("我的机具");
                mTitle.setEnabled(false);
                setTitleIcon(0);
                break;
            case 1:// 全部
                queryKey = "a_l_l";
                mTitle.setText("全部机具");
                setTitleIcon(R.mipmap.nav_down_black);
                mTitle.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        fragments = new ArrayList<>(subTypeTitles.length);
        // Both fragments are created through the router and cast. The order of the adds fixes
        // indices 0 and 1. devAllFragment must exist before the scope popup is used.
        devKxfFragment = (DevKxfFragment) ARouter.getInstance().build("/devicesManage/DevKxfFragment").navigation();
        devAllFragment = (DevAllFragment) ARouter.getInstance().build("/devicesManage/DevAllFragment").navigation();
        fragments.add(devKxfFragment);
        fragments.add(devAllFragment);

        return fragments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        // Requests 100, 101, 102 and 106 go to fragment 0, and 103 and 104 go to fragment 1, by
        // calling the fragment's onActivityResult directly. Request 105 stays here because it only
        // updates the popup's sub-type choice.
        switch (requestCode){
            case 100:// 可下发筛选
                snMin = data.getStringExtra("sn_min");
                snMax = data.getStringExtra("sn_max");
                fragments.get(0).onActivityResult(requestCode,resultCode,data);
                break;
            case 101:
            case 102:
            case 106:
                fragments.get(0).onActivityResult(requestCode,resultCode,data);
                break;
            case 103:// 全部筛选
                filterBundle = data.getExtras();
                fragments.get(1).onActivityResult(requestCode,resultCode,data);
                break;
            case 104:
                fragments.get(1).onActivityResult(requestCode,resultCode,data);
                break;
            case 105:// 选择欢乐返类型
                subTypeNo = data.getStringExtra("sys_Value");
                subTypeName = data.getStringExtra("sys_Name");
                if (activityTypeItemView != null) {
                    activityTypeItemView.setRightText(subTypeName);
                }
                break;
            default:
                break;
        }
    }

}
