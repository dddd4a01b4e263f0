/*
 * Shows every device with its SN, activity type and owning agent, in one of two modes. Normal mode
 * offers a per-row unbind button, and edit mode shows per-row checkboxes instead. Both actions are
 * reported to listeners supplied at construction, together with the item and its bind position.
 * Selection state is read from each item's getClickSelection() rather than kept in the adapter.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * @explain 设备管理 所有设备适配器
 */

public class DevicesManageAllAdapter extends SuperAdapter<DevicesManageListInfo.DataBean> {
    private UnbindListener unbindListener;
    private CheckListener checkListener;
    /**
     * Changed only through setEditMode, which rebinds every row so the buttons and checkboxes all
     * switch at once.
     */
    private boolean editMode = false;

    public DevicesManageAllAdapter(Context context, List<DevicesManageListInfo.DataBean> listData,
                                   int layoutResId, UnbindListener unbindListener, CheckListener checkListener) {
        super(context, listData, layoutResId);
        this.unbindListener = unbindListener;
        this.checkListener = checkListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final DevicesManageListInfo.DataBean item) {
        // A missing value still shows the label with nothing after it; an empty SN, for example,
        // gives "机具SN号 ".
        holder.setText(R.id.tv_sno, !TextUtils.isEmpty(item.getSN())? "机具SN号 " + item.getSN() : "机具SN号 ");
        holder.setText(R.id.tv_activity_type, !TextUtils.isEmpty(item.getActivity_type())? "活动类型 " + item.getActivity_type() : "活动类型 ");
        holder.setText(R.id.tv_agent, !TextUtils.isEmpty(item.getAgent_name())? "所属代理商 " + item.getAgent_name() : "所属代理商 ");
        if(editMode) {
            holder.setVisibility(R.id.btn_unbind, View.GONE);
        } else if (1 == UserSession.getInstance().getAccountType() && !TextUtils.isEmpty(item.getAgent_no()) && !TextUtils.isEmpty(item.getMerchant_no()) && "2".equals(item.getOpen_status())) {
            holder.setVisibility(R.id.btn_unbind, View.VISIBLE);
            holder.setOnClickListener(R.id.btn_unbind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unbindListener.onUnbind(position, item);
                }
            });
        } else {
            holder.setVisibility(R.id.btn_unbind, View.GONE);
        }
        holder.setVisibility(R.id.cb_dev_check, editMode ? View.VISIBLE : View.GONE);
        // The checkbox state is taken from the item on every bind. A tick therefore survives
        // rebinding only if the item's own selection flag is changed.
        holder.setChecked(R.id.cb_dev_check, item.getClickSelection());
        final CheckBox box = holder.getView(R.id.cb_dev_check);
        // The listener is attached even while the box is GONE. A GONE view cannot be tapped, so
        // check callbacks arrive only in edit mode.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkListener.onCheck(box, item, position);
            }
        });


    }

    public interface UnbindListener {
        void onUnbind(int position, final DevicesManageListInfo.DataBean item);
    }

    public interface CheckListener {
        void onCheck(CheckBox box, final DevicesManageListInfo.DataBean item, int position);
    }
}
