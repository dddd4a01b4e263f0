/*
 * Binds each notice to a row with its title, issue time, a thumbnail loaded from the notice's
 * image URL, and a marker icon shown when strong is 1. The title colour depends on whether this
 * notice is marked as read. Read state is stored in PreferenceUtils under a key made of the user
 * id and the notice id, so one notice can show as read for one logged-in user and unread for
 * another.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.RoundAngleImageView;
import com.albeza.albeza_v2.api.UserSession;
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, NoticeInfo.DataBean item) {
        // A null entry returns at once and leaves the row as its previous binding left it, since
        // no view is reset on this path.
        if (item == null) return;

        // Concatenating with "" turns the id into text whatever its type. The key is the user id,
        // an underscore and this id; for example, user 42 and notice 7 give "42_7". A missing key
        // reads as false, so notices start unread.
        String nt_id = "" + item.getNt_id();
        boolean isReaded = PreferenceUtils.getBoolean(String.format("%s_%s", UserSession.getInstance().getUserId(), nt_id), false);
        if (isReaded) {
            holder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.unify_text_color9));
        } else {
            holder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.unify_text_color23));
        }
        //消息图片
        String messageImg = item.getMessage_img();
        RoundAngleImageView iv_left = holder.getView(R.id.iv_left);
        // Only http and https URLs are loaded. A missing or non-network address shows the default
        // picture directly, and a failed load falls back to the same picture through error().
        if (!TextUtils.isEmpty(messageImg) && URLUtil.isNetworkUrl(messageImg)) {
            Glide.with(getContext())
                        .load(messageImg)
                        .placeholder(R.mipmap.news_default)
                        .error(R.mipmap.news_default)
                        .into(iv_left);
        } else {
            iv_left.setImageResource(R.mipmap.news_default);
        }

        //消息标题
        String messageTitle = item.getTitle();
        //发布时间
        String messageBody = item.getIssued_time();

        holder.setText(R.id.tv_content, messageTitle);
        holder.setText(R.id.tv_time, messageBody);
        int strong = item.getStrong();
        ImageView imageView = (ImageView) holder.findViewById(R.id.zd);
        // Only the value 1 shows the icon and every other value hides it. Both branches set
        // visibility so recycled rows are reset.
        if (strong == 1) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

}
