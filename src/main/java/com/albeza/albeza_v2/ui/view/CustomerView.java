/*
 * Adds a small draggable image overlay to the window manager as soon as it is constructed. It
 * keeps its position in the static FloatPosition x/y, so the next instance reappears where the
 * last one was left. Touch handling moves the window with the finger and treats a short movement
 * as a tap that opens WebViewActivity with suspendUrl. On release it snaps the overlay to the left
 * or right screen edge. The close button hides the content and showView respects that choice,
 * while removeViewImmediate takes the overlay out of the window manager.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import com.albeza.common.lib.listener.SingleClickListener;
import com.albeza.common.lib.utils.FloatPosition;
import com.albeza.albeza_v2.ui.activity.WebViewActivity;
import com.albeza.albeza_v2_sqb.R;

import java.lang.reflect.Field;

public class CustomerView extends LinearLayout {
	
	/**
	 * 记录小悬浮窗的宽度
	 */
	public static int viewWidth;

	/**
	 * 记录小悬浮窗的高度
	 */
	public static int viewHeight;

	/**
	 * 记录系统状态栏的高度
	 */
	private static int statusBarHeight;

	/**
	 * 用于更新小悬浮窗的位置
	 */
	private WindowManager windowManager;
	
	/**
	 * 小悬浮窗的参数
	 */
	private WindowManager.LayoutParams mParams;

	/**
	 * 记录手指按下时在屏幕上的横坐标的值
	 */
	private float xDownInScreen;

	/**
	 * 记录手指按下时在屏幕上的纵坐标的值
	 */
	private float yDownInScreen;

	/**
	 * 记录手指按下时在小悬浮窗的View上的横坐标的值
	 */
	private float xInView;

	/**
	 * 记录手指按下时在小悬浮窗的View上的纵坐标的值
	 */
	private float yInView;

	public Context mContext;

	/**
	 * 显示该view
	 */
	public View viewLayout;

	public ImageView image_red;

	public ImageView image_close;

	/**
	 * 屏幕宽度
	 */
	private float xScreen;

	private CloseClickListener closeClickListener;

	/**
	 * 点击悬浮窗时打开的链接
	 */
	private String suspendUrl = "";

	/**
	 * Set when the default close button is tapped; showView then keeps the content hidden even
	 * when asked to show it.
	 */
	private boolean closeView = false;

	public CustomerView(Context context) {
		super(context);
		mContext = context;
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		initView();
	}
	
	/**
	 * 用于获取状态栏的高度。
	 * 
	 * @return 返回状态栏高度的像素值。
	 */
	private int getStatusBarHeight() {
		// The height is cached in a static field, and 0 means it has not been read yet. A failed
		// lookup therefore leaves it at 0, and the reflective lookup runs again on the next touch.
		if (statusBarHeight == 0) {
			try {
				// Reads the internal status_bar_height dimension id by reflection, then converts
				// that resource to pixels. Any exception is printed and the height stays 0.
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(o);
				statusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.customer_view_red, this);
		// Screen width in pixels, used as the right edge when snapping on release.
		xScreen = windowManager.getDefaultDisplay().getWidth();

		viewLayout = findViewById(R.id.custom_red_layout);

		image_red = (ImageView) viewLayout.findViewById(R.id.image_red);
		image_close = (ImageView) viewLayout.findViewById(R.id.image_close);
		image_close.setOnClickListener(new SingleClickListener() {
			@Override
			protected void onSingleClick(View view) {
				viewLayout.setVisibility(GONE);
				closeView = true;
			}
		});

		// The window size is copied from the inflated root's layout params and also stored in the
		// shared static fields.
		viewWidth = viewLayout.getLayoutParams().width;
		viewHeight = viewLayout.getLayoutParams().height;

		// A y of -1 marks that no position is saved, so the overlay defaults to the right edge two
		// thirds down. On a 1080x1920 screen that gives x=1080 and y=1280.
		if(FloatPosition.y== -1){
			FloatPosition.y = windowManager.getDefaultDisplay().getHeight()*2/3;
			FloatPosition.x = windowManager.getDefaultDisplay().getWidth();
		}



		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.format = PixelFormat.RGBA_8888;

		// Not focusable, so key input stays with the app below; not touch modal, so touches
		// outside the overlay pass through to the windows behind it.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		params.gravity = Gravity.LEFT | Gravity.TOP;

		params.width = viewWidth;
		params.height = viewHeight;
		params.x = (int) FloatPosition.x;
		params.y = (int) FloatPosition.y;
		setParams(params);
		// The view is attached inside the constructor, so creating an instance shows it;
		// removeViewImmediate is the counterpart that takes it away.
		windowManager.addView(this, params);
	}

	public String getSuspendUrl() {
		return suspendUrl;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 手指按下时，记录必要数据,纵坐标的值都需要减去状态栏高度
				xInView = event.getX();
				yInView = event.getY();
				xDownInScreen = event.getRawX();
				yDownInScreen = event.getRawY() - getStatusBarHeight();

				// FloatPosition holds the finger's screen position with the status bar removed,
				// not the window corner.
				FloatPosition.x = event.getRawX();
				FloatPosition.y = event.getRawY() - getStatusBarHeight();
				break;
			case MotionEvent.ACTION_MOVE:
				FloatPosition.x = event.getRawX();
				FloatPosition.y = event.getRawY() - getStatusBarHeight();
				updateViewPosition();
				break;
			case MotionEvent.ACTION_UP:

				// 手指抬起时的位置与按下时相差不足8像素，则视为触发了单击事件。
				if (Math.abs(xDownInScreen - FloatPosition.x) < 8 && Math.abs(yDownInScreen - FloatPosition.y) < 8) {
					if (!TextUtils.isEmpty(getSuspendUrl())) {
						Bundle bundle = new Bundle();
						// intent_flag names the extra under which the URL is stored, and the title
						// is left empty.
						bundle.putString("intent_flag", "canps_query");
						bundle.putString("title", "");
						bundle.putString("canps_query", getSuspendUrl());
						Intent intent = new Intent(mContext, WebViewActivity.class);
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
				}

				//移动停靠左右两边
				if (FloatPosition.x > (xScreen / 2)) {
					FloatPosition.x = xScreen;
				} else {
					FloatPosition.x = 0;
				}

				updateViewPosition();
				break;
			default:
				break;
		}

		// Always returning true keeps the whole gesture, from down through move to up, with this
		// view.
		return true;
	}

	public void removeViewImmediate() {
		if (windowManager != null) {
			windowManager.removeViewImmediate(this);
		}
	}

	public void setCloseClickListener(final CloseClickListener closeClickListener) {
		this.closeClickListener = closeClickListener;
		// Replaces the default close handler set in initView. With a listener only onClose runs,
		// otherwise the content is hidden; neither branch sets closeView, so showView(true) can
		// show it again.
		if (image_close != null)
			image_close.setOnClickListener(new SingleClickListener() {
				@Override
				protected void onSingleClick(View view) {
					if (null != closeClickListener)
						closeClickListener.onClose();
					else
						viewLayout.setVisibility(GONE);

				}
			});
	}

	public void setParams(WindowManager.LayoutParams params) {
		this.mParams = params;
	}

	/**
	 * 设置悬浮窗图片
	 *
	 * @param suspendImgUrl
	 */
	public void setSuspendImgUrl(String suspendImgUrl) {
		if (image_red != null) {
			Glide.with(mContext).load(suspendImgUrl).into(image_red);
		}
	}

	/**
	 * 设置点击悬浮窗时打开的链接
	 *
	 * @param suspendUrl
	 */
	public void setSuspendUrl(String suspendUrl) {
		this.suspendUrl = suspendUrl;
	}

	/**
	 * Shows the content only when flag is true and closeView has not been set by the default close
	 * button.
	 */
	public void showView(boolean flag) {
		if (viewLayout != null)
			viewLayout.setVisibility(flag && !closeView ? VISIBLE : GONE);
	}

	public void updateViewPosition() {
		// The window corner is the finger position minus the offset recorded on ACTION_DOWN.
		// mParams is set in initView, before any touch can arrive.
		mParams.x = (int) (FloatPosition.x - xInView);
		mParams.y = (int) (FloatPosition.y - yInView);
		windowManager.updateViewLayout(this, mParams);
	}

	public interface CloseClickListener {
		void onClose();
	}
}
