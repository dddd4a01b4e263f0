/*
 * Binds the list of required onboarding photos. Each row gets a caption and either the uploaded
 * image, which Glide loads from the model content, or a built-in sample image. Both the caption
 * and the sample image are chosen from the mri_id code.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import com.bumptech.glide.Glide;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 描    述：进件资料（图片）的适配器
 */
public class PhotoRequireAdapter extends SuperAdapter<InsertMerDetailInfo.DataBean.PhotoRequireItemListBean> {

    public PhotoRequireAdapter(Context context, List<InsertMerDetailInfo.DataBean.PhotoRequireItemListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(final SuperViewHolder holder, final int viewType, final int position, final InsertMerDetailInfo.DataBean.PhotoRequireItemListBean model) {
        //照片名称
        String fileName = null;
        int imageId = 0;
        String mri_id = model.getMri_id();
        // Only the codes 8, 9, 10, 11, 12 and 16 are mapped; any other code leaves the caption
        // null and imageId at 0. A null mri_id throws NullPointerException from the String switch.
        switch (mri_id) {
            case "8":
                fileName = getContext().getResources().getString(R.string.scsfz);
                imageId = R.mipmap.scsfz;
                break;
            case "9":
                fileName = getContext().getResources().getString(R.string.sfzzm);
                imageId = R.mipmap.sfzzm;
                break;
            case "10":
                fileName = getContext().getResources().getString(R.string.sfzfm);
                imageId = R.mipmap.sfzfm;
                break;
            case "11":
                fileName = getContext().getResources().getString(R.string.yhkzm);
                imageId = R.mipmap.yhkzm;
                break;
            case "12":
                fileName = getContext().getResources().getString(R.string.yyzz);
                imageId = R.mipmap.yyzzsmj;
                break;
            case "16":
                fileName = getContext().getResources().getString(R.string.htzp);
                imageId = R.mipmap.htyz;
                break;
        }
        holder.setText(R.id.tv_fileName, fileName);

        // Non-empty content takes priority over the sample; for example, mri_id "9" with empty
        // content shows the built-in sfzzm picture. An unmapped code with empty content passes 0
        // to setImageResource.
        if (!TextUtils.isEmpty(model.getContent())) {
            ImageView iv_demand = holder.getView(R.id.iv_demand);
            Glide.with(getContext()).load(model.getContent()).into(iv_demand);
        } else {
            holder.setImageResource(R.id.iv_demand, imageId);
        }
    }
}
