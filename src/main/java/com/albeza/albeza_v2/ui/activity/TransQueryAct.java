/*
 * An activity with two tabs, transaction summary and transaction detail, each backed by a fragment
 * that ARouter builds. Tapping the title opens a scope dropdown that filters only the current
 * tab's fragment. The right icon opens a filter screen with the shared queryInfo. The returned
 * queryInfo replaces the field and is passed on to the detail fragment. An Otto AgentProfile event
 * switches to the detail tab and filters it by agent, team or entry team, recording the choice in
 * queryInfo.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.view.PopupWindow.CommonPopupWindow;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.adapter.CheckableDataAdapter;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.TransQueryInfo;
import com.albeza.albeza_v2.i.AgentProfile;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2.ui.fragment.TransCollect2Fragment;
import com.albeza.albeza_v2.ui.fragment.TransDetailFragment;
import com.albeza.albeza_v2_sqb.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/homePage/TransQuery")
public class TransQueryAct extends AbstractCommonTabLayout2{

	private CommonPopupWindow m_menuPopup;
	/**
	 * Both fragment fields are assigned only in getFragmentList; the click, scope and event
	 * handlers dereference them and assume it has already run.
	 */
	private TransCollect2Fragment collectFragment;
	private TransDetailFragment detailFragment;

	private String[] tabTitles = {"交易汇总", "交易明细"};

	private ArrayList<Fragment> fragmentList = null;

	/**
	 * Filter state sent to the filter screen; stays null until the filter result or a profile
	 * event sets it.
	 */
	private TransQueryInfo queryInfo;
	/**
	 * Tab index, 0 for summary and 1 for detail, updated through getCurrentTab.
	 */
	private int currentTab = 0;


	@Override
	public void initView() {
		setTitleArrow(R.mipmap.nav_down_black);

	}

	@Override
	protected String setTitle() {
		return "全部交易";
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_trans_query;
	}

	@Override
	public void eventOnClick() {
		// 设置右边布局的响应事件
		setRightResource(R.mipmap.screen_black, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 搜索条件输入
				detailFragment.setFresh(true);
				bundle = new Bundle();
				bundle.putSerializable("trans_query", queryInfo);
				// Request code 100 is the only one onActivityResult handles.
				goActivityForResult("/TransCollect/TransQueryFilterAct", bundle, 100);
			}
		});
	}

	@Override
	protected void initData() {
		// 显示返回图标
		setShowBack();
	}

	/**
	 * 设置标题右边的箭头图标
	 *
	 * @param resid
	 */
	public void setTitleArrow(int resid) {

		Drawable img_off = mContext.getResources().getDrawable(resid);
		// setCompoundDrawables uses the drawable's bounds, so they must be set first or the arrow
		// gets no size.
		img_off.setBounds(0, 0, img_off.getMinimumWidth(),
				img_off.getMinimumHeight());
		mTitle.setCompoundDrawables(null, null, img_off, null);
		mTitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 显示标题下面的下拉列表
				showQueryScopePopup();
			}
		});
	}

	private CheckableDataAdapter scopeAdapter;

	private void showQueryScopePopup(){
		// The list is rebuilt on every tap with the same three scopes, and only the first is
		// created with the flag true, whatever was picked before.
		List<DataInfo> menuList = new ArrayList<>(3);
		DataInfo dataInfo1 = new DataInfo("全部交易", "包含直营及下级所有的数据",true);
		dataInfo1.setQueryScope("ALL");
		DataInfo dataInfo2 = new DataInfo("直营交易", "仅包含直营推广的数据",false);
		dataInfo2.setQueryScope("OFFICAL");
		DataInfo dataInfo3 = new DataInfo("下级交易", "仅包含所有下级的数据",false);
		dataInfo3.setQueryScope("CHILDREN");
		menuList.add(dataInfo1);
		menuList.add(dataInfo2);
		menuList.add(dataInfo3);
		scopeAdapter = new CheckableDataAdapter(mContext, menuList, R.layout.popu_item_data);

		PopupUtils.showDropDownList(this, mTitle, scopeAdapter, new PopupUtils.OnOptionItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DataInfo dataInfo = (DataInfo) parent.getAdapter().getItem(position);
				mTitle.setText(dataInfo.getDataName());
				// Only the visible tab's fragment gets the new scope; the other keeps its old one.
				switch (currentTab){
					case 0:
						collectFragment.filterByScope(dataInfo.getQueryScope());
						break;
					case 1:
						detailFragment.filterByScope(dataInfo.getQueryScope());
						break;
				}
			}
		});
	}

	@Override
	protected void getCurrentTab(int tab) {
		currentTab = tab;
		// Entering the detail tab sets its fresh flag to true.
		if(tab==1) detailFragment.setFresh(true);
	}

	@Override
	protected ArrayList<Fragment> getFragmentList() {
		// Order must match tabTitles: summary at index 0, detail at 1, which currentTab and
		// onActivityResult rely on.
		fragmentList = new ArrayList<>(tabTitles.length);
        collectFragment = (TransCollect2Fragment) ARouter.getInstance().build("/transQuery/TransCollect2")
                .navigation();
        detailFragment = (TransDetailFragment) ARouter.getInstance().build("/transQuery/TransDetail")
                .navigation();

		fragmentList.add(collectFragment);
		fragmentList.add(detailFragment);
		return fragmentList;
	}

	@Override
	protected String[] getTitles() {
		return tabTitles;
	}

	@Override
	protected int[] getIconSelectIds() {
		// Two zero-filled entries, one per tab.
		return new int[2];
	}

	@Override
	protected int[] getIconUnselectIds() {
		return new int[2];
	}

	@Override
	protected int getCommonViewPager() {
		return R.id.viewPager;
	}

	@Override
	protected int getCommonTabLayout() {
		return R.id.tab_layout;
	}

	@Subscribe
	public void onSearchTargetEvent(AgentProfile profile){
		if (profile==null) return;
		// A profile always moves the view to the detail tab, and only the detail fragment is
		// filtered.
		setSelectDefaultIndex(1);
		if(queryInfo==null) queryInfo = new TransQueryInfo();
		// A non-empty agent number wins. Otherwise, an empty entry team means filter by team id,
		// else by entry team. For example, agentNo "" with entryTeam "" and teamId "T1" calls
		// filterByTeam("T1", "SUCCESS", "") and stores T1 as the team id. The other queryInfo
		// fields are blanked.
		if (!TextUtils.isEmpty(profile.getAgentNo())) {
			detailFragment.filterByAgent(profile.getAgentNo());
			detailFragment.setFresh(false);
			queryInfo.setAgentName(profile.getName());
			queryInfo.setAgentNo(profile.getAgentNo());
			queryInfo.setTeamId("");
			queryInfo.setTeamName("");
			queryInfo.setEntryTeam("");
			queryInfo.setEntryTeamName("");
		}else {
			String entryTeam = profile.getEntryTeam();
			if (TextUtils.isEmpty(entryTeam)) {
				detailFragment.filterByTeam(profile.getTeamId(), "SUCCESS", "");
				queryInfo.setAgentName("");
				queryInfo.setAgentNo("");
				queryInfo.setEntryTeam("");
				queryInfo.setEntryTeamName("");
				queryInfo.setTeamId(profile.getTeamId());
				queryInfo.setTeamName(profile.getName());
				detailFragment.setFresh(false);
			}else {
				detailFragment.filterByTeam("", "SUCCESS", entryTeam);
				queryInfo.setAgentName("");
				queryInfo.setAgentNo("");
				queryInfo.setEntryTeam(entryTeam);
				queryInfo.setEntryTeamName(profile.getName());
				queryInfo.setTeamId("");
				queryInfo.setTeamName("");
				detailFragment.setFresh(false);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null intent is ignored; resultCode is never checked.
		if (data==null) return;

		if (requestCode==100){
			queryInfo = (TransQueryInfo) data.getSerializableExtra("trans_query");
			// Index 1 is the detail fragment, so the filter result goes only to that tab.
			fragmentList.get(1).onActivityResult(requestCode, resultCode, data);
		}
	}
}
