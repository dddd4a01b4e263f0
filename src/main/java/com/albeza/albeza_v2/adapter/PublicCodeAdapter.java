/*
 * Binds public-code rows with the code id, its public-flag text, and a checkbox. One checkAll flag
 * decides whether rows allow individual selection; setCheckAll changes it and then redraws all
 * rows. A click is only forwarded to the OnCheckListener with the box, the model and the position.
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

//公共码adapter
public class PublicCodeAdapter extends SuperAdapter<ActCodeListInfo.DataBean.PageDataBean> {

    private OnCheckListener listener;
    //全选
    private boolean checkAll = false;

    public interface OnCheckListener {
        void onCheck(CheckBox cb, ActCodeListInfo.DataBean.PageDataBean data, int pos);
    }

    public PublicCodeAdapter(Context context, List<ActCodeListInfo.DataBean.PageDataBean> datas, int layoutId, OnCheckListener listener) {
        super(context, datas, layoutId);
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final ActCodeListInfo.DataBean.PageDataBean model) {
        holder.setText(R.id.tv_codeNo, model.getId());
        holder.setText(R.id.tv_isAddGenCode,model.getPublicFlag());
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
        cb_code_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCheck(cb_code_check,model,position);
            }
        });
    }

    public void setCheckAll(boolean check){
        this.checkAll = check;
        notifyDataSetChanged();
    }
}
