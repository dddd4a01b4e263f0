/*
 * Final step of adding an agent. It shows the cash-back activity settings passed in from the
 * previous screen in a list and submits the agent together with them. setupList reads four
 * serialized values from the incoming bundle: the agent info, the happy-back setting list, the
 * share data and the bp list. It then loads the setting list into the adapter. Confirm walks the
 * adapter's rows and stops at the first row that is missing any of four amounts or ratios, naming
 * that row's activity type. Only when every row is filled does it collect the bp ids and call the
 * presenter's addAgent. On success the user goes to the main route with the activities above it
 * cleared.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.adapter.HappyReturnSettingAdapter;
import com.albeza.albeza_v2.agent.AddAgentPresenter;
import com.albeza.albeza_v2.agent.AddAgentView;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.bean.ShareDataBeanInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = AddAgentPresenter.class)
@Route(path = "/agent/HappyReturnSettingAct")
public class HappyReturnSettingAct extends BaseMvpActivity<AddAgentPresenter> implements AddAgentView{
    private ListView listView;
    private HappyReturnSettingAdapter adapter;
    private Button confirmButton;
    private List<HappyBackInfo> happyBackList;
    private Add_AgentInfo agentInfo;
    private List<ShareDataBeanInfo> shareDataList;
    private ArrayList<AgentBpInfo> bpInfoList;


    @Override
    protected int getContentView() {
        return R.layout.activity_happy_return_setting;
    }

    @Override
    protected String setTitle() {
        return "欢乐返活动设置";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        // The adapter is created with no data because setupList fills it; it must exist before
        // setupList runs.
        adapter = new HappyReturnSettingAdapter(this,null);
        listView = (ListView) getViewById(R.id.listView);
        confirmButton = (Button) getViewById(R.id.btn_confirm);

        setupList();

    }

    private void setupList() {
        agentInfo = (Add_AgentInfo) bundle.getSerializable("agentInfo");
        happyBackList = (List<HappyBackInfo>)bundle.getSerializable("happybackdata_list");
        shareDataList = (List<ShareDataBeanInfo>)bundle.getSerializable("sharedata_list");
        bpInfoList = (ArrayList<AgentBpInfo>)bundle.getSerializable("bpid_list");

        adapter.replaceAll(happyBackList);
        listView.setAdapter(adapter);
        // Rows may take focus, but the list takes focus before its children, so requestFocus lands
        // on the list rather than on a row's first input.
        listView.setItemsCanFocus(true);
        listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        listView.requestFocus();
    }

    @Override
    protected void eventOnClick() {
        //最后提交
        confirmButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 List<HappyBackInfo> dataList = adapter.getData();
                 for(HappyBackInfo info: dataList){
                     String typeName = info.getActivityTypeName();
                     String cashBackAmount = info.getCashBackAmount();
                     String taxRate = info.getTaxRate();
                     String repeatRegisterAmount = info.getRepeatRegisterAmount();
                     String repeatRegisterRatio = info.getRepeatRegisterRatio();
                     // Fields are checked in this order: cash-back amount, tax rate,
                     // repeat-register amount, repeat-register ratio. For example, a row with an
                     // amount but an empty tax rate shows the fixed-percentage message for its
                     // type, and nothing is submitted.
                     if(TextUtils.isEmpty(cashBackAmount)){
                         showError("请完成 "+ typeName + " 下发返现金额设置填写");
                         return;
                     }else if(TextUtils.isEmpty(taxRate)){
                         showError("请完成 "+ typeName +" 固定返现百分比设置填写");
                         return;
                     }else if(TextUtils.isEmpty(repeatRegisterAmount)){
                         showError("请完成 "+typeName+ " 重复注册返现金额设置填写");
                         return;
                     }else if(TextUtils.isEmpty(repeatRegisterRatio)){
                         showError("请完成 "+ typeName+" 重复注册返现比例设置填写");
                         return;
                     }
                 }
                 submitSettings();
             }
        });

    }

    /**
     * 最终调接口提交
     */
    private void submitSettings() {
        List<String> list = new ArrayList<>();
        // Only the bp ids are sent, in bpInfoList order; an empty bpInfoList sends an empty id
        // list.
        for(int i=0; i<bpInfoList.size();i++){
            String bpid = bpInfoList.get(i).getBp_id();
            list.add(bpid);
        }
        getPresenter().addAgent(agentInfo,list,shareDataList,happyBackList);



    }

    @Override
    public void onAddAgentSuccess(String message) {
        ToastUtils.showToast(message);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above the main screen if it is already in
        // the stack, and finish also closes this screen.
        goActivity("/config/path/main", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }
}
