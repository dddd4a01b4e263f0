/*
 * Combines a label, an EditText and an optional clickable text on the right into one row
 * configured by LabelEditText XML attributes. The constructor reads the attributes, inflates the
 * layout into this view and runs setViewContent, which applies them to the children in a fixed
 * order where later steps can override earlier ones. Public methods then read or change the inner
 * EditText directly, and clicks on the right text are forwarded to a RightOnClickListener. Some
 * setters take color resource ids while others take raw color values.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.albeza.common.lib.R;
import com.albeza.common.lib.utils.SpanUtils;

public class LabelEditText extends RelativeLayout implements View.OnClickListener {

    private int rightTextPadding;
    private Context mContext;
    private String isDigits;
    private String label;
    private String hint;
    private String rightBtnText;
    private Boolean isEdit;
    private Boolean isNumber;
    private boolean showRight;
    private int maxLength;
    private boolean toLeftGravity;
    private int inputType;

    private int editTextColor;
    private int hintTextColor;
    private int labelTextColor;
    private int rightTextColor;
    private int lines = 0;

    private EditText editText;
    private TextView labelTv;
    private TextView rightTv;
    private RelativeLayout rl_label_editbg;

    public LabelEditText(Context context) {
        this(context, null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText);
        isDigits = typedArray.getString(R.styleable.LabelEditText_digits);
        label = typedArray.getString(R.styleable.LabelEditText_labelText);
        hint = typedArray.getString(R.styleable.LabelEditText_hintText);
        rightBtnText = typedArray.getString(R.styleable.LabelEditText_rightBtnText);
        isEdit = typedArray.getBoolean(R.styleable.LabelEditText_isEdit, true);
        isNumber = typedArray.getBoolean(R.styleable.LabelEditText_isNumber, false);
        showRight = typedArray.getBoolean(R.styleable.LabelEditText_showRightBtn, false);

        // A value of 0 for maxLength or lines and -1 for inputType mean the attribute is absent,
        // and setViewContent skips that step; rightTextPadding is applied even when it is 0.
        maxLength = typedArray.getInt(R.styleable.LabelEditText_maxLength, 0);
        editTextColor = typedArray.getColor(R.styleable.LabelEditText_editTextColor, getResources().getColor(R.color.unify_text_02));
        hintTextColor = typedArray.getColor(R.styleable.LabelEditText_hintTextColor, getResources().getColor(R.color.unify_text_01));
        labelTextColor = typedArray.getColor(R.styleable.LabelEditText_labelTextColor, getResources().getColor(R.color.unify_text_02));
        rightTextColor = typedArray.getColor(R.styleable.LabelEditText_letRightTextColor, getResources().getColor(R.color.lrt_textColor));
        toLeftGravity = typedArray.getBoolean(R.styleable.LabelEditText_toLeftGravity, false);
        rightTextPadding = typedArray.getInteger(R.styleable.LabelEditText_rightTextPadding, 0);
        lines = typedArray.getInteger(R.styleable.LabelEditText_lines, 0);
        inputType = typedArray.getInteger(R.styleable.LabelEditText_inputType, -1);
        View view = LayoutInflater.from(context).inflate(R.layout.view_label_edittext, this, true);
        labelTv = (TextView) view.findViewById(R.id.tv_let_label);
        editText = (EditText) view.findViewById(R.id.et_input);
        rightTv = (TextView) view.findViewById(R.id.tv_let_right);
        rl_label_editbg = (RelativeLayout) view.findViewById(R.id.rl_label_editbg);
        setViewContent();

        typedArray.recycle();
    }

    private void setViewContent() {
        // isEdit drives the enabled flag and both focusable flags together, so a read-only field
        // can neither take focus nor receive typing.
        editText.setEnabled(isEdit);
        editText.setFocusableInTouchMode(isEdit);
        editText.setFocusable(isEdit);
        rightTv.setVisibility(showRight ? VISIBLE : GONE);
        if (label != null) {
            // A leading '*' becomes a red asterisk span followed by the rest of the label, and
            // getLabel still returns the text with its '*'.
            if (label.startsWith("*") && label.indexOf("*") == 0) {
                SpannableStringBuilder builder = SpanUtils.create(mContext, "*")
                        .setForegroundColor(getResources().getColor(R.color.eposp_red_2))
                        .append(label.substring(1)).build();
                labelTv.setText(builder);
            } else {
                labelTv.setText(label);
            }
        }
        if (rightBtnText != null) {
            rightTv.setText(rightBtnText);
        }
        if (editText != null) {
            // A null hint attribute clears any hint the layout gave the EditText.
            editText.setHint(hint);
        }
        if (editTextColor != -1) {
            editText.setTextColor(editTextColor);
        }
        if (hintTextColor != -1) {
            editText.setHintTextColor(hintTextColor);
        }

        if (labelTextColor != -1) {
            labelTv.setTextColor(labelTextColor);
        }

        if (rightTextColor != -1) {
            rightTv.setTextColor(rightTextColor);
        }

        if (toLeftGravity) {
            editText.setGravity(Gravity.LEFT);
        } else {
            editText.setGravity(Gravity.RIGHT);
        }
        // The padding value is used as raw pixels on the left side, and the other three sides are
        // reset to 0.
        editText.setPadding(rightTextPadding, 0, 0, 0);

        // When both isNumber and inputType are set, the inputType attribute applied at the end of
        // this method wins.
        if (isNumber) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (maxLength != 0) {
            // setFilter installs a single LengthFilter, so maxLength 11 stops input at 11
            // characters and drops any filters set before.
            setFilter(maxLength);
        }

        if (!TextUtils.isEmpty(isDigits)) {
            // The digits string becomes the key listener, so only its characters can be typed;
            // '0123456789', for example, blocks letters.
            setDigits(isDigits);
        }

        // Only the right text view is registered with this listener, which is why onClick checks
        // for tv_let_right.
        rightTv.setOnClickListener(this);

        if (lines != 0) {
            // A value of 1 uses setSingleLine, which also stops wrapping; any other nonzero count
            // gives the field a fixed height of that many lines.
            if (lines == 1) {
                editText.setSingleLine();
            } else {
                editText.setLines(lines);
            }
        }

        if (inputType != -1) {
            editText.setInputType(inputType);
        }

    }

    public void clearText() {
        editText.setText("");
    }

    public String getEditContent() {
        // The result is trimmed, so input of '  abc ' returns 'abc', and an empty field returns an
        // empty string, never the hint.
        return editText.getText().toString().trim();
    }

    public EditText getEditText() {
        return editText;
    }

    public String getLabel() {
        return labelTv.getText().toString();
    }

    public TextView getLabelView() {
        return labelTv;
    }

    public int length() {
        return editText.length();
    }

    @Override
    public void onClick(View v) {         //目前只有右边文字的点击

        if (v.getId() == R.id.tv_let_right) {
            if (rightClickListener != null) {
                rightClickListener.onRightClick(v);
            }
        }

    }

    public void removeTextWatcher(TextWatcher textwatcher) {
        editText.removeTextChangedListener(textwatcher);
    }

    public void setDigits(String inputType) {
        // This replaces the EditText's current key listener; a later input type change may replace
        // it again.
        editText.setKeyListener(DigitsKeyListener.getInstance(inputType));
    }

    public void setEditContent(String msg) {
        editText.setText(msg);
    }

    public void setEditListener(TextWatcher textWatcher) {

        editText.addTextChangedListener(textWatcher);
    }

    /**
     * 修改   编辑框的颜色
     */
    public void setEditTextColor(int color) {
        // Takes a color resource id, while setHintTextColor below takes a color value.
        editText.setTextColor(getResources().getColor(color));
    }

    public void setEditbgColor(@ColorRes int color) {
        rl_label_editbg.setBackgroundColor(getResources().getColor(color));
    }

    public void setEnableEdit(boolean flag) {
        // Unlike isEdit in setViewContent, this changes only the enabled flag and leaves both
        // focusable flags as they were.
        editText.setEnabled(flag);
    }

    public void setFilter(int length) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setHintText(String msg) {
        editText.setHint(msg);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setInputType(int inputType) {
        switch (inputType) {
            // Here TYPE_CLASS_TEXT selects a listener that accepts only digits and 'X' or 'x', so
            // '11010X' can be typed but 'A' is rejected. Its getInputType reports 0x0001, the
            // value of TYPE_CLASS_TEXT, to the keyboard.
            case InputType.TYPE_CLASS_TEXT:                                    //只允许数字和X
                editText.setKeyListener(new NumberKeyListener() {
                    @Override
                    public int getInputType() {
                        return 0x0001;
                    }

                    @Override
                    protected char[] getAcceptedChars() {
                        char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X', 'x'};
                        return numberChars;
                    }
                });
                break;
            case InputType.TYPE_NUMBER_FLAG_DECIMAL:                           //小数类型
                // The decimal flag is combined with TYPE_CLASS_NUMBER because the flag alone
                // carries no input class.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                // Any other value is passed straight to the EditText.
                editText.setInputType(inputType);
                break;
        }
    }

    public void setLabel(String msg) {
        labelTv.setText(msg);

    }

    public void setLabelTextColor(int color) {
        labelTv.setTextColor(getResources().getColor(color));
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        // Overridden so that a focus listener set on this row watches the inner EditText, not the
        // container.
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    private RightOnClickListener rightClickListener;

    public interface RightOnClickListener {
        void onRightClick(View v);
    }

    public void setOnRightClickListener(RightOnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setRightBackDrawable(Drawable backDrawable) {   //设置EditText的背景

        if (editText != null) {
            editText.setBackgroundDrawable(backDrawable);
        }
    }

    public void setRightBtnText(String msg) {//设置右边按钮文字
        rightTv.setText(msg);
    }

    public boolean setSubViewFocus() {
        // Returns whether the EditText actually took focus; the result is false, for example, when
        // isEdit made it unfocusable.
        return editText.requestFocus();

    }

    public void setTransformationMethod(PasswordTransformationMethod transformationMethod) {
        editText.setTransformationMethod(transformationMethod);
    }

    public void showRight(boolean flag) {                //设置是否显示右边按钮
        rightTv.setVisibility(flag ? VISIBLE : GONE);
    }

}
