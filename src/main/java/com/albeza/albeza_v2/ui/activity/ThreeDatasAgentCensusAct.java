/*
 * Shows an agent summary list for a data scope and time unit taken from the launch bundle. It is
 * filtered by team through a title popup and by an option picked from a drop-down tab in the
 * header. Each filter change stores its value and calls censusPresenter.loadAchievementDetail with
 * agentNo, teamId, timeUnit, dataScope and optionKey; the result arrives in showAchievementDetail.
 * teamPresenter loads the teams at start, and showTeams turns them into checkable popup rows
 * without opening the popup.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.albeza_v2.adapter.AchievementDetailAdapter;
import com.albeza.albeza_v2.adapter.CheckableDataAdapter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.k.performance.AchievementDetailPresenter;
import com.albeza.albeza_v2.k.performance.AchievementDetailView;
import com.albeza.albeza_v2.k.performance.TeamListPresenter;
import com.albeza.albeza_v2.k.performance.TeamListView;
import com.albeza.albeza_v2.util.DropDownHelper;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_sqb.R;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = {TeamListPresenter.class, AchievementDetailPresenter.class})
@Route(path = "/app/ThreeDatasAgentCensusAct")
public class ThreeDatasAgentCensusAct extends BaseMvpActivity implements TeamListView, AchievementDetailView {
  @InjectPresenter
  TeamListPresenter teamPresenter;
  @InjectPresenter
  AchievementDetailPresenter censusPresenter;

  @BindView(R.id.drop_down_view)
  DropDownView dropDownView;
  @BindView(R.id.lv_incomelist)
  ListView listView;

  // Header tab taken from the inflated headerView in initView rather than bound by id. It shows
  // dataScope on the left and the chosen option on the right.
  SuperTextView filterTab;
  View headerView;

  private StatusLayoutManager emptyView;
  private AchievementDetailAdapter adapter;
  private CheckableDataAdapter popupAdapter;

  private String agentNo = "";
  private String teamId = "";
  // timeUnit and dataScope come from the launch bundle and are never changed afterwards; each is
  // null when its key is missing.
  private String timeUnit = "";
  private String dataScope = "";
  // Key of the selected option, starting at 0; it is also passed to showOptionList as the current
  // choice.
  private String optionKey = "0";

  // Popup rows: 全部 first, then one per team. popupAdapter holds this same list.
  private List<DataInfo> teamItems = new ArrayList<>();

  @Override
  protected int getContentView() {
    return R.layout.activity_three_datas_agent_census;
  }

  @Override
  protected String setTitle() {
    return "代理商汇总";
  }


  @Override
  protected void eventOnClick() {
    // The adapter is checked, not a team list. While it has no rows, a tap only requests the
    // teams, and a later tap opens the popup.
    setTitleRightIcon(R.mipmap.nav_down_black, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setTitleRightIcon(R.mipmap.nav_down_black);
        if (null == popupAdapter || CommonUtils.isListEmpty(popupAdapter.getData())) {
          teamPresenter.loadTeams();
        } else {
          showTeamFilterPopup();
        }
      }
    });

    filterTab.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
      @Override
      public void onClickListener(SuperTextView superTextView) {
        DropDownHelper.showOptionList(mContext,
          filterTab,
          dropDownView,
          optionKey,
          new DropDownHelper.OptionSelectListener() {
            @Override
            public void onOptionSelected(int position, OptionTypeInfo dataInfo) {
              // Stores the option key for later loads, shows its text on the tab and reloads with
              // the other filters unchanged.
              optionKey = dataInfo.getKey();
              String value = dataInfo.getValue();
              filterTab.setRightString(value);
              censusPresenter.loadAchievementDetail(agentNo, teamId, timeUnit, dataScope, optionKey);
            }
          });
      }
    });
  }

  @Override
  protected void initData() {
    //加载团队列表
    teamPresenter.loadTeams();
    // Both requests start together; the summary loads with the initial filters without waiting for
    // the teams.
    censusPresenter.loadAchievementDetail(agentNo, teamId, timeUnit, dataScope, optionKey);
  }

  @Override
  protected void initView() {
    // The header is inflated without a parent and handed to dropDownView, which hosts the filter
    // tab.
    headerView = LayoutInflater.from(mContext)
      .inflate(R.layout.view_three_drop_down_header, null, false);
    filterTab = headerView.findViewById(R.id.stv_day);
    filterTab.setLeftTextIsBold(true);
    dropDownView.setHeaderView(headerView);

    if (null != bundle) {
      dataScope = bundle.getString("data_scope_tag");
      timeUnit = bundle.getString("time_unit");
      filterTab.setLeftString(dataScope);
    }

    emptyView = StatusLayoutHelper.createEmptyStatusLayout(listView, "暂无代理商汇总数据");
    adapter = new AchievementDetailAdapter(mContext);
    listView.setAdapter(adapter);
  }

  @Override
  public void showAchievementDetail(List<AchievementDetailInfo.DataBean> items) {
    // Empty results show the empty layout with its message and leave the earlier rows in the
    // adapter.
    if (CommonUtils.isListEmpty(items)) {
      emptyView.showEmptyLayout();
    } else {
      emptyView.showSuccessLayout();
      adapter.setData(items);
      listView.setAdapter(adapter);
    }
  }

  @Override
  public void showTeams(List<ThreeDataTeamInfo.DataBean> list) {
    // An empty response keeps the current rows and adapter.
    if (CommonUtils.isListEmpty(list)) {
      return;
    }
    teamItems.clear();
    // 全部 starts checked and every team unchecked, so a fresh team list resets the visible
    // selection even after a team was picked.
    DataInfo data = new DataInfo("全部", "", true);
    teamItems.add(data);
    for (int i = 0; i < list.size(); i++) {
      DataInfo digitem = new DataInfo(list.get(i).getTeamName(),
        "", false);
      digitem.setItemId(list.get(i).getTeamId());
      teamItems.add(digitem);
    }

    // The first call creates the adapter over teamItems; later calls refresh it through
    // replaceAll.
    if (null == popupAdapter) {
      popupAdapter = new CheckableDataAdapter(mContext, teamItems, R.layout.popu_item_data);
    } else {
      //更新集合
      popupAdapter.replaceAll(teamItems);
    }
  }

  private void showTeamFilterPopup() {
    PopupUtils.showDropDownList(this,
      mToolbar,
      popupAdapter,
      new PopupUtils.OnOptionItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView,
                                View view,
                                int position,
                                long l) {
          DataInfo dataInfo = (DataInfo) adapterView.getAdapter().getItem(position);
          String teamName = dataInfo.getDataName();
          teamId = dataInfo.getItemId();
          // The title falls back to 代理商汇总 for 全部. Rows are then re-checked by name, and the
          // summary reloads with the new team.
          mTitle.setText(TextUtils.equals("全部", teamName) ? "代理商汇总" : teamName);
          for (DataInfo data : teamItems) {
            data.setChecked(dataInfo.getDataName().equals(data.getDataName()));
          }
          popupAdapter.setData(teamItems);
          censusPresenter.loadAchievementDetail(agentNo, teamId, timeUnit, dataScope, optionKey);
        }
      });
  }

}
