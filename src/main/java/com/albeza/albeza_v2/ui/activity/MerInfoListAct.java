/*
 * Shows a paged, filterable list of merchants and opens a merchant's details for viewing or
 * editing. Filter values come back from the filter screen in onActivityResult, buildQueryParams
 * copies them with the page number into one shared map, and MerInfoPresenter loads it, with
 * results arriving in showMerInfoList to replace or extend the adapter. Tapping a row or its edit
 * action records pendingAction and selectedItem before asking InsertMerDetailPresenter for
 * details. When showInsertMerDetail receives them, it either stores them for the detail screen or
 * converts them for the editing flow; both paths pass data through PreferenceUtils keys.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AppConstants;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.albeza_v2.adapter.MerchantAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.MerInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.merchantinfo.InsertMerDetailPresenter;
import com.albeza.albeza_v2.merchantinfo.InsertMerDetailView;
import com.albeza.albeza_v2.merchantinfo.MerInfoPresenter;
import com.albeza.albeza_v2.merchantinfo.MerInfoView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.OnItemClickListener;

@Route(path = "/merchantInfo/MerInfoListAct")
@PresenterBinding(presenter = {MerInfoPresenter.class, InsertMerDetailPresenter.class})
public class MerInfoListAct extends BaseMvpActivity implements MerInfoView, InsertMerDetailView, View.OnClickListener, OnItemClickListener, MerchantAdapter.OnMerchantEditListener {
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;

    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;

    @BindView(R.id.btn_insert_merchant)
    Button btn_insert_merchant;

    @BindView(R.id.go_up)
    FloatingActionButton go_up;

    @InjectPresenter
    private MerInfoPresenter presenter;

    @InjectPresenter
    private InsertMerDetailPresenter detailPresenter;

    // Created with a null list in initData; later pages are appended to it and page 1 replaces its
    // contents.
    private MerchantAdapter adapter;
    private StatusLayoutManager loadingHelper;
    // Holds the extras last returned by the filter screen and is sent back to it, so the filter
    // screen receives the previous selections.
    private Bundle filterBundle;

    private String merchantId = "";
    private String merchantName = "";
    private String mobilePhone = "";
    private String bpId = "";
    private String agentNo = "";
    // Starts as "1" and is sent as include_son until a filter result replaces it.
    private String includeSon = "1";
    private String createStartDate = "";
    private String createEndDate = "";
    private String posType = "";
    private String merchantStatus = "";
    private String agentNode = "";
    private String extraParam = "";
    private String teamId = "";
    private String teamEntryId = "";
    private String sn = "";
    private String recommendedSource = "";

    // One-based page requested by the next load; buildQueryParams sends it as a string.
    private int pageNo = 1;
    private String pageSize = "10";
    private Map<String, Object> queryParams = new HashMap<>();
    // -1 means the next load-more should advance pageNo by one. Any other value is a page that
    // came back empty, and load-more requests it again.
    private int nextPage = -1;
    // True after a filter result until the next refresh or load-more. While true, onResume skips
    // its auto refresh and showMerInfoList clears old rows when the filtered result is empty.
    private boolean filterChanged = false;

    // modeView and modeInsert are compile-time constants, so showInsertMerDetail can use them as
    // switch case labels.
    private final int modeView = 0;
    private final int modeInsert = 1;
    // Set just before each detail request and read when the response arrives, to decide between
    // opening the detail screen and starting the edit flow.
    private int pendingAction;
    // The row whose details were requested; its sn, mobilephone and bp_id go into the navigation
    // bundle once the details arrive.
    private MerInfo.DataBean.ListBean selectedItem;

    @Override
    protected int getContentView() {
        return R.layout.activity_mer_info_list;
    }

    @Override
    protected String setTitle() {
        return "商户进件";
    }

    @Override
    protected void eventOnClick() {
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterBundle == null) {
                    filterBundle = new Bundle();
                }
                // Request code 100 brings the chosen filters back through onActivityResult.
                goActivityForResult("/MerInfoListAct/MerInfoFilterAct", filterBundle, 100);
            }
        });
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview.smoothScrollToPosition(0);
            }
        });
        listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Position lookup below needs a LinearLayoutManager; any other manager leaves the
                // button unchanged.
                if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager))
                    return;


                int firstVisibleItem = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();

                // While scrolling up, the button shows only past position 1; while scrolling down
                // or still, it shows at any position other than 0. For example, first visible item
                // 1 hides it when dy is -5 and shows it when dy is 5.
                if (dy < 0) {
                    go_up.setVisibility(firstVisibleItem > 1 ? View.VISIBLE : View.GONE);
                } else {
                    go_up.setVisibility(firstVisibleItem != 0 ? View.VISIBLE : View.GONE);
                }

            }
        });
        btn_insert_merchant.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View v, int type, int position) {
        // pendingAction and selectedItem must be set before the request, because
        // showInsertMerDetail reads both when the response arrives.
        pendingAction = modeView;
        selectedItem = (MerInfo.DataBean.ListBean) adapter.getItem(position);
        detailPresenter.queryInsertMerDetail(selectedItem.getMerchant_no(), selectedItem.getBp_id());
    }

    @Override
    public void onEditClick(MerInfo.DataBean.ListBean item) {
        pendingAction = modeInsert;
        selectedItem = item;
        detailPresenter.queryInsertMerDetail(item.getMerchant_no(), item.getBp_id());
    }

    @Override
    protected void initData() {
        // Wraps the list so the empty and success layouts can be swapped in by showMerInfoList.
        loadingHelper = StatusLayoutHelper.createDefaultStatusLayout(listview);
        adapter = new MerchantAdapter(mContext, null, R.layout.item_mer_info_listivew, this);
        listview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts at page 1 with the current filters and ends
                // filter mode.
                pageNo = 1;
                filterChanged = false;
                buildQueryParams();
                presenter.loadMerInfo(queryParams);
                // The refresh indicator is closed after a 1000 ms delay, not when the presenter's
                // response arrives.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // If the last page returned rows, ask for the next page; if it came back empty,
                // ask for that same page again. For example, page 3 empty sets nextPage to 3, so
                // the next load-more requests page 3 once more.
                if (nextPage == -1) {
                    pageNo++;
                } else {
                    pageNo = nextPage;
                }
                filterChanged = false;
                buildQueryParams();
                presenter.loadMerInfo(queryParams);
                refreshlayout.finishLoadMore(1000);
            }
        });
        updateInsertButtonVisibility();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Takes any returned intent as a filter result, copying every filter value from its
        // extras.
        if (data == null) return;
        filterBundle = data.getExtras();
        bpId = data.getStringExtra("bp_id");
        merchantStatus = data.getStringExtra("state");
        merchantName = data.getStringExtra("merchant_name");
        mobilePhone = data.getStringExtra("mobilephone");
        createStartDate = data.getStringExtra("create_start_date");
        createEndDate = data.getStringExtra("create_end_date");
        includeSon = data.getStringExtra("include_son");
        posType = data.getStringExtra("pos_type");
        agentNo = data.getStringExtra("agent_no");
        teamId = data.getStringExtra("team_id");
        teamEntryId = data.getStringExtra("team_entry_id");
        sn = data.getStringExtra("sn");
        recommendedSource = data.getStringExtra("recommended_source");

        // The list reloads from page 1, so a filter applied while on page 3 starts the new
        // results from their first page.
        pageNo = 1;
        // Marks filter mode so the onResume that follows this result does not start a second load
        // through autoRefresh.
        filterChanged = true;
        buildQueryParams();
        presenter.loadMerInfo(queryParams);
    }

    private void updateInsertButtonVisibility() {
        // The insert button is shown only when the session's switch value equals "1";
        // TextUtils.equals also treats null as not equal.
        if (TextUtils.equals("1", UserSession.getInstance().getUserInfo().getMer_rec_switch())) {
            btn_insert_merchant.setVisibility(View.VISIBLE);
        } else {
            btn_insert_merchant.setVisibility(View.GONE);
        }
    }

    // Overwrites every key in the one shared map on each call, so values from an earlier filter
    // never linger. merchantId and agentNode are sent as they are held.
    private void buildQueryParams() {
        queryParams.put("id", merchantId);
        queryParams.put("merchant_name", merchantName);
        queryParams.put("mobilephone", mobilePhone);
        queryParams.put("bp_id", bpId);
        // An empty or null agent filter falls back to the logged-in session's agent number.
        if (TextUtils.isEmpty(agentNo)) {
            queryParams.put("agent_no", UserSession.getInstance().getAgentNo());
        } else {
            queryParams.put("agent_no", agentNo);
        }
        queryParams.put("create_start_date", createStartDate);
        queryParams.put("create_end_date", createEndDate);
        queryParams.put("pageNo", pageNo + "");
        queryParams.put("pageSize", pageSize);
        queryParams.put("include_son", includeSon);
        queryParams.put("pos_type", posType);
        queryParams.put("merchant_status", merchantStatus);
        queryParams.put("agent_node", agentNode);
        queryParams.put("team_id", teamId);
        queryParams.put("team_entry_id", teamEntryId);
        queryParams.put("sn", sn);
        queryParams.put("recommended_source", recommendedSource);
    }

    @Override
    public void onClick(View view) {
        // This listener is registered only on btn_insert_merchant, so every click opens the insert
        // screen.
        goActivity("/MerInfoListAct/InsertMerchantAct");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen resumes, unless a filter result has just started
        // its own load.
        if (!filterChanged) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showMerInfoList(List<MerInfo.DataBean.ListBean> list) {
        // An empty or null page is remembered in nextPage so load-more retries it. Old rows are
        // cleared only in filter mode, so an empty filtered result does not leave stale rows on
        // screen.
        if (list == null || list.isEmpty()) {
            nextPage = pageNo;
            if (filterChanged) {
                adapter.clear();
            }
            // An empty first page swaps in the full empty layout; an empty later page only marks
            // the end inside the adapter.
            if (pageNo == 1) {
                loadingHelper.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
            return;
        }

        loadingHelper.showSuccessLayout();
        // A page with rows resets the sentinel, so the next load-more moves on to pageNo + 1.
        nextPage = -1;
        if (pageNo == 1) {
            adapter.replaceAll(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addAll(list);
        }
    }

    @Override
    public void showInsertMerDetail(InsertMerDetailInfo.DataBean data) {
        // A null response leaves pendingAction and selectedItem as they were, and nothing happens.
        if (data == null) {
            return;
        }
        switch (pendingAction) {
            case modeView:
                // Each key is removed before it is written, so the detail screen reads only this
                // merchant's data in its raw response form.
                PreferenceUtils.remove("KEY_MER_INFO");
                PreferenceUtils.putObject(data.getMerInfo(), "KEY_MER_INFO");
                PreferenceUtils.removeList("KEY_BUSINESS_INFO");
                PreferenceUtils.putList(data.getPrayerRequireItemList(), "KEY_BUSINESS_INFO");
                PreferenceUtils.removeList("KEY_SERVICE_RATE");
                PreferenceUtils.putList(data.getMerServiceRateList(), "KEY_SERVICE_RATE");
                PreferenceUtils.removeList("KEY_SERVICE_QUOTA");
                PreferenceUtils.putList(data.getMerServiceQuotaList(), "KEY_SERVICE_QUOTA");
                PreferenceUtils.removeList("KEY_PAPERS_FILE");
                PreferenceUtils.putList(data.getPhotoRequireItemList(), "KEY_PAPERS_FILE");
                // Reuses the bundle if one already exists, so keys put there earlier travel along
                // with mobilePhone and sn.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("mobilePhone", selectedItem.getMobilephone());
                bundle.putString("sn", selectedItem.getSn());
                goActivity("/MerInfoListAct/InsertMerchantDetailAct", bundle);
                break;
            case modeInsert:
                saveInsertDetail(data);
                break;
        }
    }

    // Converts the detail response into the shapes the editing flow reads from PreferenceUtils:
    // require items, service rates, service quotas, merchant info and card info. It then marks the
    // operation as an update and opens the completion screen. Each list is copied field by field
    // into new beans.
    public void saveInsertDetail(InsertMerDetailInfo.DataBean bean) {
        //资料信息
        List<ServiceInfo.DataBean.AddRequireItemBean> addRequireItemBeans = new ArrayList<>();
        ServiceInfo.DataBean.AddRequireItemBean addRequireItem;
        for (InsertMerDetailInfo.DataBean.PhotoRequireItemListBean elsBean : bean.getPhotoRequireItemList()) {
            addRequireItem = new ServiceInfo.DataBean.AddRequireItemBean();
            addRequireItem.setItemId(elsBean.getMri_id());
            addRequireItem.setUrl(elsBean.getContent());
            addRequireItem.setItemName(elsBean.getItemName());
            addRequireItem.setCheckMsg(elsBean.getCheckMsg());
            addRequireItem.setRemark(elsBean.getRemark());
            addRequireItem.setStatus(elsBean.getStatus());
            addRequireItem.setPhoto(elsBean.getPhoto());
            addRequireItemBeans.add(addRequireItem);
        }
        PreferenceUtils.removeList("KEY_PAPERS_FILE");
        PreferenceUtils.putList(addRequireItemBeans, "KEY_PAPERS_FILE");

        //服务费率
        List<ServiceInfo.DataBean.ServiceRateBean> mServiceRateBeanList = new ArrayList<>();
        ServiceInfo.DataBean.ServiceRateBean supportServiceRate;
        for (InsertMerDetailInfo.DataBean.MerServiceRateListBean mlsBean : bean.getMerServiceRateList()) {
            supportServiceRate = new ServiceInfo.DataBean.ServiceRateBean();
            supportServiceRate.setServiceId(mlsBean.getService_id());
            supportServiceRate.setServiceName(mlsBean.getService_name());
            supportServiceRate.setCardType(mlsBean.getCard_type());
            supportServiceRate.setRateType(mlsBean.getRate_type());
            supportServiceRate.setRate(mlsBean.getRate());
            supportServiceRate.setCapping(mlsBean.getCapping());
            supportServiceRate.setSafeLine(mlsBean.getSafe_line());
            supportServiceRate.setSingleNumAmount(mlsBean.getSingle_num_amount());
            supportServiceRate.setHolidaysMark(mlsBean.getHolidays_mark());
            supportServiceRate.setLadder1Rate(mlsBean.getLadder1_rate());
            supportServiceRate.setLadder1Max(mlsBean.getLadder1_max());
            supportServiceRate.setLadder2Rate(mlsBean.getLadder2_rate());
            supportServiceRate.setLadder2Max(mlsBean.getLadder2_max());
            supportServiceRate.setLadder3Rate(mlsBean.getLadder3_rate());
            supportServiceRate.setLadder3Max(mlsBean.getLadder3_max());
            supportServiceRate.setLadder4Rate(mlsBean.getLadder4_rate());
            supportServiceRate.setLadder4Max(mlsBean.getLadder4_max());
            mServiceRateBeanList.add(supportServiceRate);
        }
        PreferenceUtils.removeList("KEY_SERVICE_RATE");
        PreferenceUtils.putList(mServiceRateBeanList, "KEY_SERVICE_RATE");

        //服务限额
        List<ServiceInfo.DataBean.ServiceQuotaBean> mServiceQuotaBeanList = new ArrayList<>();
        ServiceInfo.DataBean.ServiceQuotaBean supportServiceQuota;
        for (InsertMerDetailInfo.DataBean.MerServiceQuotaListBean quotaBean : bean.getMerServiceQuotaList()) {
            supportServiceQuota = new ServiceInfo.DataBean.ServiceQuotaBean();
            supportServiceQuota.setServiceName(quotaBean.getService_name());
            supportServiceQuota.setServiceId(quotaBean.getService_id());
            supportServiceQuota.setCardType(quotaBean.getCard_type());
            supportServiceQuota.setHolidaysMark(quotaBean.getHolidays_mark());
            supportServiceQuota.setSingleMinAmount(quotaBean.getSingle_min_amount());
            supportServiceQuota.setSingleDayAmount(quotaBean.getSingle_day_amount());
            supportServiceQuota.setSingleCountAmount(quotaBean.getSingle_count_amount());
            supportServiceQuota.setSingleDaycardAmount(quotaBean.getSingle_daycard_amount());
            supportServiceQuota.setSingleDaycardCount(quotaBean.getSingle_daycard_count());
            mServiceQuotaBeanList.add(supportServiceQuota);
        }
        PreferenceUtils.removeList("KEY_SERVICE_QUOTA");
        PreferenceUtils.putList(mServiceQuotaBeanList, "KEY_SERVICE_QUOTA");

        InsertMerParams.MerInfo insertMerInfo = new InsertMerParams.MerInfo();
        InsertMerDetailInfo.DataBean.MerInfoBean merInfoBean = bean.getMerInfo();
        insertMerInfo.setMobilephone(bean.getMerInfo().getMobilephone());
        insertMerInfo.setLawyer(merInfoBean.getLawyer());
        insertMerInfo.setIdCardNo(merInfoBean.getIdCardNo());
        insertMerInfo.setMerchantNo(merInfoBean.getMerchantNo());               //商户编号
        insertMerInfo.setMerchantName(merInfoBean.getMerchantName());
        // Area is joined with hyphens; for example province A, city B and district C give "A-B-C".
        insertMerInfo.setArea(merInfoBean.getProvince() + "-" + merInfoBean.getCity() + "-" + merInfoBean.getDistrict());
        insertMerInfo.setBusinessType(merInfoBean.getBusinessType());
        insertMerInfo.setBusinessTypeStr(merInfoBean.getBusinessTypeName());
        insertMerInfo.setIndustryType(merInfoBean.getIndustryType());
        insertMerInfo.setIndustryTypeStr(merInfoBean.getIndustryTypeName());

        //结算信息
        InsertMerParams.MerCardInfo merCardInfo = new InsertMerParams.MerCardInfo();
        final List<InsertMerDetailInfo.DataBean.PrayerRequireItemListBean> prayerRequireItemList = bean.getPrayerRequireItemList();
        // Settlement item ids pick the field to fill; ids with no case here are skipped, and a
        // repeated id overwrites the earlier value.
        for (InsertMerDetailInfo.DataBean.PrayerRequireItemListBean elsBean : prayerRequireItemList) {
            switch (elsBean.getMri_id()) {
                case "1"://账户类型
                    // Content equal to that exact literal maps to account type "1"; anything else,
                    // including null, maps to "2".
                    if ("对私".equals(elsBean.getContent())) {
                        merCardInfo.setAccountType("1");
                    } else {
                        merCardInfo.setAccountType("2");
                    }
                    break;
                case "2": //银行账户名称
                    merCardInfo.setAccountName(elsBean.getContent());
                    break;
                case "3": //银行账号
                    merCardInfo.setAccountNo(elsBean.getContent());
                    break;
                case "4":
                    merCardInfo.setBranch(elsBean.getContent());
                    break;
                case "5": //联行号
                    merCardInfo.setCnapsNo(elsBean.getContent());
                    break;
                case "7":
                    if (!TextUtils.isEmpty(elsBean.getContent())) {
                        // Keeps only the text after the last hyphen; for example "A-B-C-No. 5
                        // Road" gives "No. 5 Road", and content without a hyphen is kept whole.
                        String[] strings = elsBean.getContent().split("-");
                        insertMerInfo.setAddress(strings[strings.length - 1]);
                    }
                    break;
                case "15": //开户支行所在地
                    merCardInfo.setBranchAddress(elsBean.getContent());
                    break;
            }
        }

        PreferenceUtils.putObject(insertMerInfo, "KEY_MER_INFO");
        PreferenceUtils.putObject(merCardInfo, "KEY_MER_CARD_INFO");
        // Makes sure the working directory under AppConstants.rootDir exists before the completion
        // screen opens.
        AppConstants.createDirectory(AppConstants.rootDir + "/albeza_agentV2");
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("sn", selectedItem.getSn());
        bundle.putString("bp_id", selectedItem.getBp_id());
        // Marks the flow as updating an existing merchant rather than inserting a new one; the
        // screen below reads this key along with sn and bp_id.
        PreferenceUtils.putString("merchant_ope_type", "update_merchant");
        goActivity("/InsertMerchantAct/CompleteDataAct", bundle);
    }
}
