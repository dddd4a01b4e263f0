/*
 * Binds agent rows showing a shortened name, contact, masked phone and a status label, plus a
 * business entry. That entry is visible only to the agent's direct parent, and only when the
 * logged-in user has the feature flag on. Its label and the title of the page it opens both come
 * from the agent's own flag, captured at bind time. A click builds a link from the agent's convert
 * link and number, and opens it in the routed web view page only when it is a network URL.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.orhanobut.logger.Logger;
import com.albeza.common.lib.utils.PhoneMaskUtils;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgentManagerInfoAdapter extends SuperAdapter<AgentManagerInfo.DataBean.ListBean> {
    public AgentManagerInfoAdapter(Context context, List<AgentManagerInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final AgentManagerInfo.DataBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        SuperTextView stvAgentName = (SuperTextView) holder.getView(R.id.stv_agent_name);
        SuperTextView stvContact = (SuperTextView) holder.getView(R.id.stv_contact);
        SuperTextView stvPhone = (SuperTextView) holder.getView(R.id.stv_phone);
        SuperTextView stvStatus = (SuperTextView) holder.getView(R.id.stv_status);
        final SuperTextView stvPosbiz = (SuperTextView) holder.getView(R.id.stv_posbiz);
        String agentName = bean.getAgentName();
        // Names of 12 or more characters keep their first 12 and gain "...", so a name of exactly
        // 12 also shows the ellipsis; a null name is passed through unchanged.
        agentName = !TextUtils.isEmpty(agentName) && agentName.length() >= 12 ? agentName.substring(0, 12) + "..." : agentName;
        stvAgentName.setRightString(agentName);
        stvContact.setRightString(bean.getLinkName());
        stvPhone.setRightString(PhoneMaskUtils.mask(bean.getMobilephone()));
        String status = bean.getStatus();
        // Putting the literal first sends a null status to the unknown label instead of throwing.
        if ("0".equals(status)) {
            stvStatus.setRightString("关闭进件");
        } else if ("1".equals(status)) {
            stvStatus.setRightString("正常");
        } else if ("2".equals(status)) {
            stvStatus.setRightString("冻结");
        } else {
            stvStatus.setRightString("未知");
        }
        // Shown only when the session user's flag equals 1 and this agent's parent id matches the
        // session user id.
        if (UserSession.getInstance().getUserInfo().getOpenFloor9Points() == 1  && TextUtils.equals(bean.getParentId(), UserSession.getInstance().getUserId())) {       //业务类型开关打开
            stvPosbiz.setVisibility(View.VISIBLE);
        } else {
            stvPosbiz.setVisibility(View.GONE);
        }
        final int openFloor9Points = bean.getOpenFloor9Points();
        if (openFloor9Points == 0) {
            stvPosbiz.setRightString("开通业务");
        } else {
            stvPosbiz.setRightString("修改分润");
        }
        stvPosbiz.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                String convertLink = bean.getConvertLink();
                // String.format writes a null convert link as "null", so the result is never
                // empty. It is the network URL check that turns away a missing or non-http link.
                String urlLink = String.format("%s&agentNo=%s", convertLink, bean.getAgentNo());
                Logger.d("兑POS业务点击事件跳转:" + urlLink);
                if (!TextUtils.isEmpty(urlLink)) {
                    if (URLUtil.isNetworkUrl(urlLink)) {
                        Bundle bundle = new Bundle();
                        if (openFloor9Points == 0) {
                            bundle.putString("title", "开通业务");
                        } else {
                            bundle.putString("title", "修改分润");
                        }
                        // Besides the title, the web page receives the link under canps_query,
                        // along with fixed values "0" for closeJFWin and "canps_query" for
                        // intent_flag.
                        bundle.putString("canps_query", urlLink);
                        bundle.putString("closeJFWin", "0");
                        bundle.putString("intent_flag", "canps_query");
                        ARouter.getInstance().build("/config/path/WebViewActivity").with(bundle).navigation();
                    }
                }
            }
        });
    }
}
