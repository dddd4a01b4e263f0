/*
 * Binds a user-list row. The name, mobile phone, email and role text go into the right side of
 * LeftRightText views, and the state line shows the status text in a color chosen by comparing
 * that text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.PersonInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserListAdapter extends SuperAdapter<PersonInfo.DataBean.UserListBean> {

    public UserListAdapter(Context context, List<PersonInfo.DataBean.UserListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, PersonInfo.DataBean.UserListBean model) {
        LeftRightText lrt_name = holder.getView(R.id.lrt_name);
        lrt_name.setRightText(model.getUser_name());
        LeftRightText lrt_phone = holder.getView(R.id.lrt_phone);
        lrt_phone.setRightText(model.getMobilephone());
        LeftRightText lrt_email = holder.getView(R.id.et_email);
        lrt_email.setRightText(model.getEmail());
        LeftRightText lrt_role = holder.getView(R.id.lrt_role);
        lrt_role.setRightText(model.getManage_zh());
        SuperTextView tv_person_edit = holder.getView(R.id.tv_person_edit);
        LeftRightText lrt_state = holder.getView(R.id.lrt_state);
        // Only the exact text "正常" gets unify_text_color13; any other value, including null, gets
        // eposp_red_2, since calling equals on the literal accepts null.
        if ("正常".equals(model.getStatus_zh())) {
            lrt_state.setRightTextColor(model.getStatus_zh(), R.color.unify_text_color13);
        }else {
            lrt_state.setRightTextColor(model.getStatus_zh(), R.color.eposp_red_2);
        }

    }
}
