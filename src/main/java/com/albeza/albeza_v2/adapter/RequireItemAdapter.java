/*
 * Binds each required item to a row with its name, shown in red when its status is "2", and a
 * picture taken from a local file, a remote URL or a placeholder resource, in that order of
 * preference.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.util.List;

public class RequireItemAdapter extends org.byteam.superadapter.SuperAdapter<ServiceInfo.DataBean.AddRequireItemBean> {
    /**
     * Built once in the constructor; it turns off Glide's memory and disk caching and is applied
     * only to local-file loads.
     */
    private com.bumptech.glide.request.RequestOptions options;
    private Context context;

    public RequireItemAdapter(Context context, List<ServiceInfo.DataBean.AddRequireItemBean> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
        this.context = context;
        options = new com.bumptech.glide.request.RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
    }

    @Override
    public void onBind(org.byteam.superadapter.SuperViewHolder holder, int viewType, int layoutPosition, ServiceInfo.DataBean.AddRequireItemBean item) {
        holder.setText(R.id.tv_fileName, item.getItemName());
        if ("2".equals(item.getStatus())) {
            holder.setTextColor(R.id.tv_fileName, context.getResources().getColor(R.color.unify_red_normal));
        } else {
            holder.setTextColor(R.id.tv_fileName, context.getResources().getColor(R.color.unify_txt_color_black));
        }

        String filePath = item.getFilePath();
        ImageView iv_demand = holder.getView(R.id.iv_demand);
        // A non-empty local path wins over the URL: it is wrapped as a file Uri and loaded without
        // caching, so each bind reads the file anew. With neither a path nor a URL, the item's tip
        // image resource is shown.
        if (!TextUtils.isEmpty(filePath)) {
            com.bumptech.glide.Glide.with(getContext()).load(Uri.fromFile(new File(filePath))).apply(options).into(iv_demand);
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            com.bumptech.glide.Glide.with(getContext()).load(item.getUrl()).into(iv_demand);
        } else {
            iv_demand.setImageResource(item.getTipImage());
        }

    }
}
