/*
 * Binds a grid cell for one shop entry, showing an icon, a name and an optional "new" badge.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ShopGirdAdapter extends SuperAdapter<ShopInfo> {

    public ShopGirdAdapter(Context context, List<ShopInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ShopInfo item) {
        ImageView iconView = (ImageView) holder.getView(R.id.iv_icon);
        // A non-empty image URL is loaded remotely with Glide; otherwise the entry's local
        // drawable resource id is used, so an entry without a URL needs a valid resource id.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(getContext()).load(item.getImgUrl()).into(iconView);
        } else {
            iconView.setImageResource(item.getImg());
        }
        holder.setText(R.id.tv_name, item.getName());
        // The "new" badge is only ever made visible here. It is hidden again for items without the flag.
        View viewById = holder.findViewById(R.id.iv_new);
        if (item.isShowNew()){
            viewById.setVisibility(View.VISIBLE);
        } else {
            viewById.setVisibility(View.GONE);
        }
    }
}
