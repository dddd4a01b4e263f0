/*
 * Builds a two-level list of template products and services on GroupedRecyclerViewAdapter. Each
 * GroupBean becomes a header row whose click toggles that group's expand flag. While a group is
 * expanded, each of its ChildBeans becomes one child row holding a checkbox for each product name
 * and a service block for each service name. The expand flag lives on the GroupBean, so
 * getChildrenCount reads it again on every count, and the beans given to addGroups or setGroups
 * carry the open or closed state.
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

/**
 * 模板产品与服务设置—支持多选,二级列表
 */


public class NewTemplateAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The adapter keeps its own list and copies groups into it, but the GroupBean objects are
     * shared with the caller, so changes to their expand flags are visible to the caller too.
     */
    List<GroupBean> groupList = new ArrayList<>();

    public NewTemplateAdapter(Context context) {
        super(context);
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    /**
     * Appends after the existing groups, and null is ignored. setGroups clears first instead, so
     * passing it an empty list empties the adapter, while passing null keeps the old contents.
     */
    public void addGroups(List<GroupBean> groups) {
        if (groups != null) {
            this.groupList.addAll(groups);
            notifyDataSetChanged();
        }
    }

    public void setGroups(List<GroupBean> groups) {
        if (groups != null) {
            this.groupList.clear();
            this.groupList.addAll(groups);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports zero children, so its child rows disappear. An expanded group
        // reports its list size, or 0 if the list is null; for example, an expanded group with 3
        // children returns 3 and the same group collapsed returns 0.
        return isGroupExpanded(groupPosition) ?
                groupList.get(groupPosition).getChildBeanList() != null ? groupList.get(groupPosition).getChildBeanList().size() : 0
                : 0;
    }

    /**
     * Every group has a header. No group has a footer, so getFooterLayout returns 0 and
     * onBindFooterViewHolder is left empty.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.view_templet_product_head;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.view_templet_product_children;
    }

    /**
     * Returns the library's own view type, which is how header, footer and child rows are told
     * apart.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        // Sets the header's left text to the group name. The arrow drawable is changed only by a
        // click, so a freshly bound header shows what its layout sets until the first toggle.
        String groupBean = groupList.get(groupPosition).getGroupName();
        final SuperTextView groupView = (SuperTextView) holder.get(R.id.stv_service_setting);
        groupView.setLeftString(groupBean);
        // A click flips the group's flag. An expanded group gets the down arrow and collapses; a
        // collapsed one gets the up arrow and expands.
        groupView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener(){

            @Override
            public void onClickListener(SuperTextView stv) {
                if (isGroupExpanded(groupPosition)) {
                    groupView.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.mipmap.down_gary));
                    collapseGroupItem(groupPosition);
                } else {
                    groupView.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.mipmap.up_gary));
                    expandGroupItem(groupPosition);
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int position) {

    }

    /**
     * Each child row rebuilds its views from its own child bean, after clearing the old
     * ones so that a rebind does not duplicate them. A null child list or name list throws here.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        LinearLayout productLayout = (LinearLayout) holder.get(R.id.ll_product_setting);
        LinearLayout serviceLayout = (LinearLayout) holder.get(R.id.ll_product_services);
        List<ChildBean> childBeanList = groupList.get(groupPosition).getChildBeanList();
        productLayout.removeAllViews();
        serviceLayout.removeAllViews();
        // The bounds make this loop run at most once, with j equal to childPosition, and not at
        // all if childPosition is past the end of the list. For example, childPosition 2 in a list
        // of 5 binds only child 2.
        for (int j = childPosition; j <= childPosition && j < childBeanList.size(); j++) {
            ChildBean childBean = childBeanList.get(j);
            List<String> productName = childBean.getProductNameList();
            List<String> serviceName = childBean.getServiceNameList();

            //产品-复选框
            for (int k = 0; k < productName.size(); k++) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                final CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.view_templet_product_checkbox, null)
                        .findViewById(R.id.cb_defalut_check);
                // The id is the product's index k within this child, for example 0 for the first
                // product, and the toast shows it beside the product name.
                checkBox.setId(k);
                checkBox.setText(productName.get(k));
                // Checked state is not written to any bean; toggling only shows a short toast.
                // Rebinding inflates new checkboxes from the layout, so a tick made here is not
                // kept across rebinds.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            Toast.makeText(mContext, "" + checkBox.getId() + ":" + checkBox.getText() + "选中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "" + checkBox.getId() + ":" + checkBox.getText() + "取消选中", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                productLayout.addView(checkBox);
            }

            //服务设置
            for (int k = 0; k < serviceName.size(); k++) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View serviceView = inflater.inflate(R.layout.view_templet_product_service, null);
                SuperTextView stv_access_channel = (SuperTextView) serviceView.findViewById(R.id.stv_service_tag);
                LabelEditText let_cost = (LabelEditText) serviceView.findViewById(R.id.let_cost);
                LabelEditText let_separate = (LabelEditText) serviceView.findViewById(R.id.let_separate);

                // All three views in one service block get the same id, k, which is the service's
                // index within this child. The cost and separate fields are not filled from the
                // bean here.
                stv_access_channel.setId(k);
                stv_access_channel.setLeftTopString(serviceName.get(k));
                let_cost.setId(k);
                let_separate.setId(k);
                serviceLayout.addView(serviceView);
            }

        }
    }


    public boolean isGroupExpanded(int groupPosition) {
        // Reads the flag stored on the bean, and throws IndexOutOfBoundsException for a position
        // outside groupList.
        return groupList.get(groupPosition).isExpand();
    }

    /**
     * 展开child
     */
    public void expandGroupItem(int groupPosition) {
        // Passes false, so expanding goes through a full notifyDataChanged refresh rather than
        // notifyChildrenInserted.
        setGroupExpanded(groupPosition, false);
    }

    /**
     * 将分组设为展开并刷新列表
     */
    public void setGroupExpanded(int groupPosition, boolean expanded) {
        // The flag is set to true whatever the second argument is. That argument only picks the
        // refresh: true notifies the inserted children, false redraws everything. The flag is
        // changed before notifying, so getChildrenCount already returns the new count when the
        // library asks for it.
        groupList.get(groupPosition).setExpand(true);
        if (expanded) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }

    }

    /**
     * 关闭child
     */
    public void collapseGroupItem(int groupPosition) {
        // Passes false, so collapsing also triggers a full notifyDataChanged refresh.
        setGroupCollapsed(groupPosition, false);
    }

    /**
     * 将分组设为收起并刷新列表
     */
    public void setGroupCollapsed(int groupPosition, boolean expanded) {
        // The flag is always cleared. The argument only chooses between notifyChildrenRemoved and
        // a full refresh, and the flag again changes first so the count the library reads already
        // matches.
        groupList.get(groupPosition).setExpand(false);
        if (expanded) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
