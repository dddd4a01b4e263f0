/*
 * Shows one agent's profile and settlement account as label rows on a pull-to-refresh screen.
 * newInstance stores the agent number in the arguments, and initView reads it back and sets a
 * refresh listener that asks the presenter for the base info. The finishRefresh hook starts an
 * automatic refresh so that listener runs. The data comes back in onAgentBaseInfoLoaded, which
 * formats each field and writes it into the right-hand text of its row.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.albeza_v2.bean.AgentBaseInfo;
import com.albeza.albeza_v2.agent.AgentBaseInfoPresenter;
import com.albeza.albeza_v2.agent.AgentBaseInfoView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@PresenterBinding(presenter = AgentBaseInfoPresenter.class)
public class AgentBaseInfoFragment extends BaseFragment<AgentBaseInfoPresenter> implements AgentBaseInfoView {


    /**
     * Each SuperTextView row shows one field of the loaded profile in its right-hand text;
     * AgentBaseInfoFragment_ViewBinding assigns these fields from the layout ids.
     */
    @BindView(R.id.stv_agent_name)
    SuperTextView stv_agent_name;
    @BindView(R.id.stv_contact)
    SuperTextView stv_contact;
    @BindView(R.id.stv_address)
    SuperTextView stv_address;
    @BindView(R.id.stv_contactphone)
    SuperTextView stv_contactphone;
    @BindView(R.id.stv_email)
    SuperTextView stv_email;
    @BindView(R.id.stv_status)
    SuperTextView stv_status;
    @BindView(R.id.stv_accounttype)
    SuperTextView stv_accounttype;
    @BindView(R.id.stv_openName)
    SuperTextView stv_openName;
    @BindView(R.id.stv_openAccount)
    SuperTextView stv_openAccount;
    @BindView(R.id.stv_bankName)
    SuperTextView stv_bankName;
    @BindView(R.id.stv_bankNo)
    SuperTextView stv_bankNo;
    @BindView(R.id.stv_idCardNo)
    SuperTextView stv_idCardNo;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    /**
     * The agent number goes into the arguments under "agentNo", which is the key initView reads
     * back.
     */
    public static AgentBaseInfoFragment newInstance(String agent_no) {
        AgentBaseInfoFragment temp = new AgentBaseInfoFragment();
        Bundle b = new Bundle();
        b.putString("agentNo", agent_no);
        temp.setArguments(b);
        return temp;
    }


    @Override
    protected void initView() {
        // getString with a default returns "" when the key is missing or holds null, so the
        // presenter gets an empty string rather than null.
        final String agentNo = bundle.getString("agentNo", "");

        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because the screen shows a single record.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) closes the pull header after one second, whether or not the
                // request has answered by then.
                getPresenter().loadBaseInfo(agentNo);
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();
        // autoRefresh plays the header animation and calls the onRefresh listener set in initView,
        // so the first load takes the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    /**
     * 获取代理商基本详情返回
     * @param dataBean
     */
    @Override
    public void onAgentBaseInfoLoaded(AgentBaseInfo.DataBean dataBean) {
        // A null payload leaves every row showing what it showed before.
        if(dataBean == null) {
            return;
        }

        String agentName = dataBean.getAgentName();
        String linkName = dataBean.getLinkName();
        String email = dataBean.getEmail();
        String mobilephone = dataBean.getMobilephone();
        String agentArea = dataBean.getAgentArea();

        // Names of 15 or more characters are cut to their first 15 plus "..." (a 20-character name
        // shows 15 characters and the ellipsis, and a 15-character name keeps all 15 and gets the
        // ellipsis too).
        if (!TextUtils.isEmpty(agentName) && (agentName.length() >= 15)) {
            agentName = agentName.substring(0, 15) + "...";
        }

        stv_agent_name.setRightString(agentName);
        stv_contact.setRightString(linkName);
        stv_email.setRightString(email);
        stv_address.setRightString(agentArea);
        // The contact phone goes through CommonUtils.maskPhone before display instead of being
        // shown raw.
        stv_contactphone.setRightString(CommonUtils.maskPhone(mobilephone));

        // "equals" is called on the literal, so a null status takes the final branch. Codes "0",
        // "1" and "2" get fixed labels, and any other value shows 未知.
        String status = dataBean.getStatus();
        if("0".equals(status)) {
            stv_status.setRightString("关闭进件");
        } else if("1".equals(status)) {
            stv_status.setRightString("正常");
        } else if("2".equals(status)) {
            stv_status.setRightString("冻结");
        } else {
            stv_status.setRightString("未知");
        }

        // Only accountType "1" shows the 对公 label; every other value, null included, shows 对私.
        if (TextUtils.equals("1", dataBean.getAccountType())) {
            stv_accounttype.setRightString("对公");
        } else {
            stv_accounttype.setRightString("对私");
        }
        String accountName = dataBean.getAccountName();
        stv_openName.setRightString(accountName);

        String accountNo = dataBean.getAccountNo();
        // The account number is displayed through BankCardUtils.maskBankCard.
        stv_openAccount.setRightString(BankCardUtils.maskBankCard(accountNo));

        String bankName = dataBean.getBankName();
        // Bank names longer than 15 characters keep their first 14 plus "..."; a 16-character name
        // shows 14 characters and the ellipsis, and a 15-character name stays whole.
        if (!TextUtils.isEmpty(bankName) && (bankName.length() > 15)) {
            bankName = bankName.substring(0, 14) + "...";
        }
        stv_bankName.setRightString(bankName);

        String cnapsNo = dataBean.getCnapsNo();
        // The stv_bankNo row holds the value of getCnapsNo.
        stv_bankNo.setRightString(cnapsNo);

        String idCardNo = dataBean.getIdCardNo();
        stv_idCardNo.setRightString(idCardNo);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentbaseinfo;
    }

}
