/*
 * Lists devices already chosen, each with its SN, agent name and a delete action. Deleting removes
 * the item from the adapter's own data list, refreshes all rows and then calls the DeleteListener.
 * The listener therefore sees the list already without that item.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * @explain 已选择设备 的 适配器
 */

public class DevicesSelectedAdapter extends SuperAdapter<DevicesManageListInfo.DataBean> {
    private DeleteListener deleteListener;

    public DevicesSelectedAdapter(Context context, List<DevicesManageListInfo.DataBean> listData,
                                  int layoutResId, DeleteListener deleteListener) {
        super(context, listData, layoutResId);
        this.deleteListener = deleteListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final DevicesManageListInfo.DataBean item) {
        // Text is set only when the value is non-null. Otherwise the view keeps whatever it last
        // showed.
        if(item.getSN() != null)
            holder.setText(R.id.tv_sno, "机具SN号 " + item.getSN());
        if(item.getAgent_name() != null)
            holder.setText(R.id.tv_agent, "所属代理商 " + item.getAgent_name());
        holder.setOnClickListener(R.id.tv_dev_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses the item object rather than the captured position, which can be out
                // of date after earlier rows have been deleted.
                getData().remove(item);
                notifyDataSetChanged();
                deleteListener.onDelete(item);
            }
        });
    }

    public interface DeleteListener {
        void onDelete(final DevicesManageListInfo.DataBean item);
    }
}
