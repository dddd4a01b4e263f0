/*
 * Shows shop entries as tiles with the name below. The icon is loaded from a URL with Glide when
 * one is present and taken from a bundled drawable resource otherwise. A "new" marker's visibility
 * follows the entry's isShowNew flag.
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

public class ShopImageAdapter extends SuperAdapter<ShopInfo> {

    public ShopImageAdapter(Context context, List<ShopInfo> entities, int layoutId){
        super(context,entities,layoutId);
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, ShopInfo entity) {
        ImageView iv_icon = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        String url = entity.getImgUrl();
        // An empty or null URL falls back to the local resource id from getImg. A non-empty URL is
        // loaded by Glide into the same ImageView.
        if(!TextUtils.isEmpty(url)){
            Glide.with(getContext())
                    .load(url)
                    .into(iv_icon);
        }else {
            iv_icon.setImageResource(entity.getImg());
        }

        baseViewHolder.setText(R.id.tv_name,entity.getName());
        // The "new" marker is shown for new entries and hidden otherwise, so a recycled row
        // does not keep the visibility it had before.
        if (entity.isShowNew()) {
            baseViewHolder.findViewById(R.id.iv_new).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.findViewById(R.id.iv_new).setVisibility(View.GONE);
        }
    }
}
