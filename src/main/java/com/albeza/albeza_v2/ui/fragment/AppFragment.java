/*
 * Builds the app tab's grid of feature entries and sends taps on them to other screens. initViews
 * fills the grid with every entry, including those behind switches, and initData sets up the title
 * bar's message icon. MessageCount events then reshape that list in place: type 3 rereads the
 * session switches to remove hidden entries, swaps the 调单管理 entry and adds 三方数据, and type 1 puts a
 * count on 机具申请. Taps are matched by entry name, so the names created here must match the labels
 * checked in onItemClick.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2.adapter.ShopBadgeAdapter;
import com.albeza.albeza_v2.i.MessageCount;
import com.albeza.albeza_v2.i.MessageType;
import com.albeza.albeza_v2.ui.activity.ApplyforDevicesActivity;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/APPFragment")
public class AppFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.gv_app)
    ScrollGridView gv_app;

    private ShopBadgeAdapter adapter;
    private List<ShopInfo> shopItems;

    /**
     * Creates a fresh list, so earlier removals and badges are lost; optional entries come first,
     * then the five fixed ones in display order, each starting with a badge value of 0.
     */
    private void initShopItems(boolean isSwtichAcqMerFlag, boolean super_push_share_switchFlag) {
        shopItems = new ArrayList<>();
        if (isSwtichAcqMerFlag) {
            shopItems.add(new ShopInfo("特约商户", R.mipmap.app_sdsh, 0));
        }
        if (super_push_share_switchFlag) {
            shopItems.add(new ShopInfo(getString(R.string.statistics_date_text), R.mipmap.app_cjt, 0));
            shopItems.add(new ShopInfo("超级推推广码", R.mipmap.app_cjttgm, 0));
        }
        // 人员管理
        shopItems.add(new ShopInfo("人员管理", R.mipmap.app_yygl, 0));
        // 调单管理
        shopItems.add(new ShopInfo("调单管理", R.mipmap.app_ddgl, 0));
        // 机具申请
        shopItems.add(new ShopInfo("机具申请", R.mipmap.app_jjsq, 0));
        // 商户进件
        shopItems.add(new ShopInfo("商户进件", R.mipmap.app_shjj, 0));
        // 下载app
        shopItems.add(new ShopInfo("下载APP", R.mipmap.app_app, 0));
        adapter = new ShopBadgeAdapter(mContext, shopItems, R.layout.item_app_girdview);
        gv_app.setAdapter(adapter);
        gv_app.setOnItemClickListener(this);
    }

    private void initTitleBar() {
        titleBar.setShowRight(0);
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.unify_text_color4);
        // Only a notice flag of "1" shows the new-message icon; missing pubData or any other value
        // shows the plain one.
        PubDataInfo.DataBean pubData = UserSession.getInstance().getPubData();
        if (pubData != null) {
            if (TextUtils.equals("1", pubData.getNotice_new_flag())) {
                titleBar.setRightResource(R.mipmap.msg_new_black);
            }else {
                titleBar.setRightResource(R.mipmap.msg_black);
            }
        }else {
            titleBar.setRightResource(R.mipmap.msg_black);
        }
        titleBar.setRightOnClickListener(new TitleBar.RightBtnOnClickListener() {
            @Override
            public void onRightClick(View view) {
                goActivity("/home/NewsCenterActivity");
            }
        });
    }
    @Override
    protected void initViews() {
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.unify_text_color4);
        // Both switches are passed as true so every optional entry starts visible; a later type 3
        // event removes the ones the session turns off.
        initShopItems(true, true);
    }

    @Override
    protected void initData() {
        super.initData();
        initTitleBar();
    }

    /**
     * 接收机具申请 未处理数量
     */
    @Subscribe
    public void onUserInfoEvent(MessageCount messageCount) {
        int type = messageCount.getMessType();
        int count = messageCount.getCount();
        // Type 3 also rebuilds the title bar, so the message icon picks up the latest notice flag.
        if (type == 3) {
            initTitleBar();
            String super_push_share_switchFlag = UserSession.getInstance().getPubData().getSuper_push_share_switch(); // 超级推 是否显示
            // A switch hides its entry only when its value is exactly "0"; null or any other value
            // keeps it, because TextUtils.equals treats null as unequal to "0".
            boolean isSwtichAcqMerFlag = !TextUtils.equals(UserSession.getInstance().getPubData().getAcq_mer_rec_switch(), "0");         // 特约商户是否显示
            boolean super_push_share_switch = !TextUtils.equals(super_push_share_switchFlag, "0");
            if (!isSwtichAcqMerFlag) {
                List<ShopInfo> infoList = adapter.getData();
                for (int i = 0; i < infoList.size(); i++) {
                    ShopInfo info = infoList.get(i);
                    // Only the first match is removed; a repeated event finds none and leaves the
                    // list as it is.
                    if (info.getName().equals("特约商户")) {
                        adapter.remove(i);
                        break;
                    }
                }
            }
            if (!super_push_share_switch) {
                List<ShopInfo> infoList = adapter.getData();
                for (int i = 0; i < infoList.size(); i++) {
                    ShopInfo info = infoList.get(i);
                    // After a removal the index steps back, so the entry that slides into slot i
                    // is still examined; the loop ends once the statistics_date_code_text entry is
                    // removed.
                    if (info.getName().equals(getString(R.string.statistics_date_text))) {
                        adapter.remove(i);
                        i--;
                    }else if (info.getName().equals(getString(R.string.statistics_date_code_text))) {
                        adapter.remove(i);
                        break;
                    }
                }
            }
            if (TextUtils.equals(UserSession.getInstance().getPubData().getSurvey_show_flag(),"1")) { //调单权限
                List<ShopInfo> infoList = adapter.getData();
                for (int i = 0; i < infoList.size(); i++) {
                    ShopInfo info = infoList.get(i);
                    if (info.getName().equals("调单管理")) {
                        // The entry is replaced, not edited: it keeps its name and position but
                        // gets the app_jjsq icon and a badge value of -1.
                        adapter.set(i, new ShopInfo("调单管理", R.mipmap.app_jjsq, -1));
                        break;
                    }
                }
            }
            //三方数据入口
            if (TextUtils.equals(UserSession.getInstance().getPubData().getThreeDataEntrySwitch(),"1")) {
                ShopInfo shopInfo = new ShopInfo("三方数据", R.mipmap.app_sfsj, 0);
                boolean isContain = false;
                for (ShopInfo bean : adapter.getData()) {
                    if ("三方数据".equals(bean.getName())) {
                        isContain = true;
                        break;
                    }
                }
                // The presence check stops repeated type 3 events from adding 三方数据 twice; when
                // added, it goes to the front of the grid.
                if(!isContain){
                    adapter.add(0,shopInfo);
                }
            }
        } else if (type == 1) {
            List<ShopInfo> infoList = adapter.getData();
            for (int i = 0; i < infoList.size(); i++) {
                ShopInfo info = infoList.get(i);
                if (info.getName().equals("机具申请")) {
                    // Only the 机具申请 entry takes the event's count; other entries keep their
                    // badges.
                    adapter.set(i, new ShopInfo("机具申请", R.mipmap.app_jjsq, count));
                    break;
                }
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_appfragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0x69 is the request code used when 机具申请 is opened from onItemClick; when that screen
        // returns, a MessageType(2) is posted on the app bus whatever the result code.
        if (requestCode == 0x69){
            AppBus.getInstance().post(new MessageType(2));
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopInfo info = (ShopInfo) parent.getAdapter().getItem(position);
        if (info == null) {
            return;
        }
        // Checked before the switch because this label comes from a string resource, and switch
        // case labels must be constants.
        if (TextUtils.equals(getString(R.string.statistics_date_text),info.getName())) {
            goActivity("/app/SuperPushActivity");
            return;
        }
        // Names not listed fall to default and do nothing.
        switch (info.getName()){
            case "人员管理":       //人员管理
                goActivity("/app/PersonManageActivity");
                break;
            case "调单管理":       //调单管理
                goActivity("/dallot/DallotActivity");
                break;
            case "机具申请":        //机具申请
                startActivityForResult(new Intent(mContext, ApplyforDevicesActivity.class),0x69);
                break;
            case "商户进件":       //商户进件
                goActivity("/merchantInfo/MerInfoListAct");
                break;
            case "下载APP":       //下载APP
                goActivity("/app/AppInfoAct");
                break;
            case "特约商户":       //特约商户
                goActivity("/home/path/ReceivingmerchantEntry");
                break;
            case "三方数据":       //三方数据
                goActivity("/app/ThreeDataAct");
                break;
            case "抢占商机":       //抢占商机
                showError("敬请期待");
                break;
            case "超级推推广码":      // 超级推推广码
                goActivity("/app/ShareActionActivity");
                break;
            default:
                break;
        }
    }
}
