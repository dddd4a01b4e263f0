/*
 * Feeds a ViewPager with banner pages held in an internal list that replaceBanners refills.
 * instantiateItem inflates each page, loads its image through Glide with centre crop and rounded
 * corners, adds the page to the container and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem removes that same view. Tapping a page
 * opens the web view route only when its link is an http or https URL.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

public class SaleAdvAdapter extends PagerAdapter {
    private List<BannerInfo.DataBean> banners;

    private Context context;

    public SaleAdvAdapter(Context context){
        this.context = context;
        banners = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // The page is inflated with attachToRoot false and added to the container by hand below,
        // so it is attached exactly once.
        View mView = LayoutInflater.from(context).inflate(R.layout.sale_viewpager_item, container, false);
        ImageView imageView = (ImageView) mView.findViewById(R.id.iv_sale_adv);
        final String banner_attachment = banners.get(position).getBanner_attachment();
        final String link = banners.get(position).getBanner_link();
        final String name = banners.get(position).getBanner_name();
        new RequestOptions();
        // RoundedCorners takes its radius in pixels, here 30.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(context)
                .load(banner_attachment)
                .centerCrop()
                .apply(options)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty link, or one that is not http/https, makes the tap do nothing.
                if (!TextUtils.isEmpty(link) && URLUtil.isNetworkUrl(link)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", name);
                    bundle.putString("canps_query", link);
                    bundle.putString("intent_flag", "canps_query");
                    ARouter.getInstance().build("/config/path/WebViewActivity").with(bundle).navigation();
                }
            }
        });
        container.addView(mView);

        return mView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {

        return banners.size();
    }

    /**
     * data must be non-null, because addAll(null) throws NullPointerException. The elements are
     * copied into the adapter's own list, so later changes to the caller's list do not reach the
     * pager.
     */
    public void replaceBanners(List<BannerInfo.DataBean> data) {
        banners.clear();
        banners.addAll(data);

        notifyDataSetChanged();
    }

}
