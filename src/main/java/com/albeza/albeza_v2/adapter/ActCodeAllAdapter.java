/*
 * Binds activation-code rows, showing each code's id, agent name and a status label, with a check
 * box in each row. Two adapter-wide flags control that box: showCheck sets whether it is visible
 * and editMode sets whether it is usable, and each flag's setter redraws every row. Clicks on the
 * box are not handled here; they go to the OnCheckListener given at construction, along with the
 * item and its position.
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

public class ActCodeAllAdapter extends SuperAdapter<ActCodeListInfo.DataBean.PageDataBean> {
    private OnCheckListener checkListener;
    private boolean editMode = false;
    private boolean showCheck = false;

    public ActCodeAllAdapter(Context context, List<ActCodeListInfo.DataBean.PageDataBean> dataBeen, int layoutId,
                             OnCheckListener checkListener) {
        super(context, dataBeen, layoutId);
        this.checkListener = checkListener;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, final int layoutPosition, final ActCodeListInfo.DataBean.PageDataBean item) {
        viewHolder.setText(R.id.tv_codeNo, item.getId());
        viewHolder.setText(R.id.tv_subAgent, item.getAgentName());

        String codeStatus = "";
        // Status "0", "1" and "2" map to in-stock, unused and used labels; any other value leaves
        // the label empty.
        switch (item.getStatus()) {
            case "0":
                codeStatus = "已入库";
                break;
            case "1":
                codeStatus = "未使用";
                break;
            case "2":
                codeStatus = "已使用";
                break;
        }
        viewHolder.setVisibility(R.id.cb_code_check, showCheck ? View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.tv_codeStatus, codeStatus);

        final CheckBox checkBox = viewHolder.getView(R.id.cb_code_check);
        // In edit mode each bound item is unchecked, and its box is disabled and drawn with a
        // fixed tick image. Outside edit mode the selector drawable and the item's own check state
        // come back.
        if (editMode) {
            item.setCheck(false);
            checkBox.setEnabled(false);
            checkBox.setButtonDrawable(R.mipmap.tick_checked_default);
        } else {
            checkBox.setEnabled(true);
            checkBox.setButtonDrawable(R.drawable.checkbox_devices_style_selector);
            checkBox.setChecked(item.isCheck());
        }

        checkBox.setChecked(item.isCheck());
        // The listener captures the item and position from this bind, so the callback reports the
        // row that was bound.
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

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        notifyDataSetChanged();
    }

    public interface OnCheckListener {
        void onItemCheck(CheckBox checkBox, ActCodeListInfo.DataBean.PageDataBean entity, int layoutPosition);
    }
}
