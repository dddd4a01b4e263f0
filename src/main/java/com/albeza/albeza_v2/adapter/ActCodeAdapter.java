/*
 * Binds activity-code rows in a SuperAdapter list: each row shows the code id, the agent name, a
 * status label mapped from the status code, and a checkbox. Two adapter-wide flags set how the
 * checkbox looks and whether it is enabled. A click on the checkbox only passes the box, its row
 * model and its position to the OnCheckListener; the adapter never toggles the model itself.
 * setCheckAll and setShowCheckBox each change one flag and then call notifyDataSetChanged, so a
 * flag change reaches the rows only when they are bound again.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

//活动码adapter
public class ActCodeAdapter extends SuperAdapter<ActCodeListInfo.DataBean.PageDataBean> {

    private OnCheckListener listener;
    //全选
    private boolean checkAll = false;
    //是否显示checkbox
    private boolean showCheckBox = false;

    public interface OnCheckListener {
        void onCheck(CheckBox cb, ActCodeListInfo.DataBean.PageDataBean data, int pos);
    }

    public ActCodeAdapter(Context context, List<ActCodeListInfo.DataBean.PageDataBean> datas, int layoutId, OnCheckListener listener) {
        super(context, datas, layoutId);
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final ActCodeListInfo.DataBean.PageDataBean model) {
        holder.setText(R.id.tv_codeNo, model.getId());
        holder.setText(R.id.tv_subAgent, model.getAgentName());
        String tempStatus = "";
        String status = model.getStatus();
        // Only "1", "2" and "0" map to labels; any other value leaves the label empty, and a null
        // status throws NullPointerException because a String switch calls hashCode.
        switch (status){
            case "1":
                tempStatus = "未使用";
                break;
            case "2":
                tempStatus = "已使用";
                break;
            case "0":
                tempStatus = "已入库";
                break;
        }
        holder.setVisibility(R.id.cb_code_check,this.showCheckBox?View.VISIBLE:View.GONE);
        holder.setText(R.id.tv_codeStatus, tempStatus);
        final CheckBox cb_code_check = holder.getView(R.id.cb_code_check);
        //初始化选择默认
        if(checkAll){
            model.setCheck(false);
            cb_code_check.setEnabled(false);
            cb_code_check.setButtonDrawable(R.mipmap.tick_checked_default);
        }else{
            cb_code_check.setEnabled(true);
            cb_code_check.setButtonDrawable(R.drawable.checkbox_devices_style_selector);
            cb_code_check.setChecked(model.isCheck());
        }
        // This runs after both branches, so in check-all mode the box ends up unchecked, because
        // the model flag was just cleared.
        cb_code_check.setChecked(model.isCheck());
        cb_code_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCheck(cb_code_check, model, position);
            }
        });
    }

    public void setCheckAll(boolean check) {
        this.checkAll = check;
        notifyDataSetChanged();
    }

    public void setShowCheckBox(boolean show) {
        this.showCheckBox = show;
        notifyDataSetChanged();
    }

}
