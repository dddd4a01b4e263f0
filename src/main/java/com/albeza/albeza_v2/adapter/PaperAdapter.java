/*
 * Shows each required merchant material with its name and a picture chosen in priority order: a
 * local file path first, then a remote URL, then the item's tip drawable. The name is red when the
 * item status is "2" and black otherwise.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 商户资料材料列表
 */

public class PaperAdapter extends SuperAdapter<ServiceInfo.DataBean.AddRequireItemBean> {
    /**
     * 上下文
     */
    private Context context;
    /**
     * Built once in the constructor and reused on every bind that loads a local file.
     */
    private RequestOptions requestOptions;

    public PaperAdapter(Context context, List<ServiceInfo.DataBean.AddRequireItemBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
        // These options are used only for local files. Setting skipMemoryCache(true) and DiskCacheStrategy.NONE on the request are
        // meant to make a retaken photo at the same path show its new content.
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ServiceInfo.DataBean.AddRequireItemBean item) {
        holder.setText(R.id.tv_fileName, item.getItemName());
        String itemStatus = item.getStatus();
        // The constant comes first, so a null status gives black text instead of throwing.
        if ("2".equals(itemStatus)) {
            holder.setTextColor(R.id.tv_fileName, context.getResources().getColor(R.color.unify_red_normal));
        } else {
            holder.setTextColor(R.id.tv_fileName, context.getResources().getColor(R.color.unify_txt_color_black));
        }
        String filePath = item.getFilePath();
        ImageView itemImageView = holder.getView(R.id.iv_demand);
        // A non-empty local path is used even when a URL is also set. Uri.fromFile wraps the path
        // as a file URI for Glide.
        if (!TextUtils.isEmpty(filePath)) {
            Glide.with(getContext())
                    .load(Uri.fromFile(new File(filePath)))
                    .apply(requestOptions)
                    .into(itemImageView);
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            Glide.with(getContext())
                    .load(item.getUrl())
                    .into(itemImageView);
        } else {
            // With neither a path nor a URL, the row shows the item's tip drawable resource.
            itemImageView.setImageResource(item.getTipImage());
        }
    }
}
