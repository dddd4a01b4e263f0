/*
 * Lists AppInfo entries by app name using the item_listview_qr_code layout; the public constructor
 * starts with a null data list.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AppInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class QrCodeAdapter extends SuperAdapter<AppInfo> {


    public QrCodeAdapter(Context context) {
        this(context, null, R.layout.item_listview_qr_code);
    }

    private QrCodeAdapter(Context context, List<AppInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, AppInfo model) {
        // A null entry is skipped, so the recycled row keeps its previous name.
        if (model == null) {
            return;
        }

        holder.setText(R.id.tv_qr_name, model.getApp_name());
    }
}
