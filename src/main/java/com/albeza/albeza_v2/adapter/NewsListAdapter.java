package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.RoundAngleImageView;
import com.albeza.albeza_v2.manager.UserManager;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 消息列表
 */

public class NewsListAdapter extends SuperAdapter<NoticeInfo.DataBean> {
    /**
     * 置顶标识
     */
    private static final String TOP_MARK = "top";

    public NewsListAdapter(Context context, List<NoticeInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void a(SuperViewHolder holder, int viewType, int layoutPosition, NoticeInfo.DataBean item) {
        // A null item leaves the recycled row showing its previous contents.
        if (item == null) return;

        String nt_id = "" + item.getNt_id();
        // The read flag is stored per user and notice, under a key of the form "userId_noticeId".
        boolean isReaded = SpUtils.getBoolean(String.format("%s_%s", UserManager.getInstance().getUserId(), nt_id), false);
        if (isReaded) {
            holder.i(R.id.tv_content, p().getResources().getColor(R.color.unify_text_color9));
        } else {
            holder.i(R.id.tv_content, p().getResources().getColor(R.color.unify_text_color23));
        }
        //消息图片
        String messageImg = item.getMessage_img();
        RoundAngleImageView iv_left = holder.b(R.id.iv_left);
        // Only http/https image URLs are loaded. Any other value shows the default news picture.
        if (!TextUtils.isEmpty(messageImg) && URLUtil.isNetworkUrl(messageImg)) {
            d_2.c(p())
                        .b(messageImg)
                        .c(R.mipmap.news_default)
                        .a(R.mipmap.news_default)
                        .a(iv_left);
        } else {
            iv_left.setImageResource(R.mipmap.news_default);
        }

        //消息标题
        String messageTitle = item.getTitle();
        //发布时间
        String messageBody = item.getIssued_time();

        holder.b(R.id.tv_content, messageTitle);
        holder.b(R.id.tv_time, messageBody);
        int strong = item.getStrong();
        ImageView imageView = (ImageView) holder.a(R.id.zd);
        // Only strong == 1 shows the pinned "zd" mark.
        if (strong == 1) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

}
