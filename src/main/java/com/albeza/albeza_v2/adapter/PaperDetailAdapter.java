/*
 * Shows each submitted material's name and picture in a detail list. The name and fallback icon
 * come from mapping the item's mri_id to a fixed pair of string and mipmap resources. The picture
 * is loaded with Glide from the content field when that field is not empty, and the mapped icon is
 * used otherwise.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 商户材料详情列表
 */

public class PaperDetailAdapter extends SuperAdapter<InsertMerDetailInfo.DataBean.PhotoRequireItemListBean> {

    public PaperDetailAdapter(Context context, List<InsertMerDetailInfo.DataBean.PhotoRequireItemListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InsertMerDetailInfo.DataBean.PhotoRequireItemListBean item) {
        // These defaults remain for an mri_id outside the six mapped cases: 0 as the icon and null
        // as the name.
        int stuffIcon=0;
        String stuffName=null;
        String mri_id = item.getMri_id();
        // A null mri_id throws NullPointerException in this String switch. Ids other than "8" to
        // "12" and "16" keep both defaults.
        switch (mri_id) {
            case "8":
                stuffName = getContext().getResources().getString(R.string.scsfz);
                stuffIcon= R.mipmap.scsfz;
                break;
            case "9":
                stuffName= getContext().getResources().getString(R.string.sfzzm);
                stuffIcon= R.mipmap.sfzzm;

                break;
            case "10":
                stuffName = getContext().getResources().getString(R.string.sfzfm);
                stuffIcon= R.mipmap.sfzfm;
                break;
            case "11":
                stuffName = getContext().getResources().getString(R.string.yhkzm);
                stuffIcon= R.mipmap.yhkzm;
                break;
            case "12":
                stuffName = getContext().getResources().getString(R.string.yyzz);
                stuffIcon= R.mipmap.yyzzsmj;
                break;
            case "16":
                stuffName = getContext().getResources().getString(R.string.htzp);
                stuffIcon= R.mipmap.htyz;
                break;
        }

        // When no case matched, the name is null, which a TextView shows as empty text.
        holder.setText(R.id.tv_fileName, stuffName);
        // content is passed to Glide as it is, with no network-URL check and no placeholder, so
        // the mapped icon appears only when content is empty.
        if (!TextUtils.isEmpty(item.getContent())) {
            ImageView itemImageView = holder.getView(R.id.iv_demand);
            Glide.with(getContext())
                    .load(item.getContent())
                    .into(itemImageView);
        } else {
            // When content is empty the mapped icon is used; for an unmapped mri_id this passes
            // the default 0.
            holder.setImageResource(R.id.iv_demand, stuffIcon);
        }
    }
}
