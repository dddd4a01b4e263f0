/*
 * Shows a full-screen popup over a translucent dark backdrop that holds a scrolling picker with
 * cancel and confirm buttons. setDatas fills the picker and selects its first entry. Confirm hands
 * the picker's current item to the OnDataSelectedListener and closes, while cancel or a tap on the
 * backdrop layout only closes. Both constructors inflate the layout before wiring clicks, so the
 * views exist when listeners are attached. The one-argument constructor leaves the picker empty
 * until setDatas is called.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.SelectItem;
import com.albeza.albeza_v2_sqb.R;

import me.jessyan.autosize.utils.LogUtils;

import java.util.List;

public class CommonSelectView extends PopupWindow implements View.OnClickListener {
	private ScrollerDataPicker dataPicker;
	private TextView cancel;
	private TextView confirm;
	private View view;
	private List<SelectItem> datas;
	private Context mContext;
	private int tempDataIndex = -1;
	private OnDataSelectedListener listener;
	private View viewLayout;
	private static final int REFRESH_VIEW = 1; // 界面刷新
	/**
	 * ARGB backdrop colour: alpha 0xb2, which is 178 of 255 or about 70% opaque, over black.
	 */
	private int GRAY_LUCENCY_COLOR = 0xb2000000;


	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
		}
	};
	public CommonSelectView(Context context) {
		mContext = context;

		init();
		setWidget();
	}

	public CommonSelectView(Context context, List<SelectItem> datas) {
		mContext = context;
		this.datas = datas;

		init();
		setDatas(datas);
		setWidget();

	}

	/**
	 * Width and height fill the parent so the backdrop covers the screen, and focusable lets the
	 * popup take key events such as back.
	 */
	@SuppressWarnings("deprecation")
	private void init() {
		view = View.inflate(mContext, R.layout.commom_select_view, null);
		setContentView(view);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setBackgroundDrawable(new ColorDrawable(GRAY_LUCENCY_COLOR));
		dataPicker = (ScrollerDataPicker) view.findViewById(R.id.picker);
		cancel = (TextView) view.findViewById(R.id.tv_cancel);
		confirm = (TextView) view.findViewById(R.id.tv_confirm);
		viewLayout = view.findViewById(R.id.layout);
	}

	/**
	 * Any alpha other than exactly 1 adds FLAG_DIM_BEHIND and a value of 1 clears it. For example,
	 * 0.5f half-fades the activity window and 1f restores it.
	 */
	public static void setBackgroundAlpha(Activity context, float bgAlpha) {
		android.view.WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		if (bgAlpha == 1) {
			context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		context.getWindow().setAttributes(lp);
	}

	private void setWidget() {
		cancel.setOnClickListener(this);
		confirm.setOnClickListener(this);
		viewLayout.setOnClickListener(this);
	}

	/**
	 * Calls super only while showing, so a second close does nothing, for example a backdrop tap
	 * arriving after confirm.
	 */
	@Override
	public void dismiss() {
		if (isShowing()) {
			super.dismiss();
		}

	}

	public static interface OnDataSelectedListener {
		public void onSelected(SelectItem item);
	}

	@Override
	public void onClick(View v) {
		// The backdrop layout falls through to the cancel case. Confirm skips the callback when no
		// listener is set or the picker has nothing selected, but it still closes.
		switch (v.getId()) {
		case R.id.layout:
		case R.id.tv_cancel:
			dismiss();
			break;
		case R.id.tv_confirm:
			if (null != listener && dataPicker.getSelectedItem() != null)
				listener.onSelected(dataPicker.getSelectedItem());
			dismiss();
			break;
		default:
			break;
		}
	}

	public void setDataSelectedListener(OnDataSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces the picker data and resets it to index 0. Callers using the one-argument
	 * constructor must call this before showing.
	 */
	public void setDatas(List<SelectItem> datas) {
		dataPicker.setData(datas);
		// 设置监听滑轮的滑动情况
		dataPicker.setDefault(0);
		dataPicker.setOnSelectListener(new ScrollerDataPicker.OnSelectListener() {

			@Override
			public void endSelect(int id, Object text) {
				if (!text.equals("")) {
					// The clamp check runs only when the settled id differs from the previous one.
					// With 5 items, an id of 7 exceeds the size and snaps the picker back to index
					// 4, the last entry.
					if (tempDataIndex != id) {
						LogUtils.d("endselect");
						int fakeId = Integer.valueOf(dataPicker.getListSize());
						if (id > fakeId) {
							dataPicker.setDefault(fakeId -1);
						}
					}
					// Remembers the settled id for the next comparison, but only for non-empty
					// text.
					tempDataIndex = id;
					Message message = new Message();
					message.what = REFRESH_VIEW;
					handler.sendMessage(message);
				}
			}

			@Override
			public void selecting(int id, Object text) {
			}
		});

	}
}
