/*
 * Builds a title bar from XML attributes: a back button, a centre title and up to two right-hand
 * buttons, each a TextView that can carry an icon. The three-argument constructor reads the
 * attributes and inflates the bar into itself. It then applies them through setTextView, which
 * also routes all three buttons' clicks to onClick. onClick dispatches by view id to the matching
 * listener interface. The back button finishes the hosting activity when no left listener is set.
 * The public setters change text, visibility, icons and colours after construction.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.albeza_v2_sqb.R;

/**
 * 自定义titleBar
 *
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private TextView tv_back, tv_title, tv_right, tv_rightSecond;
    private RelativeLayout rl_title_bg;
    private LeftBtnOnClickListener leftOnClickListener;
    private RightBtnOnClickListener rightOnClickListener;
    private RightSecondBtnOnClickListener rightSecondOnClickListener;
    private String leftTitle,centreTitle,rightTitle;
    private Drawable left_drawable, right_drawable, right_secondDrawable;
    /**
     * Default visibility when the attribute is absent: showLeft true, showRight and
     * shorRightSecond false.
     */
    private boolean showRight, showLeft, shorRightSecond;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // Attributes are read by index, so the order in R.styleable.TitleBar must
        // match the table below.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TitleBar);
        // 属性下标: 0 centreTitle, 1 leftDrawable, 2 leftTitle, 3 rightDrawable,
        // 4 rightSecondDrawable, 5 rightTitle, 6 showLeft, 7 showRight, 8 showRightSecond
        centreTitle = mTypedArray
                .getString(0);
        leftTitle = mTypedArray
                .getString(2);
        rightTitle= mTypedArray
                .getString(5);
        showRight = mTypedArray.getBoolean(
                7, false);
        showLeft = mTypedArray.getBoolean(
                6, true);
        shorRightSecond = mTypedArray.getBoolean(
                8, false);
        // The back icon falls back to a built-in resource, so left_drawable is non-null after
        // construction unless that lookup throws.
        int leftDrawableId = mTypedArray.getResourceId(
                1,
                R.drawable.lib_view_back_select_bg);
        left_drawable = context.getResources().getDrawable(leftDrawableId);
        
        // -1 means the attribute is absent. The drawable then stays null and setTextView leaves
        // the button without an icon.
        int rightDrawableId = mTypedArray.getResourceId(
                3, -1);
        if (rightDrawableId != -1) {
            right_drawable = context.getResources().getDrawable(
                    rightDrawableId);
        }

        int rightSecondDrawableId = mTypedArray.getResourceId(
                4, -1);
        if (rightSecondDrawableId != -1) {
            right_secondDrawable = context.getResources().getDrawable(
                    rightSecondDrawableId);
        }
        
        // attachToRoot is true, so the layout's views become children of this bar and the lookups
        // below find them there.
        View view = LayoutInflater.from(context).inflate(R.layout.view_titlebar, this,true);
        this.tv_back = (TextView) view.findViewById(R.id.tv_back);
        this.rl_title_bg = (RelativeLayout) view.findViewById(R.id.rl_title_bg);
        this.tv_title = (TextView) view.findViewById(R.id.tv_title);
        this.tv_right = (TextView) view.findViewById(R.id.tv_right);
        this.tv_rightSecond = (TextView) view.findViewById(R.id.tv_right_second);
        setTextView();
        // Recycled only once every attribute has been read, because the typed array must not be
        // used afterwards.
        mTypedArray.recycle();
    }

    private void setTextView() {
        this.tv_back.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        // Without a leftTitle attribute, the back button reads 返回.
        if (leftTitle != null)
            this.tv_back.setText(leftTitle);
        else
            this.tv_back.setText("返回");
        if (left_drawable != null) {
            // setCompoundDrawables draws a drawable within the bounds already set on it, so its
            // bounds are first set to its minimum width and height; a drawable with empty bounds
            // would not appear.
            left_drawable.setBounds(0, 0, left_drawable.getMinimumWidth(),
                    left_drawable.getMinimumHeight());
            this.tv_back.setCompoundDrawables(left_drawable, null, null, null);
        }
        // With no centreTitle attribute, the title keeps whatever text the layout gives it.
        if (centreTitle!= null)
            this.tv_title.setText(centreTitle);

        this.tv_right.setVisibility(showRight ? View.VISIBLE : View.GONE);
        if (rightTitle != null)
            this.tv_right.setText(rightTitle);
        if (right_drawable != null) {
            right_drawable.setBounds(0, 0, right_drawable.getMinimumWidth(),
                    right_drawable.getMinimumHeight());
            this.tv_right
                    .setCompoundDrawables(null, null, right_drawable, null);
        }

        this.tv_rightSecond
                .setVisibility(shorRightSecond ? View.VISIBLE : View.GONE);
        if (right_secondDrawable != null) {
            right_secondDrawable.setBounds(0, 0,
                    right_secondDrawable.getMinimumWidth(),
                    right_secondDrawable.getMinimumHeight());
            this.tv_rightSecond.setCompoundDrawables(null, null,
                    right_secondDrawable, null);
        }

        // All three buttons share this bar as their click handler, and onClick tells them apart by
        // id.
        this.tv_back.setOnClickListener(this);
        this.tv_right.setOnClickListener(this);
        this.tv_rightSecond.setOnClickListener(this);
    }
    
    public TextView getTv_title() {
		return tv_title;
	}

	public String getRightText(){
        // Returns the right button's current text, including text set later through
        // setRightTextView.
        return this.tv_right.getText().toString();
    }

    public TextView getRightTextView(){
        return this.tv_right;
    }
    /**
     * 左边view文字
     * @param tv
     */
    public void setLeftTextView(CharSequence tv){
        this.tv_back.setText(tv);
    }
    
    /**
     * 右边view文字
     * @param tv
     */
    public void setRightTextView(CharSequence tv){
        this.tv_right.setText(tv);
    }

    /**
     * 隐藏或显示右边view
     * @param status
     */
    public void setShowRight(int status){
        // status is a View visibility constant such as View.VISIBLE or View.GONE, passed through
        // unchanged.
        this.tv_right.setVisibility(status);
    }
    
    /**
     * 设置右边view显示的图片
     * @param resourceId
     */
    public void setRightResource(int resourceId){
        // Replaces any right-side icon on the right button, with bounds set the same way as in
        // setTextView.
        Drawable drawable= mContext.getResources().getDrawable(resourceId);  
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
        this.tv_right.setCompoundDrawables(null, null, drawable, null);  
    }

    public void setRightBackgroundResource(int resId){
        this.tv_right.setBackgroundResource(resId);
    }

    public void setRightTextColor(int colorid){
        // colorid is a colour resource id that is resolved here, not a colour value.
        this.tv_right.setTextColor(getResources().getColor(colorid));
    }

    /**
     * 隐藏或现实左边view
     * @param status
     */
    public void setShowLeft(int status){
        this.tv_back.setVisibility(status);
    }
    /**
     * 设置标题
     * @param tv
     */
    public void setTiteTextView(CharSequence tv){
        this.tv_title.setText(tv);
    }

    /**
     * 设置标题颜色
     * @param colorid
     */
    public void setTiteTextViewColor(int colorid){
        // Like setRightTextColor, this takes a colour resource id rather than an ARGB value.
        this.tv_title.setTextColor(getResources().getColor(colorid));
    }


    /**
     * 设置back监听器
     * @param listener
     */
    public void setLeftOnClickListener(LeftBtnOnClickListener listener){
        leftOnClickListener = listener;
    }
    /**
     * 设置右边监听器
     * @param listener
     */
    public void setRightOnClickListener(RightBtnOnClickListener listener){
        rightOnClickListener = listener;
    }

    /**
     * 设置右边第二个按钮监听器
     * @param listener
     */
    public void setRightSecondOnClickListener(RightSecondBtnOnClickListener listener){
        rightSecondOnClickListener = listener;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back){
            // With no left listener, mContext must be an Activity, because it is cast for
            // finishActivity. Setting a listener replaces that default finishing behaviour.
            if (leftOnClickListener == null)
                ActivityUtils.finishActivity((Activity) mContext);
            else
                leftOnClickListener.onLeftClick(view);
        } else if (view.getId() == R.id.tv_right){
            // The right-hand buttons do nothing on click while their listener is unset.
            if (rightOnClickListener != null)
                rightOnClickListener.onRightClick(view);
        } else if (view.getId() == R.id.tv_right_second){
            if (rightSecondOnClickListener != null)
                rightSecondOnClickListener.onRightSecondClick(view);
        }
    }

    /**
     * 设置titleBar的背景色
     * @param resId
     */
    public void setTitleBg(int resId){
        if(null != this.rl_title_bg){
            // resId is a colour resource id applied as a solid background colour, not a drawable.
            // The null check makes the call a no-op when the layout lacks this view.
            this.rl_title_bg.setBackgroundColor(getResources().getColor(resId));
        }
    }



    // ----------接口-------------------------------------------
    public  interface LeftBtnOnClickListener{
        public void onLeftClick(View v);
    }

    public  interface RightBtnOnClickListener{
        public void onRightClick(View v);
    }

    public interface RightSecondBtnOnClickListener {
        public void onRightSecondClick(View v);
    }
}
