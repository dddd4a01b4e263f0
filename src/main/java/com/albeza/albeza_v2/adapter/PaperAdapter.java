package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f.h;
import com.bumptech.glide.load.b.j;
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
    private h requestOptions;

    public PaperAdapter(Context context, List<ServiceInfo.DataBean.AddRequireItemBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
        // These options are used only for local files. Setting d(true) and j.b on the request are
        // meant to make a retaken photo at the same path show its new content.
        requestOptions = new h()
                .d(true)
                .a(j.b);
    }

    @Override
    public void a(SuperViewHolder holder, int viewType, int layoutPosition, ServiceInfo.DataBean.AddRequireItemBean item) {
        holder.b(R.id.tv_fileName, item.getItemName());
        String itemStatus = item.getStatus();
        // Status "2" marks the item name in red.
        if ("2".equals(itemStatus)) {
            holder.i(R.id.tv_fileName, context.getResources().getColor(R.color.unify_red_normal));
        } else {
            holder.i(R.id.tv_fileName, context.getResources().getColor(R.color.unify_txt_color_black));
        }
        String filePath = item.getFilePath();
        ImageView itemImageView = holder.b(R.id.iv_demand);
        // A local file path takes priority over the remote URL. With neither, the tip image is
        // shown.
        if (!TextUtils.isEmpty(filePath)) {
            d_2.c(p())
                    .b(Uri.fromFile(new File(filePath)))
                    .a(requestOptions)
                    .a(itemImageView);
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            d_2.c(p())
                    .b(item.getUrl())
                    .a(itemImageView);
        } else {
            itemImageView.setImageResource(item.getTipImage());
        }
    }
}
