/*
 * A RelativeLayout that inflates a fixed layout holding a left label, a right value and an
 * optional extra text beside the right value, and fills them from XML attributes. The constructor
 * reads every attribute into fields first. It then inflates the layout, looks up the three
 * TextViews and calls setViewContent to push the fields onto them, so the fields only describe the
 * initial state. After construction the public setters and getters work on the TextViews directly.
 * Colour setters take colour resource ids, while the XML colours arrive as resolved colour values.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.albeza.common.lib.R;

public class LeftRightText extends RelativeLayout {

    private String leftText;
    private String rightText;
    private int rightTextColor;
    private int leftTextColor;
    private float rightTextSize;
    /**
     * Fallback right text size used when right_text_size is absent; setTextSize treats it as sp.
     */
    private final float defaultRtSize = 15;
    private String rightTextHint;
    private int rightTextHintColor;
    private int backgroundColor;
    private boolean toRight;
    private boolean singleLine = false;

    private TextView tv_left, tv_right, tv_rightLeft;
    private View view;

    public LeftRightText(Context context) {
        this(context, null);
    }

    public LeftRightText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LeftRightText);
        leftText = ta.getString(R.styleable.LeftRightText_left_Text);
        rightText = ta.getString(R.styleable.LeftRightText_right_Text);
        rightTextSize = ta.getFloat(R.styleable.LeftRightText_right_text_size, defaultRtSize);
        rightTextColor = ta.getColor(R.styleable.LeftRightText_lrtRightColor, getResources().getColor(R.color.lrt_textColor));
        leftTextColor = ta.getColor(R.styleable.LeftRightText_lrtLeftColor, getResources().getColor(R.color.lrt_textColor));
        // These two later reads decide the colours kept: without the attribute, the right text
        // falls back to right_text_color and the left to left_text_color.
        rightTextColor = ta.getColor(R.styleable.LeftRightText_lrtRightColor, getResources().getColor(R.color.right_text_color));
        leftTextColor = ta.getColor(R.styleable.LeftRightText_lrtLeftColor, getResources().getColor(R.color.left_text_color));
        backgroundColor = ta.getColor(R.styleable.LeftRightText_background_Color, getResources().getColor(R.color.white));
        rightTextHint = ta.getString(R.styleable.LeftRightText_lrtRightTextHint);
        rightTextHintColor = ta.getColor(R.styleable.LeftRightText_lrtRightTextHintColor, getResources().getColor(R.color.lrt_grey));
        // Defaults to true, so the right text is right-aligned unless to_right is set to false.
        toRight = ta.getBoolean(R.styleable.LeftRightText_to_right, true);
        singleLine = ta.getBoolean(R.styleable.LeftRightText_singleLine, false);
        // Inflating with attachToRoot true returns this layout itself, so the background set in
        // setViewContent covers the whole control.
        view = LayoutInflater.from(context).inflate(R.layout.view_left_right_text, this, true);
        tv_left = (TextView) view.findViewById(R.id.tv_left);
        tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_rightLeft = (TextView) view.findViewById(R.id.tv_right_left);
        setViewContent();
        ta.recycle();
    }

    private void setViewContent() {
        if (tv_left != null) {
            tv_left.setText(leftText);
        }
        if (tv_right != null) {
            tv_right.setText(rightText);
            tv_right.setHint(rightTextHint);
        }
        // A hint colour equal to -1 is skipped, leaving the TextView's own hint colour.
        if (-1 != rightTextHintColor) {
            tv_right.setHintTextColor(rightTextHintColor);
        }
        tv_left.setTextColor(leftTextColor);
        tv_right.setTextColor(rightTextColor);
        tv_right.setTextSize(rightTextSize);
        view.setBackgroundColor(backgroundColor);
        tv_right.setSingleLine(singleLine);
        // NO_GRAVITY lets the TextView's default placement apply when to_right is false.
        tv_right.setGravity(toRight ? Gravity.RIGHT : Gravity.NO_GRAVITY);
    }

    public String getLeftText() {
        return tv_left.getText().toString();
    }

    public TextView getRTextView() {
        return tv_right;
    }

    /**
     * Trims surrounding whitespace, unlike getRightText, which returns the text as shown; for
     * example " 12 " gives "12" here and " 12 " there.
     */
    public String getRighText() {
        return tv_right.getText().toString().trim();
    }

    /**
     * Returns the same TextView as getRTextView.
     */
    public TextView getRighTextView() {
        return tv_right;
    }

    public String getRightText() {
        return tv_right.getText().toString();
    }

    public void setLeftText(CharSequence leftText) {
        tv_left.setText(leftText);
    }

    /**
     * Expects a colour resource id, not a colour value; it is resolved through the resources
     * before being applied.
     */
    public void setLeftTextColor(int leftTextColor) {
        tv_left.setTextColor(getResources().getColor(leftTextColor));
    }

    /**
     * Only ever makes the extra text visible; nothing in this class hides it again.
     */
    public void setRightLeftText(String rightLeft) {
        if (tv_rightLeft != null) {
            tv_rightLeft.setVisibility(View.VISIBLE);
            tv_rightLeft.setText(rightLeft);
        }
    }

    /**
     * Null or empty input clears the right text to "".
     */
    public void setRightText(CharSequence rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            tv_right.setText(rightText);
        } else {
            tv_right.setText("");
        }
    }

    public void setRightTextClick(@NonNull View.OnClickListener onClickListener) {
        if (tv_right != null) {
            tv_right.setOnClickListener(onClickListener);
        }
    }

    public void setRightTextColor(CharSequence text, int rightTextColor) {
        tv_right.setText(text);
        tv_right.setTextColor(getResources().getColor(rightTextColor));
    }

    public void setRightTextColor(int rightTextColor) {
        tv_right.setTextColor(getResources().getColor(rightTextColor));
    }

    public void setRightTextHint(String rightTextHint) {
        tv_right.setHint(rightTextHint);
    }

    public void setRightTextHintColor(int rightTextHintColor) {
        tv_right.setHintTextColor(getResources().getColor(rightTextHintColor));
    }

    /**
     * The int is applied as an sp size, like the right_text_size attribute.
     */
    public void setRightTextSize(int rightTextSize) {
        if (tv_right != null) {
            tv_right.setTextSize(rightTextSize);
        }
    }

}
