/*
 * Shows a banner carousel: a custom ViewPager with a row of radio-button dots that mirror the
 * current page, plus a background loop that advances the page every three seconds. Selecting a
 * page checks the dot at the same index, and checking a dot sets the page; this works because each
 * dot's id equals its index. setAdapter builds the dots, attaches the adapter and starts rotation,
 * and setDatas later swaps the banner list and the dot count. Attaching and detaching the view
 * restarts or stops the loop, and the pager's height reports go to an optional listener.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.adapter.BannerPagerAdapter;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

public class CustomDisplayView extends RelativeLayout {
	private View view;
	private CustomViewPager disPager;//自定义的viewpager
	private RadioGroup vpRadioGroup;//小点的父容器
	private BannerPagerAdapter adapter;//Viewpager的适配器
	/**
	 * Page count that the rotation loop reads to wrap its index; setAdapter and setDatas refresh
	 * it.
	 */
	private int countPager;//RadioButton的个数
	private onGetViewHeightListener listener;
	private Thread switchThread;//轮播线程
	
	public CustomDisplayView(Context context) {
		super(context);
		InitView(context);
	}
	
	/**
	 * 添加监听器
	 */
	private void InitListener() {
		disPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			// Casts the child at the page index, so the group has to hold one RadioButton per
			// page.
			@Override
			public void onPageSelected(int position) {
				((RadioButton) vpRadioGroup.getChildAt(position)).setChecked(true);
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});
		
		vpRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			// checkedId is the dot's index, because setAdapter and setDatas give dot i the id i,
			// so it maps straight to a page.
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				disPager.setCurrentItem(checkedId);
			}
		});
	}

	private void InitView(Context context) {
		view = inflate(getContext(), R.layout.sale_viewpager, this);
		disPager = (CustomViewPager) view.findViewById(R.id.display_viewpager);
		vpRadioGroup = (RadioGroup) view.findViewById(R.id.vp_radiogroup);
		InitListener();
		
	}
	
	/**
	 * 轮播切换的方法
	 */
	private void SwitchViewPager() {
		// A Handler built with no arguments binds to the calling thread's looper. Its only callers
		// are setAdapter and onAttachedToWindow, so setCurrentItem runs on that thread rather than
		// on the rotation thread.
		final Handler handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				Integer i = (Integer) msg.obj;
				disPager.setCurrentItem(i);
			}
		};
		
		// Each call stops the previous loop before starting a new one, and the loop ends when the
		// view is detached. Each loop posts the next index every 3 s and wraps at countPager; for 3 pages
		// the order is 0,1,2,0.
		stopSwitchThread();
		switchThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				int i = 0;
				while (!Thread.currentThread().isInterrupted()) {
					Message msg = Message.obtain();
					msg.obj = i;
					i++;
					if (i>=countPager) {
						i = 0;
					}
					handler.sendMessage(msg);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		});
		switchThread.start();
	}

	public CustomViewPager getDisPager() {
		return disPager;
	}

	private void stopSwitchThread() {
		if (switchThread != null) {
			switchThread.interrupt();
			switchThread = null;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resumes rotation after reattachment only when an adapter is set and no loop is running.
		// The new loop starts again from page 0.
		if (adapter != null && switchThread == null) {
			SwitchViewPager();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop first so it no longer posts page changes while the view is off the
		// window.
		stopSwitchThread();
		super.onDetachedFromWindow();
	}



	/**
	 * 设置viewpager的适配器和拥有RadioButton的个数
	 * @param adapter
	 */
	public void setAdapter(BannerPagerAdapter adapter) {
		this.adapter = adapter;
		countPager = adapter.getCount();
		// Creates one dot per adapter page with id i and 3 px of side padding, appended to
		// whatever the group already holds.
		for (int i = 0; i < countPager; i++) {
			RadioButton radio = new RadioButton(getContext());
			radio.setButtonDrawable(R.drawable.radio_selector);
			radio.setId(i);
			//设置间距
			radio.setPadding(3, 0, 3, 0);
			vpRadioGroup.addView(radio);
			
		}
		// Checking dot 0 fires the checked listener, which moves the pager to page 0.
		vpRadioGroup.check(0);
		disPager.setAdapter(this.adapter);
		disPager.setIGetViewHeight(new CustomViewPager.IGetViewHeightListener() {
			

			@Override
			public void getViewHeight(int height) {
				if (listener!=null){
					listener.getHeight(height);
				}
			}
		});

		SwitchViewPager();
	}

	// 获取到最新的数据，刷新adapter
	public void setDatas(List<BannerInfo.DataBean> bannerMsgs) {
		// Needs setAdapter to have run first, since adapter is used below. The dots are rebuilt
		// from the list size before the adapter receives the new list.
		vpRadioGroup.removeAllViews();
		for (int i = 0; i < bannerMsgs.size(); i++) {
			RadioButton radio = new RadioButton(getContext());
			radio.setButtonDrawable(R.drawable.radio_selector);
			radio.setId(i);
			//设置间距
			radio.setPadding(3, 0, 3, 0);
			vpRadioGroup.addView(radio);

		}
		vpRadioGroup.check(0);
		adapter.setBanners(bannerMsgs);
		// Updating countPager lets the running loop wrap at the new page count without being
		// restarted.
		countPager = adapter.getCount();
	}

	public void setOnGetViewHeightListener(onGetViewHeightListener listener){
		this.listener = listener;
	}
	public interface onGetViewHeightListener{
		void getHeight(int height);
	}
}
