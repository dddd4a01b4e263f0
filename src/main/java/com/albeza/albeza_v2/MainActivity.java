/*
 * Hosts the four-tab main screen and runs the startup requests behind it. initData asks the
 * injected presenters for notices, merchant parameters and floating-widget config, and each result
 * comes back through a show callback. Public data is loaded when a type-2 MessageType event
 * arrives. It is stored in the session and then starts a count request, and both steps post
 * MessageCount events on AppBus and can put a dot on tab 2. Notices are filtered per user through
 * preference keys, so each one appears either once or once per day. Urgent notices go into an
 * image pager, and the other notices go into a popup that opens after the pager closes. The
 * floating CustomerView appears only on tab 0 and only when its config status is "1".
 */
package com.albeza.albeza_v2;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.githang.statusbar.StatusBarCompat;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.utils.ActivityManagerUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.api.AppCache;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.bean.SuspendConfigInfo;
import com.albeza.albeza_v2.i.DataRefreshEvent;
import com.albeza.albeza_v2.i.MessageCount;
import com.albeza.albeza_v2.i.MessageType;
import com.albeza.albeza_v2.notice2.NoticePresenter;
import com.albeza.albeza_v2.notice2.NoticeView;
import com.albeza.albeza_v2.k.misc.CountPresenter;
import com.albeza.albeza_v2.k.misc.CountView;
import com.albeza.albeza_v2.k.home.SuspendConfigPresenter;
import com.albeza.albeza_v2.k.home.SuspendConfigView;
import com.albeza.albeza_v2.verify.PubDataPresenter;
import com.albeza.albeza_v2.verify.PubDataView;
import com.albeza.albeza_v2.ui.merchant.MerchantParamsPresenter;
import com.albeza.albeza_v2.ui.merchant.MerchantParamsView;
import com.albeza.albeza_v2.util.ClickIntervalGuard;
import com.albeza.albeza_v2.ui.view.CustomerView;
import com.albeza.albeza_v2.ui.view.PublicImageBuilder;
import com.albeza.albeza_v2_sqb.R;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@PresenterBinding(presenter = {
        NoticePresenter.class,
        CountPresenter.class,
        PubDataPresenter.class,
        MerchantParamsPresenter.class,
        SuspendConfigPresenter.class
})
@Route(path = "/config/path/main")
public class MainActivity extends AbstractCommonTabLayout2 implements
        NoticeView,
        CountView,
        PubDataView,
        MerchantParamsView,
        SuspendConfigView,
        EasyPermissions.PermissionCallbacks {

    /**
     * 主页是否Resume
     */
    public static boolean isResumed = false;

    // The titles, both icon arrays and the fragment order in getFragmentList are paired by index,
    // so all four must keep the same length and order.
    private String[] tabTitles = {"首页", "数据", "应用", "我的"};
    private int[] unselectedIconIds = {
            R.mipmap.hp_nor,
            R.mipmap.data_nor,
            R.mipmap.app_nor,
            R.mipmap.my
    };
    private int[] selectedIconIds = {
            R.mipmap.hp_sel,
            R.mipmap.data_sel,
            R.mipmap.app_sel,
            R.mipmap.my_sel
    };

    // Replaced by a new list on every getFragmentList call, sized to the number of titles.
    private ArrayList<Fragment> fragments = null;

    /**
     * 注解
     */
    @InjectPresenter
    private NoticePresenter noticePresenter;
    // Its loadCount is called only from showPubData, after public data has arrived.
    @InjectPresenter
    private CountPresenter pubDataPresenter;
    // Its loadPubData is called only from onPubDataEvent, so initData never loads public data
    // directly.
    @InjectPresenter
    private PubDataPresenter suspendPresenter;
    @InjectPresenter
    private MerchantParamsPresenter merchantPresenter;
    @InjectPresenter
    private SuspendConfigPresenter homePresenter;

    /**
     * 通知
     */
    private List<NoticeInfo.DataBean> noticeList = new ArrayList<>();
    // Built in showNotices over noticeList, which collects urgent notices across calls. The
    // pager's page index is used directly as a position in noticeList.
    private PublicImageBuilder noticeImageBuilder;
    /**
     * 悬浮窗
     */
    private boolean suspendVisible = false;
    // Created lazily in initView or showSuspendConfig, and removed and nulled in onDestroy.
    // suspendVisible keeps the last config status so that getCurrentTab can restore the widget
    // when tab 0 is shown again.
    private CustomerView customerView;

    @Override
    protected String setTitle() {
        return null;
    }

    /**
     * 公告是否读过
     *
     * @param noticeId 消息id
     * @return true读过
     */
    private boolean isNoticeRead(String noticeId) {
        // The key is "<userId>_<noticeId>", for example "42_7" for user 42 and notice 7, and it
        // reads false until markNoticeRead stores it. It is separate from the "_1_" and "_2_"
        // show-status keys used in showNotices.
        return PreferenceUtils.getBoolean(String.format("%s_%s", UserSession.getInstance().getUserId(), noticeId), false);
    }

    /**
     * 读公告提醒
     *
     * @param list
     * @param pagerIndex
     */
    private void onNoticeImageChanged(List list, int pagerIndex) {
        // The list argument is ignored. The page index is looked up in noticeList, so the page
        // being viewed is the one marked read.
        markNoticeRead(noticeList.get(pagerIndex));
    }

    /**
     * 读公告关闭按钮执行
     *
     * @param msgInfoList
     * @param view
     */
    private void onNoticeImageClosed(final List msgInfoList, View view) {
        // Closing the urgent pager opens the popup for the non-urgent notices gathered in the same
        // showNotices call. Nothing opens if that list is empty.
        showPopupNotices(msgInfoList);
    }

    /**
     * 设置公告已读
     *
     * @param msgInfo
     */
    private void markNoticeRead(NoticeInfo.DataBean msgInfo) {
        // Appending "" turns nt_id into text, so the key matches the one isNoticeRead builds.
        String noticeId = msgInfo.getNt_id() + "";
        PreferenceUtils.putBoolean(String.format("%s_%s", UserSession.getInstance().getUserId(), noticeId), true);
    }

    private void showExitDialog() {
        CommomDialog.with(mContext)
                .setTitle("温馨提示")
                .setMessage("您确定要退出吗？")
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // Confirming exits the whole app through ActivityManagerUtils. The
                        // negative button runs no code here.
                        ActivityManagerUtils.getInstance().exitApp();
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                })
                .show();
    }

    /**
     * 显示消息
     *
     * @param msgInfoList
     */
    private void showPopupNotices(List<NoticeInfo.DataBean> msgInfoList) {
        if (!CommonUtils.isListEmpty(msgInfoList)) {
            // The cast only succeeds for a Serializable list implementation. The list built in
            // showNotices is an ArrayList, which is Serializable.
            ARouter.getInstance()
                    .build("/config/path/PopupNoticeInfoDialog")
                    .withSerializable("dataSerializable", (Serializable) msgInfoList)
                    .navigation();
        }
    }

    @Override
    public void showPubData(PubDataInfo.DataBean pubData) {
        // Null data skips everything, including the count request that follows.
        if (pubData != null) {
            UserSession session = UserSession.getInstance();
            session.setPubData(pubData);
            // Saved right away so that the session holds the new public data, not just the
            // in-memory copy.
            session.save();

            //数据提醒显示小红点
            if (TextUtils.equals(session.getPubData().getSurvey_show_flag(), "1")) {
                setShowDot(2);
            }
            // A type-3 MessageCount with count 0 is posted every time public data arrives,
            // whatever the survey flag is.
            MessageCount mc = new MessageCount();
            mc.setMessType(3);
            mc.setCount(0);
            AppBus.getInstance().post(mc);

            pubDataPresenter.loadCount();
        }
    }

    @Override
    public void showSuspendConfig(SuspendConfigInfo.DataBean data) {
        if (customerView == null) {
            customerView = new CustomerView(MainActivity.this);
        }
        customerView.setSuspendImgUrl(data.getSuspendImgUrl());
        customerView.setSuspendUrl(data.getLinkUrl());
        // Any status other than "1", including null, hides the widget. The flag is kept so that
        // later tab switches honour it.
        suspendVisible = TextUtils.equals("1", data.getStatus());
        customerView.showView(suspendVisible);
    }

    @Override
    public void showCount(int count) {
        // Counts of zero or below post nothing and leave the dots unchanged. A positive count
        // marks tab 2 and posts a type-1 MessageCount carrying that count.
        if (count > 0) {
            MessageCount mc = new MessageCount();
            mc.setMessType(1);
            mc.setCount(count);
            setShowDot(2);
            AppBus.getInstance().post(mc);
        }
    }

    /**
     * 接受Bus事件
     *
     * @param eventData
     */
    @Subscribe
    public void onPubDataEvent(MessageType eventData) {
        if (eventData.getMessType() == 2) {
            Logger.d("-->setPubDataEvent");
            suspendPresenter.loadPubData();
        }
    }

    /**
     * 页面切换
     *
     * @param data
     */
    @Subscribe
    public void onPageEvent(EventData data) {
        // Only index 1 also posts a type-4 DataRefreshEvent, and it does so before the tab is
        // selected.
        int index = data.getPageIndex();
        if (index == 1) {
            DataRefreshEvent event = new DataRefreshEvent();
            event.setMessType(4);
            AppBus.getInstance().post(event);
        }
        setSelectDefaultIndex(index);
    }

    @Override
    public void initView() {
        // 初始化沉浸式状态栏
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.unify_bg), false);

        if (customerView == null) {
            customerView = new CustomerView(this);
        }
    }

    @Override
    protected void initData() {
        Logger.d("reqPublicData");
        // The three requests are independent of each other. Their results arrive in showNotices,
        // showMerchantParams and showSuspendConfig.
        noticePresenter.loadNotices(1, 1, 10);
        merchantPresenter.loadMerchantParams();
        homePresenter.loadSuspendConfig();
    }

    @Override
    public void eventOnClick() {
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.vp_2;
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tl_2;
    }

    @Override
    protected void getCurrentTab(int position) {
        // Only tab 0 may show the floating widget, and it uses the last config status. Tabs 2 and
        // 3 switch to a white bar with the light-status-bar flag set, and every other position
        // hides the widget.
        switch (position) {
            case 0:
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.unify_bg), false);
                customerView.showView(suspendVisible);
                break;
            case 1:
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.unify_bg), false);
                customerView.showView(false);
                break;
            case 2:
            case 3:
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
                customerView.showView(false);
                break;
            default:
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.unify_bg), false);
                customerView.showView(false);
                break;
        }
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        fragments = new ArrayList<>(tabTitles.length);
        // Fragments are resolved by ARouter path. The add order below fixes their tab indexes, so
        // it must match the titles and icons.
        Fragment homeFragment = (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
        Fragment dataFragment = (Fragment) ARouter.getInstance().build("/home/DataFragment").navigation();
        Fragment appFragment = (Fragment) ARouter.getInstance().build("/home/APPFragment").navigation();
        Fragment myFragment = (Fragment) ARouter.getInstance().build("/home/MyFragment").navigation();
        fragments.add(homeFragment);
        fragments.add(dataFragment);
        fragments.add(appFragment);
        fragments.add(myFragment);
        return fragments;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected int[] getIconSelectIds() {
        return selectedIconIds;
    }

    @Override
    protected String[] getTitles() {
        return tabTitles;
    }

    @Override
    protected int[] getIconUnselectIds() {
        return unselectedIconIds;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the widget's view at once and drops the reference after the base class has
        // finished its own teardown.
        customerView.removeViewImmediate();
        customerView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is caught on key-down, and returning true consumes it. Back therefore only
        // shows the exit dialog and never finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is static, so the flag is shared across the whole process rather than kept per
        // instance.
        isResumed = true;
    }

    @Override
    public void showMerchantParams(MerchantParamsInfo.DataBean merchantParam) {
        if (merchantParam != null) {
            // Stored in AppCache and saved at once. A null result leaves the cached parameters
            // unchanged.
            AppCache.getInstance().setMerchantParams(merchantParam);
            AppCache.getInstance().save();
        }
    }

    @Override
    public void showNotices(List<NoticeInfo.DataBean> list, int isTcGgFlag) {
        // A flag of 0 suppresses the whole batch, and any other value goes on to the checks below.
        if (isTcGgFlag == 0) {
            return;
        }

        // When ClickIntervalGuard reports that its interval has not passed, the whole batch is
        // dropped. No show-status keys are written in that case.
        if (!ClickIntervalGuard.isIntervalElapsed()) {
            return;
        }

        if (list == null || list.isEmpty()) {
            return;
        }
        int size = list.size();
        Logger.d("show_status--->:size:" + size);
        List<NoticeInfo.DataBean> popupList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            NoticeInfo.DataBean bean = list.get(i);
            String noticeId = bean.getNt_id() + "";
            String showStatus = bean.getShow_status();
            String noticeType = bean.getNotice_type();//notice_type 公告类型“1”为紧急公告

            Logger.d("show_status--->:" + showStatus);
            // For status "2" the key is "<userId>_2_<noticeId>" and holds the date last shown, as
            // yyyy-MM-dd. If it equals today the notice is skipped. Otherwise today's date is
            // stored before routing, so the notice counts as seen today even when the isNoticeRead
            // check then leaves it out.
            if (TextUtils.equals(showStatus, "2")) {//需要每日重新读取状态
                String nt_key = String.format("%s_%s_%s", UserSession.getInstance().getUserId(), "2", noticeId);
                String nowDate = PickerUtils.formatDate(new Date(), "yyyy-MM-dd");
                String spDate = PreferenceUtils.getString(nt_key, "");
                //都读过一遍了，不进行下一步操作 同一天重复阅读
                if (TextUtils.equals(spDate, nowDate)) {
                    continue;
                }
                //存储日期，标识公告已经读过一次了
                PreferenceUtils.putString(nt_key, nowDate);
                //公告类型“1”为紧急公告
                if (TextUtils.equals("1", noticeType)) {//1为紧急公告
                    // Urgent notices are also left out once markNoticeRead has flagged them, so an
                    // urgent notice the user has paged through does not return.
                    if (!isNoticeRead(noticeId)) {//去掉已经被读过的公告，避免重复读
                        noticeList.add(bean);
                    }
                } else {//非紧急公告，弹窗
                    if (!isNoticeRead(noticeId)) {
                        popupList.add(bean);
                    }
                }
            } else if (TextUtils.equals(showStatus, "1")) {//需要只需读取一次
                //都读过了，不进行下一步操作
                String nt_key = String.format("%s_%s_%s", UserSession.getInstance().getUserId(), "1", noticeId);
                if (PreferenceUtils.getBoolean(nt_key, false)) {
                    continue;
                }
                //公告类型“1”为紧急公告
                if (TextUtils.equals("1", noticeType)) {//1为紧急公告
                    if (!isNoticeRead(noticeId)) {//去掉已经被读过的公告，避免重复读
                        noticeList.add(bean);
                    }
                } else {//非紧急公告，弹窗
                    //存储一次，标识公告已经读过一次了
                    PreferenceUtils.putBoolean(nt_key, true);
                    popupList.add(bean);
                }
            }
        }
        // noticeList can also hold urgent notices from earlier calls. If it has any, the pager is
        // shown and popupList waits until the pager closes. The first page is marked read right
        // away, and later pages are marked as the pager moves.
        if (!CommonUtils.isListEmpty(noticeList)) {
            noticeImageBuilder = PublicImageBuilder
                    .with(mContext)
                    .setData(noticeList)
                    .setOnImagePageChangeListener(this::onNoticeImageChanged)
                    .setOnCloseListener(view -> {
                        onNoticeImageClosed(popupList, view);
                    })
                    .build();
            markNoticeRead(noticeList.get(0));
        } else {
            // With no urgent notices, the popups open directly, and an empty popupList opens
            // nothing.
            showPopupNotices(popupList);
        }
    }


    // Both permission callbacks exist to satisfy the interface and ignore their results.
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    protected void setStatusBarTextLight(boolean isLightMode) {
        super.setStatusBarTextLight(isLightMode);
    }

}
