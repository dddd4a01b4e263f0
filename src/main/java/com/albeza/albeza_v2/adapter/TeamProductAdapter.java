/*
 * Grouped list of merchant counts per team or product type. Each group has a header with total,
 * activated and unactivated counts, a footer with a collapse button, and child rows by sub-type.
 * The expanded state lives on each team bean, so getChildrenCount, the header styling and the
 * footer button all read the same flag. The expand and collapse methods set that flag and then
 * refresh the list. Every click in a header count or a child row builds a Bundle with team id,
 * name, optional activation filter and optional today start date, then routes to the merchant
 * manager screen.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import com.allen.library.SuperTextView;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamProductAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The same list object is kept for the adapter's life: setTeamList and addTeamList change its
     * contents in place, and getTeamList hands it out as is.
     */
    List<MerchantSummary.DataBean.TeamListBean> teamList = new ArrayList<>();
    /**
     * When true, every navigation below also passes create_start_time as today's date in
     * yyyy-MM-dd form, for example 2024-05-01.
     */
    private boolean isTodayAgent = false;

    public boolean isTodayAgent() {
        return isTodayAgent;
    }

    public void setTodayAgent(boolean todayAgent) {
        isTodayAgent = todayAgent;
    }

    /**
     * Team entries get an empty teamid plus their id under team_entry_id. All other types put
     * their id under teamid alone.
     */
    private void putTeamId(Bundle bundle, boolean isTeamEntry, String typeId)
    {
        if(isTeamEntry)
        {
            bundle.putString("teamid", "");
            bundle.putString("team_entry_id", typeId);
        }
        else
        {
            bundle.putString("teamid", typeId);
        }
    }

    public TeamProductAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups.
        return teamList==null? 0:teamList.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has both a header and a footer. The footer is still laid out when the group
        // is collapsed, with its collapse button hidden.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children, so no child rows are bound. An expanded group with
        // a null child list also reports zero.
        if (!isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            List<MerchantSummary.DataBean.TeamListBean.ChildrenBean> children = teamList.get(groupPosition).getChildren();
            return children!=null?children.size():0;
        }
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_product_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_product_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_product_children;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        MerchantSummary.DataBean.TeamListBean teamBean = teamList.get(groupPosition);
        final boolean isTeamEntry = teamBean.isTeamEntry();
        final String typeName = teamBean.getTypeName();
        final String typeId = teamBean.getTypeId();

        int total = teamBean.getTotal();
        int activeNumber = teamBean.getActiveNumber();
        int notActiveNumber = teamBean.getNotActiveNumber();

        LinearLayout ll_head = (LinearLayout) holder.get(R.id.ll_head);
        SuperTextView stv_product_total = (SuperTextView) holder.get(R.id.stv_product_total);
        SuperTextView stv_product_activated = (SuperTextView) holder.get(R.id.stv_product_activated);
        SuperTextView stv_product_unactivated = (SuperTextView) holder.get(R.id.stv_product_unactivated);
        SuperTextView stv_product_unfold = (SuperTextView) holder.get(R.id.stv_product_unfold);
        // Expanded headers get the shadow background and hide the unfold button. Collapsed headers
        // clear the background and show it. The footer's collapse button has the opposite
        // visibility.
        if(teamBean.isExpand())
        {
            ll_head.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shadow_white2));
            stv_product_unfold.setVisibility(View.GONE);
        }
        else
        {
            ll_head.setBackground(null);
            stv_product_unfold.setVisibility(View.VISIBLE);
        }
        // The type name sits above the total. For example, a total of 12 shows "12" beneath the
        // name.
        stv_product_total.setCenterTopString(typeName).setCenterBottomString(total+"");
        stv_product_activated.setCenterTopString("已激活").setCenterBottomString(activeNumber+"");
        stv_product_unactivated.setCenterTopString("未激活").setCenterBottomString(notActiveNumber+"");

        // The total click passes no hlfActive value, so it opens the team's merchants with no
        // activation filter.
        stv_product_total.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("merchantManager", true);
                putTeamId(bundle,isTeamEntry,typeId);
                bundle.putString("teamName", typeName);
                if(isTodayAgent())
                {
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(), "yyyy-MM-dd"));
                }
                bundle.putString("searchType","QUERY");
                ARouter.getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle)
                        .navigation();
            }
        });
        stv_product_activated.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                // "1" is passed with the activated count this view shows. The unactivated view
                // below passes "0".
                bundle.putString("hlfActive", "1");
                bundle.putBoolean("merchantManager", true);
                bundle.putString("teamid", typeId);
                // putTeamId runs after the explicit teamid put and overwrites it, so for a team
                // entry the final teamid is empty and team_entry_id carries the id.
                putTeamId(bundle,isTeamEntry,typeId);
                bundle.putString("teamName", typeName);
                if(isTodayAgent())
                {
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(), "yyyy-MM-dd"));
                }
                bundle.putString("searchType","QUERY");
                ARouter.getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle)
                        .navigation();
            }
        });
        stv_product_unactivated.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                bundle.putString("hlfActive", "0");
                bundle.putBoolean("merchantManager", true);
                bundle.putString("teamid", typeId);
                putTeamId(bundle,isTeamEntry,typeId);
                bundle.putString("teamName", typeName);
                if(isTodayAgent())
                {
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(), "yyyy-MM-dd"));
                }
                bundle.putString("searchType","QUERY");
                ARouter.getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle)
                        .navigation();
            }
        });
        // The click toggles by the current flag, so it would collapse an expanded group, though
        // the button is visible only while the group is collapsed.
        stv_product_unfold.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (isGroupExpanded(groupPosition)) {
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, final int groupPosition) {
        MerchantSummary.DataBean.TeamListBean bean = teamList.get(groupPosition);
        SuperTextView stv_product_packup = (SuperTextView) holder.get(R.id.stv_product_packup);
        // The collapse button appears only under an expanded group. Clicking it toggles the same
        // flag as the header's unfold button.
        if (bean.isExpand()) {
            stv_product_packup.setVisibility(View.VISIBLE);
        } else {
            stv_product_packup.setVisibility(View.GONE);
        }
        stv_product_packup.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if(isGroupExpanded(groupPosition))
                {
                    collapseGroup(groupPosition);
                }
                else
                {
                    expandGroup(groupPosition);
                }
            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        MerchantSummary.DataBean.TeamListBean teamBean = teamList.get(groupPosition);
        // Children are only bound when getChildrenCount reported a positive count, so getChildren() is non-null
        // here.
        MerchantSummary.DataBean.TeamListBean.ChildrenBean childBean = teamBean.getChildren().get(childPosition);;
        final boolean isTeamEntry = teamBean.isTeamEntry();
        final String typeName = teamBean.getTypeName();
        final String typeId = teamBean.getTypeId();
        final String childTypeName = childBean.getTypeName();
        final String childTypeId = childBean.getTypeId();
        SuperTextView stv_product_children = (SuperTextView) holder.get(R.id.stv_product_children);
        // For example, a child with total 8 and 5 active shows "总计 8 户     已激活 5 户" beneath its
        // type name.
        stv_product_children.setLeftTopString(childTypeName).setLeftBottomString("总计 "+childBean.getTotal()+" 户     已激活 "+childBean.getActiveNumber()+" 户");
        stv_product_children.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("merchantManager", true);
                bundle.putString("teamid", typeId);
                putTeamId(bundle,isTeamEntry,typeId);
                bundle.putString("teamName", typeName);
                // Child rows add the child's type id and name as theOpenBpId and theOpenBp on top
                // of the parent team's keys, and set no activation filter.
                bundle.putString("theOpenBpId", childTypeId);
                bundle.putString("theOpenBp", childTypeName);
                if(isTodayAgent())
                {
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(), "yyyy-MM-dd"));
                }
                bundle.putString("searchType","QUERY");
                ARouter.getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle)
                        .navigation();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * A null list is ignored and the current groups stay. Otherwise the contents are replaced in
     * place, so a list obtained from getTeamList stays the adapter's list.
     */
    public void setTeamList(List<MerchantSummary.DataBean.TeamListBean> subDatas) {
        if (subDatas != null) {
            teamList.clear();
            teamList.addAll(subDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing groups, so their positions and expand flags are unchanged. A null
     * list is ignored.
     */
    public void addTeamList(List<MerchantSummary.DataBean.TeamListBean> subDatas) {
        if (subDatas != null) {
            teamList.addAll(subDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list rather than a copy. Changes made through it show only after the next
     * notify call.
     */
    public List<MerchantSummary.DataBean.TeamListBean> getTeamList() {
        return teamList;
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * Reads the flag stored on the bean. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public boolean isGroupExpanded(int groupPosition) {
        return teamList.get(groupPosition).isExpand();
    }

    /**
     * The flag is set before notifying, so getChildrenCount already returns the new count when the
     * children are announced. The one-argument form used by the click handlers passes false and
     * refreshes the whole list.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        teamList.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }


    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Mirrors expandGroup: the flag is cleared first, then either the children are reported
     * removed or the whole list is refreshed.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        teamList.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
