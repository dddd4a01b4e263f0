/*
 * Pages a list of notice banners in a ViewPager. setBanners replaces the adapter's own list and
 * refreshes. Each page inflates an image layout, sizes the image to the screen width and loads it
 * with Glide; tapping it opens the notice link through a web view route. Pages are the inflated
 * layouts themselves, which isViewFromObject matches by identity and destroyItem removes from the
 * container.
 */
package com.albeza.albeza_v2.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图片适配器
 */

public class NoticeBannerAdapter extends PagerAdapter {
    /**
     * Must be an Activity, because sizeImageToScreen casts it to read the display metrics.
     */
    private Context context;
    /**
     * Owned list that is never replaced; setBanners copies into it, so later changes to the
     * caller's list do not reach the pager.
     */
    private List<NoticeInfo.DataBean> banners;

    public NoticeBannerAdapter(Context context) {
        this.context = context;
        this.banners = new ArrayList<>();
    }

    /**
     * 根据屏幕的宽度设置图片的大小
     * 计算出ImageView的高度
     */
    private void sizeImageToScreen(ImageView imageView) {
        //屏幕宽高
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 宽度为屏幕宽度，高度按 425:375 的比例计算，比例四舍五入保留两位小数
        params.width = screenWidth;
        // 425/375 is rounded half up to 1.13 before multiplying. A 1080-pixel-wide screen
        // therefore gives 1.13 × 1080 = 1220.4, which is truncated to a height of 1220.
        params.height = (int) ((new BigDecimal(425).divide(new BigDecimal(375), 2, BigDecimal.ROUND_HALF_UP)).doubleValue() * screenWidth);   //固定比例

        imageView.setLayoutParams(params);
    }

    public void setBanners(List<NoticeInfo.DataBean> bannerMsgs) {
        // Clearing first makes this a full replacement rather than an append; notifyDataSetChanged
        // then lets the pager recount its pages.
        banners.clear();
        banners.addAll(bannerMsgs);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View imageLayout = LayoutInflater.from(context).inflate(R.layout.item_public_image_viewpager, container, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.iv_sale_adv);

        //根据屏幕宽度算出最终的ImageView大小
        sizeImageToScreen(imageView);

        String imgUrl = banners.get(position).getMessage_img();
        final String bannerUrl = banners.get(position).getLink();
        final String bannerTitle = banners.get(position).getTitle();

        Glide.with(context).load(imgUrl).into(imageView);

        imageView.setOnClickListener(v -> {
            // Only non-empty http or https links open; any other link makes the tap do nothing.
            // The title, the link and a canps_query flag are passed to the route in a Bundle.
            if (!TextUtils.isEmpty(bannerUrl) && URLUtil.isNetworkUrl(bannerUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", bannerTitle);
                bundle.putString("canps_query", bannerUrl);
                bundle.putString("intent_flag", "canps_query");
                ARouter.getInstance().build("/config/path/WebViewActivity").with(bundle).navigation();
            }
        });

        container.addView(imageLayout);
        return imageLayout;
    }

}
