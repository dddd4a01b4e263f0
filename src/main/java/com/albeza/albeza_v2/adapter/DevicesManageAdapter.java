/*
 * Binds the device-management list: each row shows the serial number, activity type and agent
 * name, an optional unbind button, and a checkbox. One showCheckBox flag switches every row
 * between selection mode and normal mode, and setShowCheckBox redraws all rows after changing it.
 * Clicks go to two listeners given in the constructor: one for unbinding and one for checking.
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

//机具管理列表adapter
public class DevicesManageAdapter extends SuperAdapter<DevicesManageListInfo.DataBean> {

    private OnCheckListener checkListener;
    //解绑
    private OnUnbindListener unbindListener;
    //是否显示checkbox
    private boolean showCheckBox = false;

    public interface OnCheckListener{
        void onCheck(CheckBox cb, DevicesManageListInfo.DataBean data, int pos);
    }
    public interface OnUnbindListener {
        void onUnbind(int pos, DevicesManageListInfo.DataBean data);
    }

    public DevicesManageAdapter(Context context, List<DevicesManageListInfo.DataBean> datas, int layoutId, OnUnbindListener unbindListener, OnCheckListener checkListener) {
        super(context, datas, layoutId);
        this.unbindListener = unbindListener;
        this.checkListener = checkListener;
    }

    @Override
    public void onBind(final SuperViewHolder holder, int viewType, final int position, final DevicesManageListInfo.DataBean model) {
        holder.setText(R.id.tv_sno, !TextUtils.isEmpty(model.getSN())? "机具SN号 " + model.getSN():"机具SN号 ");
        holder.setText(R.id.tv_activity_type, !TextUtils.isEmpty(model.getActivity_type())?"活动类型 "+ model.getActivity_type():"活动类型 ");
        holder.setText(R.id.tv_agent, !TextUtils.isEmpty(model.getAgent_name())?"所属代理商 "+ model.getAgent_name():"所属代理商 ");
        // In selection mode the unbind button is always hidden. Otherwise it appears only when the
        // account type is 1, the agent and merchant numbers are both non-empty, and the open
        // status is "2"; for example, a row with open status "1" gets no button.
        if (showCheckBox) {
            holder.setVisibility(R.id.btn_unbind, View.GONE);
        }else if(1 == UserSession.getInstance().getAccountType() && !TextUtils.isEmpty(model.getAgent_no()) && !TextUtils.isEmpty(model.getMerchant_no())
                && "2".equals(model.getOpen_status())){
            holder.setVisibility(R.id.btn_unbind,View.VISIBLE);
            holder.setOnClickListener(R.id.btn_unbind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unbindListener.onUnbind(position, model);
                }
            });
        }else {
            // Rows are recycled, so the button must be hidden explicitly here; a click listener
            // attached during an earlier bind may remain, but it cannot fire while the button is
            // gone.
            holder.setVisibility(R.id.btn_unbind, View.GONE);
        }
        holder.setVisibility(R.id.cb_dev_check, showCheckBox?View.VISIBLE:View.GONE);
        // The checked state comes from the model even while the box is hidden, so it is already
        // correct when selection mode is turned on.
        holder.setChecked(R.id.cb_dev_check,model.getClickSelection());
        final CheckBox cb_dev_check = holder.getView(R.id.cb_dev_check);
        cb_dev_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkListener.onCheck(cb_dev_check,model,position);
            }
        });
    }

    public void setShowCheckBox(boolean checks) {
        this.showCheckBox = checks;
        notifyDataSetChanged();
    }

}
