/*
 * Pages banner images in a ViewPager, inflating one view per page with rounded, center-cropped
 * images. Tapping a banner whose link is an http or https URL opens it through ARouter on a web
 * view route, passing its name as title. The list starts empty, so getCount is zero until
 * setBanners replaces it and notifies the pager.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BannerPagerAdapter extends PagerAdapter {
	
	private Context context;
	
	private List<BannerInfo.DataBean> banners;
	
	public BannerPagerAdapter(Context context) {
		this.context = context;
		this.banners = new ArrayList<>();
	}
	
	/**
	 * Copies the entries into the adapter's own list, so later changes to the caller's list do not
	 * reach the pager until setBanners is called again.
	 */
	public void setBanners(List<BannerInfo.DataBean> bannerMsgs) {
		banners.clear();
		banners.addAll(bannerMsgs);
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view that instantiateItem returned for this page.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.sale_viewpager_item, container, false);
		ImageView viewPagerImage = (ImageView) view.findViewById(R.id.iv_sale_adv);
		String image_url = banners.get(position).getBanner_attachment();
		final String bannerLink = banners.get(position).getBanner_link();
		final String bannerName = banners.get(position).getBanner_name();

		// RoundedCorners takes a corner radius in pixels, applied here after centerCrop.
		RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(30));
		Glide.with(context).load(image_url).centerCrop().apply(requestOptions).into(viewPagerImage);

		viewPagerImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty links and links that are not http or https do nothing. Otherwise the
				// title, the link and a flag go into a bundle for the route.
				if (!TextUtils.isEmpty(bannerLink) && URLUtil.isNetworkUrl(bannerLink)) {
					Bundle bundle = new Bundle();

					bundle.putString("title", bannerName);
					bundle.putString("canps_query", bannerLink);
					bundle.putString("intent_flag", "canps_query");
					ARouter.getInstance().build("/config/path/WebViewActivity").with(bundle).navigation();
				}
			}
		});

		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page view is returned as its own key, so an identity check is enough.
		return view == object;
	}
}
