/*
 * Binds one person per list row. onBind copies the user's name, mobile phone, email and role text
 * into the right side of LeftRightText rows, then shows the status text in a colour chosen by its
 * value. The caller supplies the list and the row layout through the constructor.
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

public class PersonListAdapter extends SuperAdapter<PersonInfo.DataBean.UserListBean> {
    public PersonListAdapter(Context context, List<PersonInfo.DataBean.UserListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PersonInfo.DataBean.UserListBean item) {
        ((LeftRightText) holder.findViewById(R.id.lrt_name)).setRightText(item.getUser_name());
        ((LeftRightText) holder.findViewById(R.id.lrt_phone)).setRightText(item.getMobilephone());
        ((LeftRightText) holder.findViewById(R.id.et_email)).setRightText(item.getEmail());
        ((LeftRightText) holder.findViewById(R.id.lrt_role)).setRightText(item.getManage_zh());
        SuperTextView tvPersonEdit = (SuperTextView) holder.findViewById(R.id.tv_person_edit);

        LeftRightText lrtState = (LeftRightText) holder.findViewById(R.id.lrt_state);
        // Only the exact status text "正常" gets unify_text_color13. Any other value, including
        // null, is shown in eposp_red_2.
        if ("正常".equals(item.getStatus_zh())) {
            lrtState.setRightTextColor(item.getStatus_zh(), R.color.unify_text_color13);
        } else {
            lrtState.setRightTextColor(item.getStatus_zh(), R.color.eposp_red_2);
        }
    }

}
