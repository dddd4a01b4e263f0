/*
 * Fills one row of the multi-level agent list and wires up its POS-business button. Each field is
 * taken from the item: the name is shortened, the phone is masked, and the status code becomes a
 * label. The button is shown only when the logged-in user has the flag value 1 and is this agent's
 * parent. Its label and the web page title come from the item's own openFloor9Points. A click
 * builds a URL from the item's convert link and agent number, and routes to the web view screen
 * only if that URL is a network URL.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2_sqb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * 多级代理
 */
public class AgentManagerAdapter extends SuperAdapter<AgentManagerInfo.DataBean.ListBean>{

    public AgentManagerAdapter(Context context, List<AgentManagerInfo.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final AgentManagerInfo.DataBean.ListBean item) {
        if(item == null) return;
        SuperTextView stv_agent_name = (SuperTextView) holder.getView(R.id.stv_agent_name);
        SuperTextView stv_contact = (SuperTextView) holder.getView(R.id.stv_contact);
        SuperTextView stv_phone = (SuperTextView) holder.getView(R.id.stv_phone);
        SuperTextView stv_status = (SuperTextView) holder.getView(R.id.stv_status);
        SuperTextView stv_posbiz = (SuperTextView) holder.getView(R.id.stv_posbiz);
        String agentName = item.getAgentName();
        // Names of 12 or more characters keep their first 12 and get "..." appended, so a
        // 15-character name shows 12 characters plus the ellipsis. Empty or null names are passed
        // through unchanged.
        stv_agent_name.setRightString(!TextUtils.isEmpty(agentName) && agentName.length()>=12?agentName.substring(0,12)+"...":agentName);
        stv_contact.setRightString(item.getLinkName());
        stv_phone.setRightString(CommonUtils.maskPhone(item.getMobilephone()));
        String status = item.getStatus();
        // Comparing against the literal means a null status does not throw and falls through to
        // the unknown label, like any code other than "0", "1" or "2".
        if("0".equals(status)){
            stv_status.setRightString("关闭进件");
        }else if("1".equals(status)){
            stv_status.setRightString("正常");
        }else if("2".equals(status)){
            stv_status.setRightString("冻结");
        }else{
            stv_status.setRightString("未知");
        }

        //判断是否可以访问兑POS网页
        if(UserSession.getInstance().getUserInfo().getOpenFloor9Points() == 1 && TextUtils.equals(item.getParentId(), UserSession.getInstance().getUserId())){
            stv_posbiz.setVisibility(View.VISIBLE);
        }else{
            stv_posbiz.setVisibility(View.GONE);
        }
        // Captured as final so the click listener below can choose the same title as the label: 0
        // gives the open-business wording and any other value gives the edit-share wording.
        final int openFloor9Points = item.getOpenFloor9Points();
        if(openFloor9Points == 0){
            stv_posbiz.setRightString("开通业务");
        }else{
            stv_posbiz.setRightString("修改分润");
        }
        stv_posbiz.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // String.format writes a null convert link as the text "null", which fails the
                // network URL check, so the click is ignored.
                String url = String.format("%s&agentNo=%s",item.getConvertLink(),item.getAgentNo());
                Logger.d("兑POS业务点击事件跳转:"+ url);
                // Only http or https URLs reach the router; anything else returns before a Bundle
                // is built.
                if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) return;
                Bundle bundle = new Bundle();
                if(openFloor9Points == 0){
                    bundle.putString("title", "开通业务");       //设置标题
                }else{
                    bundle.putString("title", "修改分润");       //设置标题
                }
                // The page URL, title, closeJFWin and intent_flag keys are all the web view route
                // receives from this click.
                bundle.putString("canps_query", url);    //设置webView要显示的网页
                bundle.putString("closeJFWin", "0");
                bundle.putString("intent_flag", "canps_query");
                ARouter.getInstance().build("/config/path/WebViewActivity").with(bundle).navigation();
            }
        });
    }
}
