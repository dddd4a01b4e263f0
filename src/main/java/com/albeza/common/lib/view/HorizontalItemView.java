/*
 * Builds a row with a left icon, a left label, a right value text and a right icon, configured
 * from HorizontalItemView XML attributes. The constructor reads the attributes into fields,
 * inflates the layout into this view, looks up the child views and then calls setViewContent to
 * push the fields onto them; the TypedArray is recycled only after that. After construction the
 * public setters act on the child views directly and never write back to the fields.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.common.lib.R;
import com.albeza.common.lib.utils.SpanUtils;

import com.albeza.common.lib.utils.ScreenUtils;

public class HorizontalItemView extends RelativeLayout implements View.OnClickListener {

	private String leftText;
	private String rightText;
	private String rightTextHint;
	private String hintText;

	private Drawable right_drawable;
	private Drawable left_drawable;
	private boolean showLeftDraw;
	private boolean showRightDraw;
	private boolean showLeftText;
	private boolean showRightText;
	private float   leftTextSize;
    private float   rightTextSize;
	private int		leftTextColor;
	private int		rightTextColor;
	private int		rightTextHintColor;
	private int		hintTextColor;

	private Context mContext;
	private TextView iconRight;
	private TextView iconLeft;
	private TextView rightTv;
	private RedTipTextView leftTv;
	private LinearLayout rl_itemview;
	private View view;

	public HorizontalItemView(Context context) {
		this(context, null);
	}

	public HorizontalItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalItemView);
		leftText = typedArray.getString(R.styleable.HorizontalItemView_leftText);
		rightText = typedArray.getString(R.styleable.HorizontalItemView_rightText);
		rightTextHint = typedArray.getString(R.styleable.HorizontalItemView_rightHintText);
		hintText = typedArray.getString(R.styleable.HorizontalItemView_hivHintText);
		showLeftDraw = typedArray.getBoolean(R.styleable.HorizontalItemView_showLeftDraw, true);
		showRightDraw = typedArray.getBoolean(R.styleable.HorizontalItemView_showRightDraw, true);
		showLeftText = typedArray.getBoolean(R.styleable.HorizontalItemView_showLeftText, true);
		showRightText = typedArray.getBoolean(R.styleable.HorizontalItemView_showRightText, true);
        // getDimensionPixelSize already returns pixels, so both sizes are later applied with
        // COMPLEX_UNIT_PX; the fallback is 15 passed through ScreenUtils.toPx.
        leftTextSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalItemView_leftTextSize, ScreenUtils.toPx(mContext, 15.0F));
        rightTextSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalItemView_rightTextSize, ScreenUtils.toPx(mContext, 15.0F));
        leftTextColor = typedArray.getColor(R.styleable.HorizontalItemView_leftTextColor, getResources().getColor(R.color.unify_text_02));
        rightTextColor = typedArray.getColor(R.styleable.HorizontalItemView_rightTextColor, getResources().getColor(R.color.unify_title_bg));
        rightTextHintColor = typedArray.getColor(R.styleable.HorizontalItemView_rightHintTextColor, getResources().getColor(R.color.unify_text_01));
        hintTextColor = typedArray.getColor(R.styleable.HorizontalItemView_hivHintTextColor, getResources().getColor(R.color.unify_text_color5));

		// With no iconRight attribute the right icon falls back to R.drawable.arrow, so it is never
		// null here unless the resource lookup itself fails.
		int right_res_id = typedArray.getResourceId(R.styleable.HorizontalItemView_iconRight, R.drawable.arrow);
		right_drawable = context.getResources().getDrawable(right_res_id);

		// -1 marks an absent iconLeft attribute; left_drawable then stays null, and setViewContent
		// hides the left icon even when showLeftDraw is true.
		int left_res_id = typedArray.getResourceId(R.styleable.HorizontalItemView_iconLeft, -1);
		if (left_res_id != -1) {
			left_drawable = context.getResources().getDrawable(left_res_id);
		}
		view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_itemview, this, true);
		leftTv = (RedTipTextView) view.findViewById(R.id.tv_hiv_leftText);
		rightTv = (TextView) view.findViewById(R.id.tv_hiv_rightText);
		iconLeft = (TextView) view.findViewById(R.id.tv_hiv_iconLeft);
		iconRight = (TextView) view.findViewById(R.id.tv_hiv_iconRight);
		rl_itemview = (LinearLayout) view.findViewById(R.id.rl_itemview);

		setViewContent();
		typedArray.recycle();
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 当value为空时，显示hint
	 */
	private void setViewContent() {
		// These flags only set the first visibility; a missing left drawable later forces the left
		// icon to GONE whatever showLeftDraw says.
		leftTv.setVisibility(showLeftText ? VISIBLE : GONE);
		rightTv.setVisibility(showRightText ? VISIBLE : GONE);
		iconLeft.setVisibility(showLeftDraw ? VISIBLE : GONE);
		iconRight.setVisibility(showRightDraw ? VISIBLE : GONE);

		if (leftText != null) {
            // A label that starts with '*' is rebuilt as a span, with the asterisk in the
            // eposp_red_2 color followed by the rest of the text, so '*Name' shows a red '*' and
            // then 'Name'.
            if (leftText.startsWith("*") && leftText.indexOf("*") == 0) {
                SpannableStringBuilder builder = SpanUtils.create(mContext, "*")
                        .setForegroundColor(getResources().getColor(R.color.eposp_red_2))
                        .append(leftText.substring(1)).build();
                leftTv.setText(builder);
            } else {
                leftTv.setText(leftText);
            }
		}

		if (right_drawable != null) {
			// setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
			// to its minimum size first; without them the icon would have empty bounds.
			right_drawable.setBounds(0, 0, right_drawable.getMinimumWidth(), right_drawable.getMinimumHeight());
            iconRight.setCompoundDrawables(null, null, right_drawable, null);
		}

		if(left_drawable != null) {
			left_drawable.setBounds(0, 0, left_drawable.getMinimumWidth(), left_drawable.getMinimumHeight());
            iconLeft.setCompoundDrawables(left_drawable, null, null, null);
		} else {
			iconLeft.setVisibility(GONE);
		}
		
		if (!TextUtils.isEmpty(rightText)) {
			rightTv.setText(rightText);
		}
		
		// Hints are applied in order, so a non-empty rightHintText replaces hivHintText, and a
		// null hivHintText leaves the layout's own hint in place.
		if (hintText != null) {
			rightTv.setHint(hintText);
		}
		if (!TextUtils.isEmpty(rightTextHint)) {
			rightTv.setHint(rightTextHint);
		}

		// Each color defaults to a resource color, so these -1 checks skip a color only when its
		// int value is exactly -1.
		if (rightTextColor != -1) {
			rightTv.setTextColor(rightTextColor);
		}
		if (leftTextColor != -1) {
            leftTv.setTextColor(leftTextColor);
        }
        if (hintTextColor != -1) {
            rightTv.setHintTextColor(hintTextColor);
        }

        // This is applied after hintTextColor, and rightHintTextColor also defaults to a resource
        // color, so it normally decides the hint color; hivHintTextColor stays only when this
        // value is -1.
        if (-1 != rightTextHintColor) {
            rightTv.setHintTextColor(rightTextHintColor);
        }
        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

	}

	public String getRightText() {
		// Returns the shown text trimmed, so '  12 ' comes back as '12' and a hint is never
		// returned.
		return rightTv.getText().toString().trim();
	}

	public TextView getRightTv() {
		return rightTv;
	}

	public void setLeftText(String leftContent) {
		leftTv.setText(leftContent);
	}

    /**
     * 设置左边文字控件的可见性
     */
	public void setLeftTextRedTip(int redTip) {
		if (leftTv != null) {
			leftTv.setVisibility(redTip);
		}
	}

	public void setRightBackgroundResource(int rightTextBackId) {
		rightTv.setBackgroundResource(rightTextBackId);
	}
	
	public void setRightResource(int rightId) {
        Drawable drawable = mContext.getResources().getDrawable(rightId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The drawable goes into the left slot of the right text view, not into the right icon
        // view set up in the constructor.
        rightTv.setCompoundDrawables(drawable, null, null, null);
    }

	public void setRightText(String rightContent) {
		if (rightTv != null) {
			rightTv.setText(rightContent);
		}
	}

	public void setRightTextColor(int color) {
		if (rightTv != null) {
			rightTv.setTextColor(color);
		}
	}

	public void setRightTextHint(String rightTextHint){
		rightTv.setHint(rightTextHint);
	}

	public void setRightTextHintColor(int rightTextHintColor){
		// Takes a color resource id and resolves it, unlike setRightTextColor, which expects a
		// color value.
		rightTv.setHintTextColor(getResources().getColor(rightTextHintColor));
	}

	public void setRootBackColor(int color) {
		if (rl_itemview != null) {
			// Also expects a color resource id, not a color value.
			rl_itemview.setBackgroundColor(getResources().getColor(color));
		}
	}

	public void showRightDraw(boolean showRightDraw) {
		// Changes only the icon's visibility; the icon keeps its drawable while hidden.
		iconRight.setVisibility(showRightDraw ? VISIBLE : GONE);
	}

	/**
	 * 设置右边文字的可见性
	 */
	public void showRightText(int isShowRightText) {
		if (rightTv != null) {
			rightTv.setVisibility(isShowRightText);
		}
	}

}
