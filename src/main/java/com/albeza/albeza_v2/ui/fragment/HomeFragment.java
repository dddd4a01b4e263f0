/*
 * Drives the home screen: a title bar message icon, a rotating notice ticker, a banner, today's
 * trade amount and merchant counts, and a grid of entries that route to other screens. A pull
 * refresh posts MessageType(2) on the bus and asks HomeIndexPresenter for index data, notices and
 * banners, which come back through showIndexData, showNotice and showBanner. loadShopItems
 * rebuilds the grid from fixed entries plus optional ones driven by nfcFlag, the points flag and a
 * server menu entry delivered to showMenu. A MessageCount of type 3 re-reads those flags from
 * UserSession. Clicks dispatch on the entry's display name, and the points entry fetches a URL
 * through Floor9TokenPresenter that showFloor9Token opens.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.listener.BaseItemClickListener;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.TabSwitchUtils;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.adapter.BannerPagerAdapter;
import com.albeza.albeza_v2.adapter.ShopImageAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.HomeMenuBean;
import com.albeza.albeza_v2.bean.LoadIndexDataInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2.i.MessageCount;
import com.albeza.albeza_v2.i.MessageType;
import com.albeza.albeza_v2.k.home.HomeIndexPresenter;
import com.albeza.albeza_v2.k.home.HomeIndexView;
import com.albeza.albeza_v2.verify.Floor9TokenPresenter;
import com.albeza.albeza_v2.verify.Floor9TokenView;
import com.albeza.albeza_v2.ui.view.CustomDisplayView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = {HomeIndexPresenter.class, Floor9TokenPresenter.class})
@Route(path = "/home/HomeFragment")
public class HomeFragment extends BaseFragment implements HomeIndexView, Floor9TokenView {

    @InjectPresenter
    private HomeIndexPresenter homePresenter;
    @InjectPresenter
    private Floor9TokenPresenter shopPresenter;
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.vtv_notice_content2)
    VerticalTextview verticalTextview;
    @BindView(R.id.rLayout_todayTrade_count)
    LinearLayout rLayout_todayTrade_count;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    // showNotice fills noticeTitles and notices in the same order, so a ticker position also
    // indexes the matching notice.
    private ArrayList<String> noticeTitles = new ArrayList<>();
    private List<NoticeInfo.DataBean> notices = new ArrayList<>();
    // refreshShopColumns counts this list to pick the grid's column count.
    private List<ShopInfo> shopList = new ArrayList<>();
    @BindView(R.id.tv_todayTrade_count)
    TextView tv_todayTrade_count;
    @BindView(R.id.tv_myBis_count)
    TextView tv_myBis_count;
    @BindView(R.id.tv_newBis_count)
    TextView tv_newBis_count;
    @BindView(R.id.gv_shop)
    ScrollGridView gv_shop;
    private ShopImageAdapter shopAdapter;
    @BindView(R.id.rl_adv)
    RelativeLayout advPager;
    @BindView(R.id.ll_notice_content)
    LinearLayout ll_notice_content;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    // A value of "1" adds the activation-code entry. It is replaced from pub data when a type 3
    // message arrives.
    private String nfcFlag = "0";
    // Set by showMenu, and only shown while extraStatus is "1".
    private ShopInfo extraShop;
    private String extraStatus = "0";
    @BindView(R.id.ll_mymerchant)
    LinearLayout ll_mymerchant;
    @BindView(R.id.ll_mymerchanttoday)
    LinearLayout ll_mymerchanttoday;

    private CustomDisplayView bannerView;
    private BannerPagerAdapter bannerAdapter;

    // The three requests are independent, and each answer arrives through its own view callback.
    private void loadData() {
        homePresenter.loadIndexData();
        homePresenter.loadNotice();
        homePresenter.loadBanner();
    }

    // Puts an empty banner in place at start. showBanner repeats these steps and then sets data,
    // so each banner response replaces the view.
    private void setupBanner() {
        advPager.removeAllViews();
        bannerAdapter = new BannerPagerAdapter(getContext());
        bannerView = new CustomDisplayView(getContext());
        bannerView.setAdapter(bannerAdapter);
        advPager.addView(bannerView);
    }

    private void setupShopClick() {
        gv_shop.setOnItemClickListener(new BaseItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> adapterView, View view, int i, long l) {
                onShopItemClick(adapterView, i);
            }
        });
    }

    // The list is cleared first, so repeated calls never duplicate entries. For example, with
    // nfcFlag "1", points on and the extra entry active there are 9 entries, which gives 5
    // columns. Without the activation code there are 8 entries and 4 columns.
    private void loadShopItems(boolean ismer_rec_switch, boolean openFloor9Points) {
        shopList.clear();
        shopList.add(new ShopInfo("商户管理", R.mipmap.pg_shgl));
        shopList.add(new ShopInfo("代理管理", R.mipmap.pg_dlgl));
        shopList.add(new ShopInfo("交易查询", R.mipmap.pg_jycx));
        shopList.add(new ShopInfo("机具管理", R.mipmap.pgjjgl));
        if (TextUtils.equals(nfcFlag, "1")) {
            shopList.add(new ShopInfo("激活码", R.mipmap.pg_jhm));
        }
        shopList.add(new ShopInfo("拓展代理", R.mipmap.pg_tzdl));
        shopList.add(new ShopInfo("知行学院", R.mipmap.pg_spjc));
        if (openFloor9Points) {
            shopList.add(new ShopInfo("积分POS", R.mipmap.pg_dpos));
        }

        if (extraShop != null && TextUtils.equals("1", extraStatus)) {
            shopList.add(extraShop);
        }
        // The adapter is set again after its contents are replaced, and the column count is then
        // recomputed from shopList.
        shopAdapter.replaceAll(shopList);
        gv_shop.setAdapter(shopAdapter);
        refreshShopColumns();
    }

    private void setupNotice() {
        verticalTextview.setTextList(noticeTitles);
        verticalTextview.setText(14, 0, mContext.getResources().getColor(R.color.unify_text_color12));
        //设置停留时长间隔
        verticalTextview.setTextStillTime(3000);
        //设置进入和退出的时间间隔
        verticalTextview.setAnimTime(600);
        verticalTextview.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Ignores clicks that come before any notices have loaded.
                if (notices.isEmpty()) {
                    return;
                }
                NoticeInfo.DataBean bean = notices.get(postion);
                // Profit notices open the income screen. Other notices open a web view, with their
                // content passed through the "news_content" preference rather than the bundle.
                if (bean.isIs_profit()) {
                    HomeFragment.this.goActivity("/my/IncomeAct");
                } else {
                    Bundle b = new Bundle();
                    b.putString("title", "消息详情");
                    b.putString("intent_flag", "news_center");
                    b.putString("link", bean.getLink());
                    PreferenceUtils.putString("news_content", bean.getContent());
                    //跳转到消息详情
                    HomeFragment.this.goActivityWithBundle("/config/path/WebViewActivity", b);
                }
            }
        });
    }

    private void setupTitleBar() {
        // The icon depends on notice_new_flag. With no pub data the plain icon is used. This runs
        // on every visibility change and on type 3 messages.
        titleBar.setShowRight(0);
        PubDataInfo.DataBean data = UserSession.getInstance().getPubData();
        if (data != null) {
            if (TextUtils.equals("1", data.getNotice_new_flag())) {
                titleBar.setRightResource(R.mipmap.msg_new);
            } else {
                titleBar.setRightResource(R.mipmap.msg);
            }
        } else {
            titleBar.setRightResource(R.mipmap.msg);
        }
        titleBar.setRightOnClickListener(new TitleBar.RightBtnOnClickListener() {
            @Override
            public void onRightClick(View v) {
                //消息中心
                HomeFragment.this.goActivity("/home/NewsCenterActivity");
            }
        });
    }

    @Override
    protected void initView() {
        setupNotice();
        // The adapter must exist before loadShopItems, which calls replaceAll on it.
        shopAdapter = new ShopImageAdapter(mContext, null, R.layout.item_shop_girdview);
        // The first grid uses the defaults (nfcFlag "0", points off) until pub data arrives by
        // message.
        loadShopItems(true, false);
        setupBanner();
        setupShopClick();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh also notifies bus subscribers with type 2 before reloading.
                AppBus.getInstance().post(new MessageType(2));
                loadData();
                // The refresh indicator closes after a fixed delay, independent of the responses.
                refreshLayout.finishRefresh(1000);
            }
        });
        // The menu entry is requested once here, not on each refresh.
        homePresenter.loadMenu();

        // autoRefresh invokes onRefresh, which performs the first data load.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        setupTitleBar();
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    @Override
    public void showNotice(List<NoticeInfo.DataBean> body) {
        // Both lists are rebuilt from scratch, so the positions of titles and notices stay
        // aligned.
        noticeTitles.clear();
        notices.clear();
        notices.addAll(body);
        int size = body.size();
        for (int i = 0; i < size; i++) {
            NoticeInfo.DataBean bean = body.get(i);
            noticeTitles.add(bean.getTitle());
        }
        verticalTextview.setTextList(noticeTitles);
    }

    @Override
    public void showMenu(HomeMenuBean.DataBean bodyBean) {
        extraShop = new ShopInfo(bodyBean.getBtnName(), bodyBean.getBtnIconUrl());
        extraShop.setImg(R.mipmap.pg_znqhd);
        extraShop.setBtnLink(bodyBean.getBtnLink());

        extraStatus = bodyBean.getStatus();
        // The entry goes into the adapter only. shopList picks it up on the next loadShopItems
        // call, and until then the column count is based on shopList without it.
        if (TextUtils.equals("1", extraStatus)) {
            shopAdapter.add(extraShop);
            refreshShopColumns();
        }
    }

    @Override
    public void showIndexData(LoadIndexDataInfo.DataBean body) {
        // The raw amount is passed through formatDouble and then formatAmount before display.
        String todayTotal = NumberUtils2.formatAmount(NumberUtils2.formatDouble(body.getDaySumTransAmount()));
        int totalMyBis = body.getAllMerchant();
        int newBis = body.getTodayNewlyMerchant();
        // Each view is null-checked, so a callback arriving while the bindings are null skips that
        // view.
        if (tv_todayTrade_count != null) {
            // The currency sign is drawn at size 15 and the amount at size 34, both in white.
            SpannableStringBuilder ssb = new SpanUtils()
                    .append("¥ ").setForegroundColor(getResources().getColor(R.color.white)).setFontSize(15, true)
                    .append(String.format(" %s", todayTotal)).setForegroundColor(getResources().getColor(R.color.white)).setFontSize(34, true)
                    .create();
            tv_todayTrade_count.setText(ssb);
        }
        if (tv_myBis_count != null) {
            tv_myBis_count.setText(String.valueOf(totalMyBis));
        }
        if (tv_newBis_count != null) {
            tv_newBis_count.setText(String.valueOf(newBis));
        }
    }

    @com.squareup.otto.Subscribe
    public void onMessageEvent(MessageCount msg) {
        // Only message type 3 is handled. It refreshes the title icon, notice visibility and grid
        // flags from pub data.
        if (msg.getMessType() == 3) {
            setupTitleBar();

            String sdb_home_msg_switch = UserSession.getInstance().getPubData().getSdb_home_msg_switch();
            String ismer_rec_switch = UserSession.getInstance().getPubData().getMer_rec_switch();
            // Only "0" hides the notice row; any other value, including null, shows it.
            if (TextUtils.equals(sdb_home_msg_switch, "0")) {
                ll_notice_content.setVisibility(View.GONE);
            } else {
                ll_notice_content.setVisibility(View.VISIBLE);
            }

            nfcFlag = UserSession.getInstance().getPubData().getOpenNfcActCodeFlag();

            // The grid is built with points off and rebuilt with points on when the flag is 1.
            // Because loadShopItems clears first, the final grid follows the flag.
            loadShopItems(true, false);
            if (UserSession.getInstance().getPubData().getOpenFloor9Points() == 1) {
                loadShopItems(true, true);
            }
        }
    }

    @OnClick(R.id.rLayout_todayTrade_count)
    public void onClickTodayTradeCount() {
        TabSwitchUtils.switchTab(1);
    }

    @OnClick(R.id.ll_mymerchant)
    public void onClickMymerchant() {
        goActivity("/merchant/MerchantSummaryAct");
    }

    @OnClick(R.id.ll_mymerchanttoday)
    public void onClickMymerchantToday() {
        goActivity("/merchant/MerchantTodaySummaryAct");
    }

    private void refreshShopColumns() {
        // Nothing changes while the list is empty or before the grid and adapter exist.
        if (CommonUtils.isListEmpty(shopList)) {
            return;
        }
        if (gv_shop == null || shopAdapter == null) {
            return;

        }
        int columnSize = shopList.size();
        int column = 4;
        if (columnSize > 8) {//如果菜单大于8，改成5列排列
            column = 5;
        }
        gv_shop.setNumColumns(column);

        shopAdapter.notifyDataSetHasChanged();
    }

    private void onShopItemClick(AdapterView<?> adapterView, int i) {
        // The item is read from the adapter rather than shopList, so the menu entry added in
        // showMenu can be clicked too.
        ShopInfo item = (ShopInfo) adapterView.getAdapter().getItem(i);
        if (item == null) {
            return;
        }
        Bundle bundle;
        // Routing matches the display text, so renaming a label in loadShopItems requires the same
        // change here.
        switch (item.getName()) {
            case "商户管理":
                goActivity("/merchantmanager/MerchantManagerAct");
                break;
            case "更多":
                TabSwitchUtils.switchTab(2);
                break;
            case "代理管理":
                bundle = new Bundle();
                bundle.putString("agent_name", "");
                bundle.putString("agentNo", "");
                bundle.putString("create_start_time", "");
                bundle.putString("create_end_time", "");
                // Opens the agent list with every filter empty and has_child set to "OTHERALL".
                bundle.putString("has_child", "OTHERALL");
                bundle.putString("mobilephone", "");
                goActivityWithBundle("/agent/AgentListActivity", bundle);
                break;
            case "交易查询":
                goActivity("/homePage/TransQuery");
                break;
            case "机具管理":
                goActivity("/home/DevicesManageAct");
                break;
            case "知行学院":
                goActivity("/home/InformationAct");
                break;
            case "拓展代理":
                // This entry needs pub data with right_share_activity set. Otherwise it shows an
                // error and stays on the screen.
                PubDataInfo.DataBean data = UserSession.getInstance().getPubData();
                if (data != null) {
                    if (!data.isRight_share_activity()) {
                        showError(getString(R.string.str_error));
                        return;
                    }
                    goActivity("/exapend/ShowBillAct");
                } else {
                    showError("系统繁忙，请稍后重新");
                }

                break;
            case "积分POS":
                // The request runs asynchronously, and navigation happens later in
                // showFloor9Token.
                shopPresenter.loadFloor9Token();
                break;
            case "激活码":
                bundle = new Bundle();
                bundle.putString("intent_flag", "act_gen");
                goActivityWithBundle("/actCode/ActCodeDetailsActivity", bundle);
                break;
            default:
                // Server menu entries fall through to this branch. One without a link is ignored.
                if (TextUtils.isEmpty(item.getBtnLink())) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("title", item.getName());
                bundle.putString("canps_query", item.getBtnLink());
                bundle.putString("intent_flag", "anniversary");
                goActivityWithBundle("/config/path/WebViewActivity", bundle);
        }
    }

    @Override
    public void showBanner(List<BannerInfo.DataBean> bodyBeans) {
        // Each response discards the previous banner view and adapter and builds new ones.
        advPager.removeAllViews();
        bannerAdapter = new BannerPagerAdapter(getContext());
        bannerView = new CustomDisplayView(getContext());
        bannerView.setAdapter(bannerAdapter);
        advPager.addView(bannerView);
        bannerView.setDatas(bodyBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homefragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ticker stops scrolling while the fragment is paused and restarts in onResume.
        if (verticalTextview != null)
            verticalTextview.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (verticalTextview != null)
            verticalTextview.startAutoScroll();
    }

    @Override
    public void showFloor9Token(String body) {
        // Only a non-empty http or https URL is opened; anything else shows an error.
        if (TextUtils.isEmpty(body) || !URLUtil.isNetworkUrl(body)) {
            showError("地址有误暂时访问不了，请稍后重试！");
            return;
        }
        Bundle b = new Bundle();
        b.putString("title", "兑pos");
        b.putString("closeJFWin", "0");
        // The URL goes under the same "canps_query" key that server menu entries use, but with
        // intent_flag "canps_query".
        b.putString("canps_query", body);
        b.putString("intent_flag", "canps_query");
        goActivityWithBundle("/config/path/WebViewActivity", b);
    }
}
