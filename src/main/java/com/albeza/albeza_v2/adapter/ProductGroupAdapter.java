/*
 * Shows product groups as collapsible sections in a grouped RecyclerView. Each group has a header
 * whose click toggles its expand flag, and an expanded group with children adds exactly one child
 * row, into which all its product checkboxes and service entries are inflated. Expansion state
 * lives on each GroupBean and getChildrenCount reads it, so every change to that flag must be
 * followed by a notify call for the list to redraw. No group has a footer.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.allen.library.SuperTextView;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.ChildBean;
import com.albeza.albeza_v2.bean.GroupBean;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Reassigned nowhere in this class, only cleared and refilled, so getGroups returns the same
     * live list the adapter reads; changes made through it need a notify call.
     */
    List<GroupBean> groups = new ArrayList<>();

    public ProductGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children, and this is what hides their content.
        if (!isGroupExpanded(groupPosition)) {
            return 0;
        }

        List<ChildBean> childBeanList = groups.get(groupPosition).getChildBeanList();
        // There is at most one child row per group, since onBindChildViewHolder renders every
        // ChildBean of the group into it: three ChildBeans still give 1, and a null or empty list
        // gives 0.
        return childBeanList != null && !childBeanList.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.view_templet_product_head;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.view_templet_product_children;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        String groupName = groups.get(groupPosition).getGroupName();
        final SuperTextView stvNode = (SuperTextView) holder.get(R.id.stv_service_setting);
        stvNode.setLeftString(groupName);

        // The click swaps the right-hand icon before changing state, down_gary when collapsing and
        // up_gary when expanding; groupPosition is the value captured at bind time.
        stvNode.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (isGroupExpanded(groupPosition)) {
                    stvNode.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.mipmap.down_gary));
                    collapseGroupNoAnim(groupPosition);
                } else {
                    stvNode.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.mipmap.up_gary));
                    expandGroupNoAnim(groupPosition);
                }
            }
        });
    }


    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final LinearLayout ll_product_setting = holder.get(R.id.ll_product_setting);
        final LinearLayout ll_product_services = holder.get(R.id.ll_product_services);
        List<ChildBean> childBeanList = groups.get(groupPosition).getChildBeanList();

        // Emptied first because the child row is reused and would otherwise gain a new set of
        // views on every bind.
        ll_product_setting.removeAllViews();
        ll_product_services.removeAllViews();

        // Products of every ChildBean go into the setting container and services into the services
        // container, in list order.
        for (int i = 0; i < childBeanList.size(); i++) {
            ChildBean childBean = childBeanList.get(i);
            List<String> productNameList = childBean.getProductNameList();
            List<String> serviceNameList = childBean.getServiceNameList();

            for (int j = 0; j < productNameList.size(); j++) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_templet_product_checkbox, null);
                final CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.cb_defalut_check);
                // The id is the index within the current ChildBean's product list, and the toast
                // reads it back: checking the second product "A" shows "1:A选中".
                checkBox.setId(j);
                checkBox.setText(productNameList.get(j));
                // Checking or unchecking only shows a toast; no bean is updated.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            Toast.makeText(mContext, checkBox.getId() + ":" + checkBox.getText() + "选中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, checkBox.getId() + ":" + checkBox.getText() + "取消选中", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                ll_product_setting.addView(checkBox);
            }

            for (int k = 0; k < serviceNameList.size(); k++) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_templet_product_service, null);
                SuperTextView stv_service_tag = (SuperTextView) inflate.findViewById(R.id.stv_service_tag);
                LabelEditText let_cost = (LabelEditText) inflate.findViewById(R.id.let_cost);
                LabelEditText let_separate = (LabelEditText) inflate.findViewById(R.id.let_separate);
                // The tag and both LabelEditTexts take the same index k as their id.
                stv_service_tag.setId(k);
                stv_service_tag.setLeftTopString(serviceNameList.get(k));

                let_cost.setId(k);

                let_separate.setId(k);

                // Here the whole inflated layout is added, not just one view from it.
                ll_product_services.addView(inflate);
            }
        }
    }


    /**
     * The NoAnim helpers pass false, so the whole adapter refreshes through notifyDataChanged.
     */
    public void collapseGroupNoAnim(int groupPosition) {
        setGroupCollapsed(groupPosition, false);
    }

    /**
     * The flag is cleared before notifying so getChildrenCount already returns 0 when the adapter
     * recounts; with hasAnim, only this group's children are reported removed.
     */
    public void setGroupCollapsed(int groupPosition, boolean hasAnim) {
        groups.get(groupPosition).setExpand(false);
        if (hasAnim) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void expandGroupNoAnim(int groupPosition) {
        setGroupExpanded(groupPosition, false);
    }

    /**
     * Mirrors setGroupCollapsed: the flag must be true before notifyChildrenInserted so the new
     * child count is read.
     */
    public void setGroupExpanded(int groupPosition, boolean hasAnim) {
        groups.get(groupPosition).setExpand(true);
        if (hasAnim) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }


    public List<GroupBean> getGroups() {
        return groups;
    }

    /**
     * A position outside groups throws IndexOutOfBoundsException from List.get.
     */
    public boolean isGroupExpanded(int groupPosition) {
        GroupBean groupBean = groups.get(groupPosition);
        return groupBean.isExpand();
    }

    /**
     * A null list is ignored; otherwise its contents replace the current groups in place, keeping
     * the same list object.
     */
    public void setGroups(List<GroupBean> subDatas) {
        if (subDatas != null) {
            groups.clear();
            groups.addAll(subDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends without checking for duplicates, and each group keeps the expand flag it arrives
     * with.
     */
    public void addGroups(List<GroupBean> subDatas) {
        if (subDatas != null) {
            groups.addAll(subDatas);
            notifyDataSetChanged();
        }
    }
}
