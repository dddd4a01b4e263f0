/*
 * Shows a list of teams as groups, each with a header row of merchant counts, optional child rows
 * for its sub-entries, and a footer row. Team data comes in through setTeamList or appendTeamList,
 * and each team bean's own expand flag decides whether its children are counted and laid out. The
 * header's unfold button and the footer's pack-up button both flip that flag and refresh the
 * adapter. Tapping a count or a child row builds a Bundle and opens the merchant manager route
 * through ARouter. When timeFilterEnabled is set, today's date is added to that Bundle as well.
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

public class ExpandableListViewAdapter extends GroupedRecyclerViewAdapter {


    /**
     * Defaults to false. It is read when a row is clicked, not when it is bound, so toggling it
     * changes the next navigation without a rebind.
     */
    private boolean timeFilterEnabled = false;
    public boolean isTimeFilterEnabled() {
        return timeFilterEnabled;
    }
    public void setTimeFilterEnabled(boolean timeFilterEnabled) {
        this.timeFilterEnabled = timeFilterEnabled;
    }


    /**
     * getTeamList returns this live list, not a copy, so a caller that edits it directly must
     * notify the adapter itself.
     */
    List<MerchantSummary.DataBean.TeamListBean> teamList = new ArrayList<>();

    public ExpandableListViewAdapter(Context context) {
        super(context);
    }


    public List<MerchantSummary.DataBean.TeamListBean> getTeamList() {
        return teamList;
    }

    /**
     * A null argument is ignored. Entries are appended as given, with no check for duplicates, and
     * then the whole adapter is refreshed.
     */
    public void appendTeamList(List<MerchantSummary.DataBean.TeamListBean> data){
        if (data != null) {
            teamList.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    /**
     * A null argument leaves the current list in place rather than emptying it. To clear the list,
     * pass an empty list: for example, setTeamList(new ArrayList<>()) gives getGroupCount() of 0.
     */
    public void setTeamList(List<MerchantSummary.DataBean.TeamListBean> data){
        if (data != null) {
            teamList.clear();
            teamList.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        if (teamList==null){
            return 0;
        }else
            return teamList.size();
    }

    /**
     * Only expanded groups report their children. For a team with 3 children, a collapsed group
     * lays out 2 items (header and footer) and an expanded one lays out 5. A null children list
     * counts as 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        boolean expand = isGroupExpanded(groupPosition);
        if (!expand) {
            return 0;
        } else {
            List<MerchantSummary.DataBean.TeamListBean.ChildrenBean> children = teamList.get(groupPosition).getChildren();
            if (children != null) {
                return children.size();
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Every group gets a header and a footer whatever its state; a collapsed group's footer is
     * kept but its button is hidden in onBindFooterViewHolder.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.item_product_head;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.item_product_footer;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_product_children;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {

        // These values are copied into finals at bind time so the click listeners below can use
        // them. A listener therefore sends the data from the last bind, not the current list
        // contents.
        final MerchantSummary.DataBean.TeamListBean team = teamList.get(groupPosition);
        final boolean isTeamEntry = team.isTeamEntry();
        final String typeName = team.getTypeName();//团队名称
        final String typeId = team.getTypeId();//团队id

        final int total = team.getTotal();
        final int activeNumber = team.getActiveNumber();
        final int notActiveNumber = team.getNotActiveNumber();

        LinearLayout headLayout = (LinearLayout) holder.get(R.id.ll_head);
        SuperTextView stvTotal = (SuperTextView) holder.get(R.id.stv_product_total);
        SuperTextView stvActivated = (SuperTextView) holder.get(R.id.stv_product_activated);
        SuperTextView stvUnActivated = (SuperTextView) holder.get(R.id.stv_product_unactivated);
        SuperTextView stvUnFold = (SuperTextView) holder.get(R.id.stv_product_unfold);



        // The header and footer buttons mirror each other. When expanded, the header gets the
        // shadow background and hides its unfold button while the footer shows pack-up; when
        // collapsed, the reverse.
        if (team.isExpand()) {
            headLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shadow_white2));
            stvUnFold.setVisibility(View.GONE);
        } else {
            headLayout.setBackground(null);
            stvUnFold.setVisibility(View.VISIBLE);
        }

        // The empty-string concatenation turns the int counts into the Strings that SuperTextView
        // expects.
        stvTotal.setCenterTopString(typeName).setCenterBottomString(""+total);
        stvActivated.setCenterTopString("已激活").setCenterBottomString(""+activeNumber);
        stvUnActivated.setCenterTopString("未激活").setCenterBottomString(""+notActiveNumber);
        // The total cell opens the team's merchant list with no activation filter, unlike the two
        // cells below.
        stvTotal.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView switchButton) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("merchantManager", true);
                putTeamArgs(bundle, isTeamEntry, typeId);
                bundle.putString("teamName", typeName);

                if(isTimeFilterEnabled()){
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(),"yyyy-MM-dd"));
                }
                bundle.putString("searchType", "QUERY");

                ARouter
                        .getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle)
                        .navigation();
            }
        });

        // This cell filters with hlfActive "1". putTeamArgs runs after the direct teamid put, so
        // for team entries its empty teamid replaces the one set here.
        stvActivated.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView switchButton) {
                Bundle bundle = new Bundle();
                bundle.putString("hlfActive", "1");
                bundle.putBoolean("merchantManager", true);
                bundle.putString("teamid", typeId);
                putTeamArgs(bundle, isTeamEntry, typeId);
                bundle.putString("teamName", typeName);

                if(isTimeFilterEnabled()) {
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(),"yyyy-MM-dd"));
                }
                bundle.putString("searchType", "QUERY");

                ARouter
                        .getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle)
                        .navigation();

            }
        });
        // This cell is the same as the activated one except for hlfActive "0".
        stvUnActivated.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView switchButton) {
                Bundle bundle = new Bundle();
                bundle.putString("hlfActive", "0");
                bundle.putBoolean("merchantManager", true);
                bundle.putString("teamid", typeId);
                putTeamArgs(bundle, isTeamEntry, typeId);
                bundle.putString("teamName", typeName);

                if(isTimeFilterEnabled()) {
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(),"yyyy-MM-dd"));
                }
                bundle.putString("searchType", "QUERY");

                ARouter
                        .getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle)
                        .navigation();
            }
        });
        // The toggle reads the bean flag through isGroupExpanded, not the button's visibility. The
        // non-animated path refreshes everything, which rebinds this header with its new
        // background and button state.
        stvUnFold.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView switchButton) {
                if (isGroupExpanded(groupPosition)) {
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
            }
        });
    }

    /**
     * For a team entry, typeId goes into team_entry_id and teamid is blanked. For example, typeId
     * "T1" with isTeamEntry true gives teamid "" and team_entry_id "T1"; with isTeamEntry false it
     * gives teamid "T1" only. Callers must run this after any own teamid put, so that this value
     * wins.
     */
    private void putTeamArgs(Bundle bundle, boolean isTeamEntry, String typeId) {
        if (isTeamEntry) {
            bundle.putString("teamid", "");
            bundle.putString("team_entry_id", typeId);
        } else {
            bundle.putString("teamid", typeId);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, final int groupPosition) {

        final MerchantSummary.DataBean.TeamListBean team = teamList.get(groupPosition);

        // Despite the variable name, this is the footer's pack-up button. It is shown only while
        // the group is expanded, the opposite of the header's unfold button.
        final SuperTextView stvUnFold = (SuperTextView) holder.get(R.id.stv_product_packup);
        if (team.isExpand()) {
            stvUnFold.setVisibility(View.VISIBLE);
        } else {
            stvUnFold.setVisibility(View.GONE);
        }
        // This does the same toggle as the header button, so collapsing from the footer also
        // restores the header's unfold button on the full refresh.
        stvUnFold.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView switchButton) {
                if (isGroupExpanded(groupPosition)) {
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {


        MerchantSummary.DataBean.TeamListBean parent = teamList.get(groupPosition);
        // This assumes getChildren() is non-null. That holds when this is reached through an
        // expanded group, because getChildrenCount() reports 0 children otherwise.
        MerchantSummary.DataBean.TeamListBean.ChildrenBean child = parent.getChildren().get(childPosition);
        // Only the total and activated counts of a child are shown; it has no not-activated count
        // here.
        final int total = child.getTotal();
        final int activeNumber = child.getActiveNumber();

        final boolean isTeamEntry = parent.isTeamEntry();
        final String pTypeName = parent.getTypeName();  //父级团队名称
        final String  pTypeId = parent.getTypeId();      //父级团队id

        final String cTypeId = child.getTypeId();      //子级bpId
        final String cTypeBpName = child.getTypeName(); //子级bp名称

        SuperTextView stvChildren = (SuperTextView) holder.get(R.id.stv_product_children);
        // For example, total 12 and activeNumber 5 give "总计 12 户     已激活 5 户"; %s accepts the
        // boxed ints.
        String text1 = String.format("总计 %s 户     已激活 %s 户", total, activeNumber);
        stvChildren.setLeftTopString(cTypeBpName).setLeftBottomString(text1);
        // Opens the parent team's merchant list narrowed to this child: the parent's id and name
        // go through the same teamid/team_entry_id rules, and the child's id and name are added as
        // theOpenBpId and theOpenBp.
        stvChildren.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView switchButton) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("merchantManager", true);
                bundle.putString("teamid", pTypeId);
                putTeamArgs(bundle, isTeamEntry, pTypeId);
                bundle.putString("teamName", pTypeName);
                bundle.putString("theOpenBpId", cTypeId);
                bundle.putString("theOpenBp", cTypeBpName);

                if(isTimeFilterEnabled()) {
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(),"yyyy-MM-dd"));
                }

                bundle.putString("searchType", "QUERY");
                ARouter
                        .getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle)
                        .navigation();
            }
        });
    }

    /**
     * Expansion state lives on the beans, not in the adapter, so replacing the list with new beans
     * also replaces the expansion state with whatever those beans carry. An out-of-range position
     * throws from List.get.
     */
    public boolean isGroupExpanded(int groupPosition) {
        return teamList.get(groupPosition).isExpand();
    }

    /**
     * Delegates with animate false, which refreshes the whole adapter.
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set before refreshing, so the refresh already sees the new child count from getChildrenCount().
     * When animate is false, notifyDataChanged() is called instead of notifyChildrenInserted().
     */
    public void expandGroup(int groupPosition, boolean animate) {
        teamList.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * Delegates with animate false, which refreshes the whole adapter.
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * The flag is cleared first, for the same reason as in expandGroup. When animate is false,
     * notifyDataChanged() is called instead of notifyChildrenRemoved().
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
