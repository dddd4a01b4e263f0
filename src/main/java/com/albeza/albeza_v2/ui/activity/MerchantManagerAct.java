/*
 * Shows a paged, filterable merchant list. Every load sends the shared queryParams map to the
 * presenter, which answers through showMerchants, showError or showNetworkError. initView seeds
 * queryParams from launch extras. The title popup, the header drop-downs and the filter page's
 * result each write their own key into the map and call autoRefresh, whose onRefresh clears the
 * adapter and loads page 1 again. filterTagView is only assigned in initView, so the handlers in
 * eventOnClick and resetFilters depend on initView having run first.
 */
package com.albeza.albeza_v2.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.gson.GsonTypeAdapterFactory;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.adapter.MerchantManagerAdapter;
import com.albeza.albeza_v2.api.AppCache;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.MerchantQueryCri;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.ui.merchant.MerchantListPresenter;
import com.albeza.albeza_v2.ui.merchant.MerchantListView;
import com.albeza.albeza_v2.util.DropDownHelper;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 全部商户列表
 */

@PresenterBinding(presenter = {MerchantListPresenter.class})
@Route(path = "/merchantmanager/MerchantManagerAct")
public class MerchantManagerAct extends BaseMvpActivity implements MerchantListView {

    @BindView(R.id.lv_merchantRecord)
    CommonLinerRecyclerView lv_merchantRecord;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_tagtotal)
    TextView tv_tagtotal;
    @BindView(R.id.tv_reset)
    TextView tv_reset;

    // Page being requested or last requested, 1-based; every refresh sets it back to 1.
    private int pageNo = 1;
    private int pageSize = 10;
    // Holds the number of a page that came back empty, or -1 when the last load returned rows;
    // load-more retries this page instead of advancing.
    private int pendingPage = -1;

    private MerchantManagerAdapter adapter;
    private StatusLayoutManager emptyView;
    @InjectPresenter
    private MerchantListPresenter presenter;

    View headerView;
    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;
    SuperTextView filterTagView;

    /**
     * 商户查询维度：ALL 全部商户（默认），OFFICAL 直营商户，CHILDREN 下级商户
     */
    private String queryScope = "ALL";

    /**
     * 选项类型：默认 ALL，筛选页返回后为 QUERY，优质商户为 QUALITY
     */
    private String searchType = "ALL";

    /**
     * 排序类型：默认 DEFAULT_ORDER，优质商户固定为 CUR_MONTH_TRANS_DESC
     */
    private String sortType = "DEFAULT_ORDER";

    // Sent unchanged with every page load. Filters merge into it by key, so a later value for the
    // same key replaces the earlier one.
    private HashMap<String, Object> queryParams = new HashMap<>();
    // These fields are read from launch extras in initView and handed to the filter page; the
    // non-empty id values (teamId, teamEntryId, theOpenBpId, agentNo, agentNode, specialMerFlag)
    // are also put into queryParams.
    private String teamId = "";
    private String teamName = "";

    private String teamEntryId = "";
    private String theOpenBpId = "";
    private String theOpenBp = "";
    private String agentNo = "";
    private String agentName = "";
    private String agentNode = "";
    private String createStartTime = "";
    private String createEndTime = "";
    private String specialMerFlag = "";
    private String specialMerFlagName = "";

    /*是否 商户管理*/
    private boolean merchantManager = false;
    // Becomes true once the user taps reset and is passed to the filter page as "isRest"; nothing
    // here sets it back to false.
    private boolean isRest = false;

    // Load-more and refresh both call presenter.loadMerchants with the same queryParams and differ
    // only in the page number; autoRefresh(500) starts the first load through onRefresh after a
    // 500 ms delay.
    private void initRefresh(){
        initListListeners();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                if (pendingPage == -1) {
                    // Normally advances one page. After an empty page, pendingPage holds that
                    // page: if page 3 came back empty, pageNo is set back to 3 and page 3 is
                    // requested again rather than page 4.
                    pageNo++;
                } else {
                    pageNo = pendingPage;
                }
                presenter.loadMerchants(pageNo, pageSize, queryParams);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                adapter.clear();
                // Old rows were cleared just above, and showMerchants checks pageNo == 1 to
                // replace rows instead of appending them.
                pageNo = 1;
                presenter.loadMerchants(pageNo, pageSize, queryParams);

            }

        });
        refreshLayout.autoRefresh(500);
    }

    // clear() removes every key, including the launch-extra filters and create times added in
    // initView, so after a reset only the three default keys are sent; the launch fields
    // themselves keep their values and still go to the filter page.
    private void resetFilters() {
        queryParams.clear();
        queryScope = "ALL";
        searchType = "ALL";
        sortType = "DEFAULT_ORDER";

        queryParams.put("queryScope", "ALL");
        queryParams.put("searchType", searchType);
        queryParams.put("sortType", sortType);

        filterTagView.setLeftString("全部").setCenterString("默认排序");
        setTitle("全部商户");
    }

    /**
     * 显示或隐藏重置提示，并绑定重置点击
     */
    private void updateResetVisibility(boolean isVisisbility) {
        // Even when isVisisbility is true, the hint is hidden if scope, type and sort all equal
        // their defaults, for example after choosing the ALL scope right after a default launch;
        // any other combination shows it. The click listener is set again on every call and
        // replaces the previous one.
        if (isVisisbility) {
            if (TextUtils.equals(queryScope, "ALL") && TextUtils.equals(searchType, "ALL") &&
                    TextUtils.equals(sortType, "DEFAULT_ORDER")) {
                tv_reset.setVisibility(View.GONE);

            }else{
                tv_reset.setVisibility(View.VISIBLE);
            }
            SpannableStringBuilder build = new SpanUtils().append("已根据筛选条件展示列表内容 ").setForegroundColor(getResources().getColor(R.color.unify_text_01)).setFontSize(13, true)
                    .append(" 重置").setForegroundColor(getResources().getColor(R.color.unify_text_color1)).setFontSize(13, true).create();

            tv_reset.setText(build);

        }else {
            tv_reset.setVisibility(View.GONE);
        }

        // Reset restores the defaults, hides the hint and reloads; isRest lets the filter page
        // know a reset happened.
        tv_reset.setOnClickListener(v -> {
            isRest = true;
            resetFilters();
            updateResetVisibility(false);
            refreshLayout.autoRefresh(500);

        });
    }

    /**
     * 监听回到头部按钮和 recycler view是否滑动到第一条
     */
    private void initListListeners() {

        go_up.setOnClickListener(v -> {
            lv_merchantRecord.smoothScrollToPosition(0);
        });

        ((CommonLinerRecyclerView) lv_merchantRecord).setOnScrollListener(new RecyclerView
                .OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // There is no layout manager before one is attached, and managers that are not
                // linear are ignored by the check below.
                if (layoutManager == null) {
                    return;
                }
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();//查看屏幕中第一个item的position
                    // For example, with item 1 first on screen the button hides while scrolling up
                    // but shows while scrolling down; at item 0 it hides in both directions.
                    if (dy < 0) {
                        //向上滚动时，第一条可见Item的position>1才显示返回顶部按钮
                        if (firstVisibleItemPosition > 1) {
                            go_up.setVisibility(View.VISIBLE);
                        } else {//否则，隐藏返回顶部按钮
                            go_up.setVisibility(View.GONE);
                        }

                    } else {//其余情况下，只要不在第一条就显示返回顶部按钮
                        if (firstVisibleItemPosition != 0) {
                            go_up.setVisibility(View.VISIBLE);
                        } else {
                            go_up.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void eventOnClick() {
        // The paging listeners and the first automatic refresh are set up before the header click
        // handlers.
        initRefresh();
        filterTagView.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                DropDownHelper.showSearchTypeDropDown(mContext, filterTagView, dropDownView, searchType, new DropDownHelper.OptionSelectListener() {
                    @Override
                    public void onOptionSelected(int position, OptionTypeInfo dataInfo) {
                        // Picking QUALITY also forces sortType to CUR_MONTH_TRANS_DESC, both in
                        // the field and in queryParams; any other type keeps the current sort.
                        searchType = dataInfo.getKey();
                        if (TextUtils.equals("QUALITY", searchType)) {
                            sortType = "CUR_MONTH_TRANS_DESC";
                            filterTagView.setCenterString("本月交易量从高到低");
                            queryParams.put("sortType", sortType);
                        }
                        String typeValue = dataInfo.getValue();
                        filterTagView.setLeftString(typeValue);
                        queryParams.put("searchType", searchType);
                        refreshLayout.autoRefresh(500);
                        // updateResetVisibility on the next line decides the final visibility and
                        // can hide the hint again when all three filters are back at their
                        // defaults.
                        tv_reset.setVisibility(View.VISIBLE);
                        updateResetVisibility(true);
                    }
                });
            }
        });
        filterTagView.setCenterTvClickListener(new SuperTextView.OnCenterTvClickListener() {
            @Override
            public void onClickListener() {
                // QUALITY fixes the sort order, so the sort drop-down is blocked and showError
                // reports this; that call also finishes any running refresh indicator.
                if (TextUtils.equals("QUALITY", searchType)) {
                    showError("优质商户项暂不支持选择");
                } else {
                    DropDownHelper.showSortTypeDropDown(mContext, filterTagView, dropDownView, sortType, new DropDownHelper.OptionSelectListener() {
                        @Override
                        public void onOptionSelected(int position, OptionTypeInfo dataInfo) {
                            sortType = dataInfo.getKey();
                            String sortValue = dataInfo.getValue();
                            filterTagView.setCenterString(sortValue);
                            queryParams.put("sortType", sortType);
                            // This refresh starts without the 500 ms delay that the other filter
                            // handlers use.
                            refreshLayout.autoRefresh();
                            updateResetVisibility(true);
                        }
                    });
                }

            }
        });

        filterTagView.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                dropDownView.collapseDropDown();
                goActivity("/merchant/MerchantSummaryAct");
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter starts with no data, and rows arrive through showMerchants. emptyView
        // switches the list area between the empty, error and success layouts.
        adapter = new MerchantManagerAdapter(mContext, null, R.layout.item_merchantmanager);
        adapter.setSortType(sortType);
        lv_merchantRecord.setAdapter(adapter);
        emptyView = StatusLayoutHelper.createEmptyStatusLayout(lv_merchantRecord, "暂时没有商户");
        adapter.setOnItemClickListener(new org.byteam.superadapter.OnItemClickListener() {//跳转
            @Override
            public void onItemClick(View view, int viewType, int position) {
                // Only the tapped merchant's merchantNo goes to the detail screen, and the soft
                // keyboard is hidden first.
                MerchantManagerInfo.DataBean itemData = adapter.getItem(position);
                String merchantNo = itemData.getMerchantNo();
                Bundle bundle = new Bundle();
                bundle.putString("merchantNo", merchantNo);
                com.albeza.common.lib.utils.KeyboardUtils.hideSoftInput(MerchantManagerAct.this);
                MerchantManagerAct.this.goActivity("/menchant/MenchantdetailedAct", bundle);
            }
        });

        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                // The filter page needs the cached merchant params; while the cache holds none,
                // the tap does nothing.
                MerchantParamsInfo.DataBean dataBean = AppCache.getInstance().getMerchantParams();
                if(dataBean == null) return;
                List<MerchantParamsInfo.DataBean.MerchantSearchEchoBean> merchantSearchEcho = dataBean.getMerchantSearchEcho();
                Bundle bundle = new Bundle();
                // The current filter values go to the filter page so it can show them, and its
                // result comes back to onActivityResult under request code 100.
                bundle.putString("searchType", searchType);
                bundle.putString("teamid", teamId);
                bundle.putString("team_entry_id", teamEntryId);
                bundle.putString("teamName", teamName);
                bundle.putString("theOpenBpId", theOpenBpId);
                bundle.putString("theOpenBp", theOpenBp);
                bundle.putString("agentNo", agentNo);
                bundle.putString("agentName", agentName);
                bundle.putString("create_start_time", createStartTime);
                bundle.putBoolean("merchantManager", merchantManager);
                bundle.putString("specialMerFlag", specialMerFlag);
                bundle.putString("specialMerFlagName", specialMerFlagName);
                bundle.putBoolean("isRest", isRest);
                bundle.putSerializable("merchantSearchEcho", (Serializable) merchantSearchEcho);
                MerchantManagerAct.this.goActivityForResult("/merchant/SuperMerchantQuery", bundle, 131072, 100);
            }
        });

        setTitleRightIcon(R.mipmap.nav_down_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow points up while the scope popup is open and is switched back down once
                // an option is selected.
                setTitleRightIcon(R.mipmap.nav_up_black);
                PopupUtils.showMerchantFilter(mContext, mTitle, queryScope, new PopupUtils.OnOptionSelectedListener() {
                    @Override
                    public void onItemSelected(int type, OptionTypeInfo optionTypeInfo) {
                        setTitleRightIcon(R.mipmap.nav_down_black);
                        // The chosen option's key becomes the query scope and its label becomes
                        // the title.
                        queryScope = optionTypeInfo.getKey();
                        String title = optionTypeInfo.getValue();
                        setTitle(title);
                        updateResetVisibility(true);
                        queryParams.put("queryScope", queryScope);
                        refreshLayout.autoRefresh(500);
                    }
                });
            }
        });
    }

    @Override
    protected String setTitle() {
        return "全部商户";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_manager;
    }

    @Override
    protected void initView() {
        // The header holding filterTagView is inflated here and handed to dropDownView; the bound
        // views already exist at this point, but filterTagView only exists after the next line.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_my_drop_down_header, null, false);
        filterTagView = headerView.findViewById(R.id.stv_filter_tag);
        dropDownView.setHeaderView(headerView);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // hlfActive is only put into queryParams and is not kept in a field.
            String hlfActive = bundle.getString("hlfActive", "");
            merchantManager = bundle.getBoolean("merchantManager", false);
            teamId = bundle.getString("teamid", "");
            teamEntryId = bundle.getString("team_entry_id", "");
            teamName = bundle.getString("teamName", "");
            theOpenBpId = bundle.getString("theOpenBpId", "");
            theOpenBp = bundle.getString("theOpenBp", "");
            agentNo = bundle.getString("agentNo", "");
            agentName = bundle.getString("agentName", "");
            agentNode = bundle.getString("agentNode", "");
            //商户类型
            specialMerFlag = bundle.getString("specialMerFlag", "");
            specialMerFlagName = bundle.getString("specialMerFlagName", "");

            // Optional filters are added only when non-empty, so an absent or empty extra leaves
            // no key in the query.
            if (!TextUtils.isEmpty(hlfActive)) {
                queryParams.put("hlfActive", hlfActive);
            }
            if (!TextUtils.isEmpty(teamId)) {
                queryParams.put("teamId", teamId);
            }
            if (!TextUtils.isEmpty(teamEntryId)) {
                queryParams.put("teamEntryId", teamEntryId);
            }
            if (!TextUtils.isEmpty(theOpenBpId)) {
                queryParams.put("theOpenBpId", theOpenBpId);
            }
            if (!TextUtils.isEmpty(agentNo)) {
                queryParams.put("agentNo", agentNo);
            }
            if (!TextUtils.isEmpty(agentNode)) {
                queryParams.put("agentNode", agentNode);
            }
            if (!TextUtils.isEmpty(specialMerFlag)) {
                queryParams.put("specialMerFlag", specialMerFlag);
            }

            // defaultTitle is used only when queryScope is none of ALL, OFFICAL or CHILDREN.
            String defaultTitle = bundle.getString("title", "全部商户");
            createStartTime = bundle.getString("create_start_time", "");
            createEndTime = bundle.getString("create_end_time", "");

            //queryScope: ALL  全部商户，默认选项
            queryScope = bundle.getString("queryScope", "ALL");
            if (TextUtils.equals(queryScope, "ALL")) {
                setTitle("全部商户");
            } else if (TextUtils.equals(queryScope, "OFFICAL")) {
                setTitle("直营商户");
            } else if (TextUtils.equals(queryScope, "CHILDREN")) {
                setTitle("下级商户");
            } else {
                setTitle(defaultTitle);
            }

            searchType = bundle.getString("searchType", "ALL");
            // Arriving with searchType QUERY means filters already apply, so the reset hint is
            // shown.
            if (TextUtils.equals(searchType, "QUERY")) {
                updateResetVisibility(true);
            }

            //sortType 跳过来的 默认DEFAULT_ORDER
            sortType = bundle.getString("sortType", "DEFAULT_ORDER");


            // These five keys are always written when extras exist, the create times even when
            // empty; without extras queryParams stays empty until a filter is chosen.
            queryParams.put("queryScope", queryScope);
            queryParams.put("searchType", searchType);
            queryParams.put("sortType", sortType);
            queryParams.put("startCreateTime", createStartTime);
            queryParams.put("endCreateTime", createEndTime);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A filter page closed without result data leaves the query unchanged.
        if (data == null)
            return;

        if (requestCode == 100) {

            MerchantQueryCri info = (MerchantQueryCri) data.getSerializableExtra("merchant_query_cri");

            if (info == null) return;
            //商户筛选维度信息固定传
            searchType = "QUERY";
            info.setQueryScope(queryScope);
            info.setSearchType(searchType);
            info.setSortType(sortType);
            // info is converted to JSON and back to get its fields as a map, which Gson fills with
            // numbers as Double. putAll overwrites matching keys and leaves all other keys, such
            // as launch-extra filters, in place.
            String json = gson.toJson(info);
            HashMap<String, Object> params = gson.fromJson(json, HashMap.class);
            queryParams.putAll(params);
            refreshLayout.autoRefresh(500);

            updateResetVisibility(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored values under these two keys are removed when the screen is destroyed, so they
        // do not carry over into a later visit.
        PreferenceUtils.remove("merchantQueryCri");
        PreferenceUtils.remove("team_entryList");
    }

    // Used only in onActivityResult to turn MerchantQueryCri into a map.
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new GsonTypeAdapterFactory<>())
            .create();

    @Override
    public void showError(String error) {
        super.showError(error);
        CommonUtils.finishRefreshOrLoad(refreshLayout);
    }

    @Override
    public void showNetworkError(int code, String msg) {
        // Shows the error state on the status layout and finishes the refresh indicator.
        CommonUtils.finishRefreshOrLoad(refreshLayout);
        emptyView.showErrorLayout();
        // The back-to-top button is hidden along with the list when the error layout is shown.
        go_up.setVisibility(View.GONE);
    }

    @Override
    public void showMerchants(List<MerchantManagerInfo.DataBean> merchantList, int totalElements) {
        CommonUtils.finishRefreshOrLoad(refreshLayout);
        // The total line is rebuilt on every response, empty pages included.
        SpannableStringBuilder build = new SpanUtils()
                .append("总计 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(14, true)
                .append("" + totalElements).setForegroundColor(getResources().getColor(R.color.unify_text_color4)).setFontSize(14, true)
                .append(" 户").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(14, true).create();
        tv_tagtotal.setText(build);
        if (merchantList == null || merchantList.isEmpty()) {
            // The empty page is remembered so the next load-more asks for it again. An empty page
            // 1 shows the empty layout; a later empty page leaves the rows already shown in place.
            pendingPage = pageNo;
            if (pendingPage == 1) {
                go_up.setVisibility(View.GONE);
                emptyView.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
            return;
        }

        emptyView.showSuccessLayout();
        adapter.setSortType(sortType);
        // Rows arrived, so the retry marker is cleared and the next load-more moves on to the
        // following page.
        pendingPage = -1;
        if (pageNo == 1) {
            // Page 1 replaces all rows and sets the adapter on the list again; later pages append
            // their rows.
            adapter.replaceAll(merchantList);
            lv_merchantRecord.setAdapter(adapter);
        } else {
            adapter.addAll(merchantList);
        }

    }
}
