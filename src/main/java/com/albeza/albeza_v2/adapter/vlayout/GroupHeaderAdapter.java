/*
 * Draws one header row per group with the group name and an arrow icon chosen from the group's
 * expanded flag, and passes header clicks to a registered listener. It changes no expand state
 * itself, so the arrow only changes when the row is bound again with an updated item.
 */
package com.albeza.albeza_v2.adapter.vlayout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.allen.library.SuperTextView;
import com.albeza.common.lib._recadapter.RecyclerViewHolder;
import com.albeza.albeza_v2.bean.GroupBean;
import com.albeza.albeza_v2_sqb.R;

/**
 * 分组标题
 */
public class GroupHeaderAdapter extends VLayoutBaseAdapter<GroupBean> {

    /**
     * Null until set; clicks on a header do nothing while it is null.
     */
    private OnGroupClickListener expandListener;

    public GroupHeaderAdapter(@NonNull Context mContext, @NonNull LayoutHelper layoutHelper) {
        super(mContext,layoutHelper);
    }

    @Override
    public int getFixedCount() {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.view_templet_product_head;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final GroupBean item, final int position, int viewType) {
        String groupName = item.getGroupName();
        SuperTextView stv_service_setting = holder.getView(R.id.stv_service_setting);
        stv_service_setting.setLeftString(groupName);
        // Expanded groups show the down arrow and collapsed ones the up arrow.
        if (item.isExpand()) {
            stv_service_setting.setLeftTvDrawableRight(context.getResources().getDrawable(R.mipmap.down_gary));
        } else {
            stv_service_setting.setLeftTvDrawableRight(context.getResources().getDrawable(R.mipmap.up_gary));
        }

        // The listener field is read at click time, so one set after binding still receives
        // clicks, and it gets the item and position captured when the row was bound.
        stv_service_setting.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (expandListener != null) {
                    expandListener.onGroupClick(superTextView, item, position);
                }
            }
        });
    }

    public void setOnGroupClickListener(OnGroupClickListener mOnItemExpandLitener) {
        this.expandListener = mOnItemExpandLitener;
    }

    public interface OnGroupClickListener {
        void onGroupClick(View view, GroupBean bindModel, int position);
    }
}
