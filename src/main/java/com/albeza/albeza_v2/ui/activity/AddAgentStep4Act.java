/*
 * Collects the per-service profit settings for a new agent and then either submits the agent or
 * passes everything on to a happy-back (乐返) settings screen. initView reads the agent info and the
 * chosen bp list from the intent extras. It then asks AgentServicesPresenter for the service rows
 * and HappyBackPresenter for happy-back data, and the answers arrive in showAgentServices and in
 * showHappyBackList or onHappyBackFailed. The confirm handler validates the adapter rows and turns
 * them into ShareDataBeanInfo entries. It then routes on hasHappyBackData, a flag the asynchronous
 * callbacks set and the button text reflects, and AddAgentPresenter reports success through
 * onAddAgentSuccess.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.adapter.AgentProfitAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.bean.ShareDataBeanInfo;
import com.albeza.albeza_v2.agent.AddAgentPresenter;
import com.albeza.albeza_v2.agent.AddAgentView;
import com.albeza.albeza_v2.agent.AgentServicesPresenter;
import com.albeza.albeza_v2.agent.AgentServicesView;
import com.albeza.albeza_v2.agent.HappyBackPresenter;
import com.albeza.albeza_v2.agent.HappyBackView;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增代理商界面第四步：设置分润
 */
@PresenterBinding(presenter = {AgentServicesPresenter.class,HappyBackPresenter.class,AddAgentPresenter.class})
@Route(path = "/agent/AddAgentStep4Act")
public class AddAgentStep4Act extends BaseMvpActivity implements AgentServicesView,HappyBackView,AddAgentView {


    // Only used from applyBpIds; its answer fills the list through showAgentServices.
    @InjectPresenter
    private AgentServicesPresenter stepPresenter;

    @BindView(R.id.lv_add_agent)
    ListView listView;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    // Stays null until showAgentServices runs, and the confirm handler returns early while it is
    // null, so tapping confirm before the services arrive does nothing.
    private AgentProfitAdapter serviceAdapter;

    /**
     * 上一个界面传递过来的代理商基本信息
     */
    private Add_AgentInfo agentInfo;
    // Read from the "agent_add_list" extra; it must be non-null when submitAgentInfo runs, and it
    // is forwarded unchanged as "bpid_list" to the happy-back screen.
    private ArrayList<AgentBpInfo> bpIdList;

    // Set true only by a non-empty showHappyBackList and reset by onHappyBackFailed; the confirm
    // handler reads it at click time to choose between the happy-back screen and direct
    // submission.
    private boolean hasHappyBackData = false;
    // Starts as an empty ArrayList, so a direct submission without happy-back data sends an empty
    // list, and the Serializable cast in the click handler always has an ArrayList to work on.
    private List<HappyBackInfo> happyBackList = new ArrayList<>();

    @InjectPresenter
    private HappyBackPresenter agentPresenter;

    /**
     * 新增代理商
     */
    @InjectPresenter
    private AddAgentPresenter sharePresenter;


    // Rebuilt from the adapter rows on every confirm that passes validation; it is null until
    // then, but submitAgentInfo is only reached after it has been built.
    private List<ShareDataBeanInfo> shareDataList;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_agent_step3;
    }

    @Override
    protected String setTitle() {
        return "新增代理商";
    }

    // Uses the logged-in agent's number from UserSession, not the number of the agent being added;
    // the answer comes back through showHappyBackList or onHappyBackFailed.
    private void loadAgentInfo() {
        String agentNo= UserSession.getInstance().getAgentNo();
        agentPresenter.loadHappyBack( agentNo);
    }

    private void applyBpIds(ArrayList<AgentBpInfo> bpIdList) {
        stepPresenter.loadAgentServices(bpIdList);
    }

    // Reduces the bp list to its bp_id strings and sends them together with the agent info, the
    // share rows and the happy-back list; the outcome is reported through onAddAgentSuccess.
    private void submitAgentInfo() {

        List<String> relatedBpList=new ArrayList<>();
        for (int i = 0; i <bpIdList.size() ; i++) {
            AgentBpInfo bp_idInfo = bpIdList.get(i);
            relatedBpList.add(bp_idInfo.getBp_id());
        }
        sharePresenter.addAgent(agentInfo,relatedBpList,shareDataList,happyBackList);
    }

    @Override
    public void showAgentServices(List<AgentServicesInfo> result) {
        // Any later call builds a new adapter, so rows from an earlier answer are dropped rather
        // than merged.
        serviceAdapter = new AgentProfitAdapter(mContext, result);
        serviceAdapter.replaceAll(result);
        listView.setAdapter(serviceAdapter);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(serviceAdapter==null){
                    return;
                }

                // First pass only validates and stops at the first bad row. For example, if the
                // second row has no profit, the error names that row's bp name and nothing is
                // built or sent.
                List<AgentServicesInfo> list = serviceAdapter.getData();
                for (AgentServicesInfo info : list) {
                    if (TextUtils.isEmpty(info.getProfit())) {
                        showError("请完成 "+info.getBpName()+" 的分润设置填写");
                        return;
                    }
                    String rateType = info.getRateType();
                    // A row with no rate type still needs a profit but skips the capping check.
                    if (TextUtils.isEmpty(rateType)) {
                        continue;
                    }
                    // Only rate type "6" demands a non-empty, numeric cost capping; rows of any
                    // other rate type pass whatever their capping holds.
                    if (rateType.equals("6")) {
                        String costCapping = info.getCostCapping();
                        String upCapping = info.getUpCapping();
                        String merCapping = info.getMerCapping();
                        if (TextUtils.isEmpty(costCapping)) {
                            showError(info.getBpName()+"封顶手续费不能为空");
                            return;
                        }
                        if (!NumberUtils2.isNumeric(costCapping)) {
                            showError(info.getBpName()+"封顶手续费必须为纯数字");
                            return;
                        }
                    }
                }

                // Conversion starts only after every row has passed, so a partly built list is
                // never sent.
                shareDataList=new ArrayList<>(list.size());

                for (int i = 0; i < list.size() ; i++) {
                    AgentServicesInfo agentServicesInfo = list.get(i);

                    ShareDataBeanInfo shareDataBeanInfo=new ShareDataBeanInfo();
                    shareDataBeanInfo.setCardType(agentServicesInfo.getCardType());
                    shareDataBeanInfo.setHolidaysMark(agentServicesInfo.getHolidaysMark());
                    // Each row gets the fixed profit type "5" and share percent "100", and its
                    // cost is the profit entered in that row.
                    shareDataBeanInfo.setProfitType("5");
                    shareDataBeanInfo.setServiceId(String.valueOf(agentServicesInfo.getServiceId()));
                    shareDataBeanInfo.setShareProfitPercent("100");
                    // A row whose rate type is null (skipped above with continue) is read as empty.
                    String rateType = agentServicesInfo.getRateType() == null ? "" : agentServicesInfo.getRateType().trim();
                    shareDataBeanInfo.setServiceType(String.valueOf(agentServicesInfo.getServiceType()));
                    shareDataBeanInfo.setCost(agentServicesInfo.getProfit());
                    shareDataBeanInfo.setCostCapping(agentServicesInfo.getCostCapping());

                    shareDataBeanInfo.setBpName(agentServicesInfo.getBpName());

                    shareDataBeanInfo.setServiceTypeName(agentServicesInfo.getServiceTypeName());

                    shareDataList.add(shareDataBeanInfo);
                }

                // If the happy-back request has not answered by the time of the click, the flag is
                // still false and the agent is submitted directly.
                if(hasHappyBackData){
                    //证明有乐返模式
                    Bundle bundle =new Bundle();
                    bundle.putSerializable("agentInfo",agentInfo);
                    bundle.putSerializable("happybackdata_list",(Serializable)happyBackList);
                    bundle.putSerializable("sharedata_list",(Serializable)shareDataList);
                    bundle.putSerializable("bpid_list",bpIdList);
                    goActivity("/agent/HappyReturnSettingAct",bundle);
                }else{
                    //证明没有乐返数据
                    submitAgentInfo();
                }
            }
        });
    }

    @Override
    protected void initView() {

        // Without extras nothing is requested, and agentInfo and bpIdList stay null.
        Bundle data = getIntent().getExtras();

        if (data != null) {
            agentInfo = (Add_AgentInfo) data.getSerializable("agentInfo");
            bpIdList = (ArrayList<AgentBpInfo>) data.getSerializable("agent_add_list");

            // With an empty or missing bp list no services are requested, so serviceAdapter stays
            // null and confirm does nothing.
            if (bpIdList != null && bpIdList.size() > 0) {
                applyBpIds(bpIdList);
            }
            loadAgentInfo();
        }
        // Starts as "finish"; a non-empty happy-back answer switches it to "next".
        btn_confirm.setText(getResources().getText(R.string.str_finish));

        listView.setDividerHeight(30);
        listView.setItemsCanFocus(true);
        // Lets the ListView take focus before its children, while setItemsCanFocus still allows
        // input fields inside rows to be focused.
        listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        listView.requestFocus();

    }

    @Override
    public void showHappyBackList(List<HappyBackInfo> result) {
        // A null or empty answer leaves the flag false and the button on "finish".
        if(result==null || result.isEmpty()){
            return;
        }
        // Copied into a new ArrayList so the Serializable cast in the click handler holds,
        // whatever list type the presenter passed.
        happyBackList =new ArrayList<>(result);
        hasHappyBackData=true;
        //如果有乐返数据,当前界面只能显示下一步
        btn_confirm.setText(getString(R.string.str_next));
    }

    /**
     * 添加代理商成功
     * @param message
     */
    @Override
    public void onAddAgentSuccess(String message) {
        ToastUtils.showToast(message);
        //添加成功,跳转到首页
        goActivity("/config/path/main", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }

    @Override
    public void onHappyBackFailed(String message) {
        //请求乐返信息失败,就当做没有乐返处理
        hasHappyBackData=false;
        btn_confirm.setText(getResources().getText(R.string.str_finish));
    }



}
