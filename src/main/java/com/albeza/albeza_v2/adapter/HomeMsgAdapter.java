/*
 * Pages through notice images in a ViewPager, one page per NoticeInfo.DataBean held in the
 * adapter's own list, which setData replaces wholesale. instantiateItem inflates a page, sizes its
 * image to the screen width at a fixed aspect ratio, loads the image URL with Glide and makes a
 * tap open the item's link in the web view route.
 */
package com.albeza.albeza_v2.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 公共广告页
 */

public class HomeMsgAdapter extends PagerAdapter {
    private Context context;
    private List<NoticeInfo.DataBean> data;

    public HomeMsgAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The page is added to the container and returned as its own key, which is why
        // isViewFromObject compares by identity and destroyItem removes the object as a view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_public_image_viewpager, container, false);

        ImageView imageView = view.findViewById(R.id.iv_sale_adv);
        adjustImageHeight(imageView);
        final String messageImg = data.get(position).getMessage_img();
        final String link = data.get(position).getLink();
        final String title = data.get(position).getTitle();

        Glide.with(context).load(messageImg).into(imageView);

        imageView.setOnClickListener(v -> openLink(link, title, v));

        container.addView(view);
        return view;
    }

    private static void openLink(String link, String title, View v) {
        // Only non-empty http or https links navigate; anything else makes the tap do nothing.
        if (!TextUtils.isEmpty(link) && URLUtil.isNetworkUrl(link)) {
            Bundle bundle = new Bundle();
            bundle.putString("title"           ,title);
            bundle.putString("canps_query"     ,link);
            bundle.putString("intent_flag"     ,"canps_query");
            ARouter.getInstance().build("/config/path/WebViewActivity").with(bundle).navigation();
        }
    }

    public void setData(List<NoticeInfo.DataBean> data) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not affect the pages; passing null throws.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 更改图片的宽高
     */
    private void adjustImageHeight(ImageView imageView) {
        //获取手机宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width comes from the Activity window, so the adapter's context must be an
        // Activity or the cast above throws.
        int width = displayMetrics.widthPixels;
        //设置图片宽高
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        //图片原始比例
        BigDecimal originalBdW = new BigDecimal("375");
        BigDecimal originalBdH = new BigDecimal("425");
        // The height factor is 425/375 rounded half-up to two decimals, i.e. 1.13; on a
        // 1080-pixel-wide screen the image is 1080 by 1220, since 1220.4 is truncated by the int
        // cast.
        BigDecimal newBd = originalBdH.divide(originalBdW, 2, BigDecimal.ROUND_HALF_UP);

        layoutParams.height = (int) (newBd.doubleValue() * width);
        imageView.setLayoutParams(layoutParams);
    }
}
