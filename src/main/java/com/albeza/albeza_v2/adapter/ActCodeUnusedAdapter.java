/*
 * Binds unused activation codes, showing each id and the item's public flag text, with a check box
 * in each row that the edit mode flag disables. Clicks go to the listener supplied at
 * construction, along with the item and its bound position.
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

public class ActCodeUnusedAdapter extends SuperAdapter<ActCodeListInfo.DataBean.PageDataBean> {
    private OnCheckListener checkListener;
    private boolean editMode = false;

    public ActCodeUnusedAdapter(Context context, List<ActCodeListInfo.DataBean.PageDataBean> dataBeen, int layoutId,
                                OnCheckListener checkListener) {
        super(context, dataBeen, layoutId);
        this.checkListener = checkListener;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, final int layoutPosition, final ActCodeListInfo.DataBean.PageDataBean item) {
        viewHolder.setText(R.id.tv_codeNo, item.getId());
        viewHolder.setText(R.id.tv_isAddGenCode, item.getPublicFlag());
        final CheckBox checkBox = viewHolder.getView(R.id.cb_code_check);
        // setEditMode redraws the rows, but an item's check flag is cleared only when its row is
        // bound, not for all items at once.
        if (editMode) {
            item.setCheck(false);
            checkBox.setEnabled(false);
            checkBox.setButtonDrawable(R.mipmap.tick_checked_default);
        } else {
            checkBox.setEnabled(true);
            checkBox.setButtonDrawable(R.drawable.checkbox_devices_style_selector);
            checkBox.setChecked(item.isCheck());
        }
        // Each bind attaches a new click listener, which replaces the one a recycled view kept
        // from an earlier row.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkListener.onItemCheck(checkBox, item, layoutPosition);
            }
        });
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public interface OnCheckListener {
        void onItemCheck(CheckBox checkBox, ActCodeListInfo.DataBean.PageDataBean entity, int layoutPosition);
    }

}
