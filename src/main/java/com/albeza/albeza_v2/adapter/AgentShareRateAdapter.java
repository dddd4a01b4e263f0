/*
 * Binds one profit-share rate entry per row and turns coded fields into labels. Card-type and
 * trading-time codes become Chinese text, and the cost field gets a 元 or % suffix depending on the
 * service type. A per-transaction cap row appears only for one cost-rate type. An edit control on
 * each row forwards the clicked entry to an OnShareRateClickListener set by the caller. The host
 * sets directChild and parentId before binding, and edit visibility is finally decided by
 * comparing parentId with the logged-in user's id from UserSession.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgentShareRateAdapter extends SuperAdapter<AgentShareRateInfo> {

    /**
     * Receives edit clicks. It may stay null, in which case taps on the edit control do nothing.
     */
    private OnShareRateClickListener clickListener;

    private boolean directChild = false;

    /**
     * Id of the agent whose rates are listed, compared with the session user id to decide edit
     * visibility. It starts empty, so edit stays hidden until set, unless the session id is also
     * empty.
     */
    private String parentId ="";

    public AgentShareRateAdapter(Context context, List<AgentShareRateInfo> entities, int layoutId) {
        super(context, entities, layoutId);
    }

    public void setClickListener(OnShareRateClickListener mOnSuperTextViewClickListener) {
        this.clickListener = mOnSuperTextViewClickListener;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isDirectChild() {
        return directChild;
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, final AgentShareRateInfo agentShareRateInfo) {
        if (agentShareRateInfo == null) {
            return;
        }
        SuperTextView mTvServicename = (SuperTextView) baseViewHolder.getView(R.id.tv_servicename);//业务名称
        SuperTextView mTvCardType = (SuperTextView) baseViewHolder.getView(R.id.tv_cardtype);//卡类型
        SuperTextView mTvTranTime = (SuperTextView) baseViewHolder.getView(R.id.tv_tran_time);//交易时间
        SuperTextView mTvCost = (SuperTextView) baseViewHolder.getView(R.id.tv_cost);//计费费率/计费费用
        SuperTextView mTvShareRatePercent = (SuperTextView) baseViewHolder.getView(R.id.tv_shareratepercent);//分润比例
        SuperTextView mTvPoundage = (SuperTextView) baseViewHolder.getView(R.id.tv_poundage);//单笔上限
        SuperTextView tvEdit = (SuperTextView) baseViewHolder.getView(R.id.tv_edit);
        String costRateType = agentShareRateInfo.getCostRateType();
        // Cost-rate type "5" is the only one that shows the cap row. Other types hide it and write
        // "0.00元" so a recycled row does not carry an old cap.
        if (!TextUtils.isEmpty(costRateType) && costRateType.equals("5")) {
            mTvPoundage.setVisibility(View.VISIBLE);
            mTvPoundage.setRightString(String.format("%s元",NumberUtils2.formatTwoDecimals(agentShareRateInfo.getCostCapping())))
                    .setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
        } else {
            mTvPoundage.setVisibility(View.GONE);
            mTvPoundage.setRightString(String.format("%s元","0.00"))
                    .setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
        }
        mTvServicename.setRightString(agentShareRateInfo.getServiceName());
        String cardType = agentShareRateInfo.getCardType();
        // Card type "0" shows 不限 and "1" shows 信用卡. Any other value, including null, shows 储蓄卡.
        mTvCardType.setRightString("0".equals(cardType) ? "不限" :"1".equals(cardType) ? "信用卡":"储蓄卡");
        String holidaysMark = agentShareRateInfo.getHolidaysMark();
        // Holiday mark "0" shows 不限, "1" shows 工作日 and "2" shows 节假日. Any other value, null
        // included, falls through to an empty string.
        mTvTranTime.setRightString(!"0".equals(holidaysMark) ? "1".equals(holidaysMark) ? "工作日" : "2".equals(holidaysMark) ? "节假日" : "" : "不限");
        int shareprofit = agentShareRateInfo.getShareProfitPercent();
        // A zero percent is shown as a blank rather than "0%". For example, 30 is formatted and
        // then suffixed to read "30%".
        if(shareprofit != 0){
            mTvShareRatePercent.setRightString(String.format("%s",shareprofit)+"%")
                    .setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
        }else {
            mTvShareRatePercent.setRightString("")
                    .setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
        }
        if(!TextUtils.isEmpty(agentShareRateInfo.getIncome())){
            String serviceType = agentShareRateInfo.getServiceType();
            if(serviceType != null){
                // Service types "10000" and "10001" show the income as an amount in 元, and any
                // other type appends %. A null type shows the raw income, and an empty income
                // leaves the cell blank in a different colour.
                mTvCost.setRightString(serviceType.equals("10000") || serviceType.equals("10001") ?  String.format("%s元",agentShareRateInfo.getIncome()) : String.format("%s",agentShareRateInfo.getIncome()+"%"))
                        .setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
            }else {
                mTvCost.setRightString(agentShareRateInfo.getIncome())
                        .setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
            }
        }else {
            mTvCost.setRightString("")
                    .setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color13));
        }
        // The parentId check below runs afterwards and sets visibility again, so its result is
        // what the row finally shows.
        if(isDirectChild()){//直接下级，显示编辑按钮
            tvEdit.setVisibility(View.VISIBLE);
        }else {
            tvEdit.setVisibility(View.GONE);
        }
        if(TextUtils.equals(UserSession.getInstance().getUserId(),parentId)){//上级是当前用户，显示编辑按钮
            tvEdit.setVisibility(View.VISIBLE);
        }else {
            tvEdit.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so the callback carries this row's entry, not
        // the one the recycled view last held.
        tvEdit.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (clickListener != null) {
                    clickListener.onEditClick(superTextView,agentShareRateInfo);
                }
            }
        });
    }

    /**
     * 分润费率编辑回调
     */
   public interface OnShareRateClickListener {
        void onEditClick(SuperTextView superTextView, AgentShareRateInfo agentShareRateInfo);
    }

    public void setDirectChild(boolean directChild) {
        this.directChild = directChild;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
