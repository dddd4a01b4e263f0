/*
 * Shows a list of notice entries as a swipeable pager inside a full-width dialog, with one small
 * radio dot per entry kept in step with the current page. The constructor inflates the layout and
 * finds the views. onCreate then sizes the window, builds the dots and the adapter, and wires the
 * listeners, in that order. Swiping a page checks the matching dot and reports the list and index
 * to an optional page listener, while checking a dot moves the pager. Back and outside touches are
 * disabled, so the close icon is the way out, and it notifies an optional close listener before
 * dismissing.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.albeza_v2.adapter.NoticeBannerAdapter;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页公告弹框
 */

public class PublicImageDialog extends Dialog implements View.OnClickListener {

    // 上下文
    private Context mContext;
    // 子视图
    protected View view;
    // 控件
    private ImageView iv_close;
    private CustomViewPager viewPager;
    private RadioGroup radioGroup;
    private View.OnClickListener onCloseListener;// 关闭的监听
    /**
     * Optional; when null, page changes are simply not reported to the caller.
     */
    private OnImagePageChangeListener onImagePageChangeListener;

    /**
     * Created anew on every initData call and given the whole list through setBanners.
     */
    private NoticeBannerAdapter homeMsgAdapter;
    // 数据源
    private List<NoticeInfo.DataBean> contentList;

    /**
     * The list is kept as passed and must be non-null by the time onCreate runs, because initData
     * iterates over it.
     */
    public PublicImageDialog(Context context, List<NoticeInfo.DataBean> contentList){
        super(context, R.style.dialog_custom_style);
        this.mContext = context;
        this.contentList = contentList;
        // 子布局
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_public_image_content, null);
        // 获取控件
        this.iv_close = (ImageView) view.findViewById(R.id.iv_close);
        this.viewPager = (CustomViewPager) view.findViewById(R.id.viewPager);
        this.radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
    }

    // 初始化数据
    private void initData() {
        homeMsgAdapter = new NoticeBannerAdapter(mContext);
        // Cleared first so the group holds exactly one dot per list entry, in list order.
        radioGroup.removeAllViews();
        for (int i = 0; i < contentList.size(); i++) {
            RadioButton radio = new RadioButton(getContext());
            radio.setBackground(mContext.getResources().getDrawable(R.drawable.public_image_dialog_selector));
            radio.setButtonDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
            // Each dot's id equals its page index, because the check listener passes the checked
            // id straight to setCurrentItem, so the two must stay equal.
            radio.setId(i);
            // Each dot is a 9dp square with 5dp of margin on its left and right.
            radio.setHeight(DensityUtils.dp2px(9.0F));
            radio.setWidth(DensityUtils.dp2px(9.0F));
            RadioGroup.LayoutParams layout = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layout.setMargins(DensityUtils.dp2px(5.0F), 0, DensityUtils.dp2px(5.0F), 0);
            radio.setLayoutParams(layout);
            radioGroup.addView(radio);
        }
        // The first dot is checked before the check listener is attached, so this does not call
        // setCurrentItem on a pager that has no adapter yet.
        radioGroup.check(0);
        homeMsgAdapter.setBanners(contentList);
        viewPager.setAdapter(homeMsgAdapter);
    }

    // 初始化
    private void initDialogSetting(){

        // Neither the back key nor a touch outside closes the dialog; within this class only the
        // close icon calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        DisplayMetrics metric = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metric);
        //获得屏幕宽(宽即横向，下方宽同)
        int width = metric.widthPixels;
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = width;
        // 470/375 rounded half-up to two decimals is 1.25, so the height is 1.25 times the screen
        // width. For example, a 1080 px wide screen gives a 1080 × 1350 px window.
        BigDecimal float_height = new BigDecimal(470).divide(new BigDecimal(375),2, BigDecimal.ROUND_HALF_UP);
        // intValue truncates any fractional pixel.
        p.height = new Double((float_height.doubleValue()) * width).intValue();
        getWindow().setAttributes(p);
    }

    private void setListener(){
        iv_close.setOnClickListener(this);
        // viewpager滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int pageIndex) {

            }

            @Override
            public void onPageScrolled(int pageIndex, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                ((RadioButton) radioGroup.getChildAt(pageIndex)).setChecked(true);
                if (onImagePageChangeListener != null) {
                    onImagePageChangeListener.onImagePageChangeListener(contentList, pageIndex);
                }
            }
        });
        // 点击切换监听
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            viewPager.setCurrentItem(i);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // The close listener runs before dismiss, while the dialog is still showing.
            if (onCloseListener != null) {
                onCloseListener.onClick(v);
            }
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // The window is sized after setContentView. Listeners are attached last, so the initial
        // check(0) in initData does not reach the pager.
        initDialogSetting();
        initData();
        setListener();
    }

    /** 设置关闭按钮点击监听 */
    public void setOnCloseListener(View.OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setOnImagePageChangeListener(OnImagePageChangeListener onImagePageChangeListener) {
        this.onImagePageChangeListener = onImagePageChangeListener;
    }

    public interface OnImagePageChangeListener {
        void onImagePageChangeListener(List<NoticeInfo.DataBean> contentInfo, int pageIndex);
    }
}
