package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.util.List;

/**
 * Each item shows its name in red when the status is "2". Its image comes from a local file first,
 * then a URL, then the item's own tip image.
 */
public class RequireItemAdapter extends l.b.a.q_2<ServiceInfo.DataBean.AddRequireItemBean> {
    private c.d.a.v.h_2 options;
    private Context context;

    public RequireItemAdapter(Context context, List<ServiceInfo.DataBean.AddRequireItemBean> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
        this.context = context;
        // One set of Glide options is shared by all rows and used only for local files.
        options = new c.d.a.v.h_2().H0(true)
                .r(com.bumptech.glide.load.o.j_2.b);
    }

    @Override
    public void d(l.b.a.r holder, int viewType, int layoutPosition, ServiceInfo.DataBean.AddRequireItemBean item) {
        holder.e(R.id.tv_fileName, item.getItemName());
        if ("2".equals(item.getStatus())) {
            holder.o(R.id.tv_fileName, context.getResources().getColor(R.color.unify_red_normal));
        } else {
            holder.o(R.id.tv_fileName, context.getResources().getColor(R.color.unify_txt_color_black));
        }

        String filePath = item.getFilePath();
        ImageView iv_demand = holder.A(R.id.iv_demand);
        // A local file path wins over the URL, so a newly picked file is shown even when an
        // uploaded URL also exists.
        if (!TextUtils.isEmpty(filePath)) {
            c.d.a.d_2.D(e0()).e(Uri.fromFile(new File(filePath))).a(options).j1(iv_demand);
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            c.d.a.d_2.D(e0()).s(item.getUrl()).j1(iv_demand);
        } else {
            iv_demand.setImageResource(item.getTipImage());
        }

    }
}
