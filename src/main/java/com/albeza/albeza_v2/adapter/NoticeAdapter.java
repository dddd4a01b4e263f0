/*
 * Binds notice records into rows. A per-user preference flag decides the title colour, the left
 * image is a remote picture or a default, and the zd view shows only for flagged notices. Each
 * visual property is written in both branches of its choice, so recycled rows are fully reset.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.RoundAngleImageView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import com.bumptech.glide.Glide;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 消息通知的 适配器
 */

public class NoticeAdapter extends SuperAdapter<NoticeInfo.DataBean> {
    private static final String TAG_TOP = "top";

    public NoticeAdapter(Context context, List<NoticeInfo.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder helper, int viewTyp, int layoutPosition, NoticeInfo.DataBean noticeMsgInfo) {

        if (noticeMsgInfo == null) {
            return;
        }

        // Appending "" turns the id into text. The preference key is "<userId>_<ntId>", e.g.
        // "7_42", so read flags are kept per user and per notice, and a missing key counts as
        // unread.
        String ntId = noticeMsgInfo.getNt_id() + "";
        //查询消息是否已读
        boolean isRead = PreferenceUtils.getBoolean(String.format("%s_%s", UserSession.getInstance().getUserId(), ntId), false);

        if (isRead) {
            helper.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.unify_text_color9));
        } else {
            helper.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.unify_text_color23));
        }

        String imgURL = noticeMsgInfo.getMessage_img();
        RoundAngleImageView roundAngleImageView = helper.getView(R.id.iv_left);
        // news_default is both the placeholder while loading and the fallback on failure, and it
        // is set directly when there is no http(s) URL.
        if (imgURL != null && !TextUtils.isEmpty(imgURL) && URLUtil.isNetworkUrl(imgURL)) {
            Glide.with(getContext())
                    .load(imgURL)
                    .error(R.mipmap.news_default)
                    .placeholder(R.mipmap.news_default)
                    .into(roundAngleImageView);
        } else {
            roundAngleImageView.setImageResource(R.mipmap.news_default);
        }
        String content = noticeMsgInfo.getTitle();
        String message_time = noticeMsgInfo.getIssued_time(); //获取消息时间
        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_time, message_time);
        int message_top = noticeMsgInfo.getStrong();
        ImageView zd = helper.findViewById(R.id.zd);

        // Only getStrong() == 1 shows the view; any other value hides it.
        if (message_top == 1) {
            zd.setVisibility(View.VISIBLE);
        } else {
            zd.setVisibility(View.GONE);
        }
    }

}
