/*
 * A LinearLayout that inflates a label, an EditText and a right-side unit text, and configures
 * them from LabelEditText XML attributes. The constructor stores the attributes in fields,
 * inflates the layout and finds the three views. It then calls setViewContent, which applies
 * editability, visibility, label styling, hint, gravity, input type, length limit and accepted
 * digits in that order. Afterwards the public methods act on the child views directly and do not
 * update the fields. Some colour setters expect colour resource ids, while setHintTextColor takes
 * a resolved colour value.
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
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.albeza.common.lib.R;
import com.albeza.common.lib.utils.SpanUtils;

public class SuperLabelEditText extends LinearLayout {
    private int labelTextColor;
    private String label;
    private String hint;
    private int hintTextColor;
    private Boolean isEdit;
    private Boolean isNumber;
    private String rightBtnText;
    /**
     * Characters accepted by the EditText, from the digits attribute; null or empty means no
     * restriction is installed.
     */
    private String isDigits;
    private int rightTextPadding;
    private int maxLength;
    private boolean showRight;
    private boolean toLeftGravity;
    private Context mContext;

    private EditText et_content;
    private TextView tv_title, tv_unit;

    public SuperLabelEditText(Context context) {
        this(context, null);
    }

    public SuperLabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperLabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText);
        isDigits = ta.getString(R.styleable.LabelEditText_digits);
        label = ta.getString(R.styleable.LabelEditText_labelText);
        hint = ta.getString(R.styleable.LabelEditText_hintText);
        rightBtnText = ta.getString(R.styleable.LabelEditText_rightBtnText);
        isEdit = ta.getBoolean(R.styleable.LabelEditText_isEdit, true);
        isNumber = ta.getBoolean(R.styleable.LabelEditText_isNumber, false);
        showRight = ta.getBoolean(R.styleable.LabelEditText_showRightBtn, true);
        // 0 stands for no length limit, so no filter is installed.
        maxLength = ta.getInt(R.styleable.LabelEditText_maxLength, 0);
        // -1 marks the hint colour as unset; setViewContent then leaves the EditText's hint colour
        // alone.
        hintTextColor = ta.getColor(R.styleable.LabelEditText_hintTextColor, -1);
        labelTextColor = ta.getColor(R.styleable.LabelEditText_labelTextColor, getResources().getColor(R.color.unify_title_bg));
        toLeftGravity = ta.getBoolean(R.styleable.LabelEditText_toLeftGravity, false);
        rightTextPadding = ta.getInteger(R.styleable.LabelEditText_rightTextPadding, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.view_super_label_edittext, this, true);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        et_content = (EditText) view.findViewById(R.id.et_content);
        tv_unit = (TextView) view.findViewById(R.id.tv_unit);
        setViewContent();
        ta.recycle();
    }

    private void setViewContent() {
        // With isEdit false the field is disabled and cannot take focus, so it only displays
        // content.
        et_content.setEnabled(isEdit);
        et_content.setFocusableInTouchMode(isEdit);
        et_content.setFocusable(isEdit);
        tv_unit.setVisibility(showRight ? VISIBLE : GONE);
        //必填项添加红色小星号
        if (label != null) {
            // A label such as "*Name" becomes a red "*" followed by "Name"; labels without a
            // leading asterisk are shown as given.
            if (label.startsWith("*") && label.indexOf("*") == 0) {
                SpannableStringBuilder ssb = SpanUtils.of(mContext, "*").color(getResources().getColor(R.color.eposp_red_2)).
                        append(label.substring(1)).build();
                tv_title.setText(ssb);
            } else {
                tv_title.setText(label);
            }
        }
        if (rightBtnText != null) {
            tv_unit.setText(rightBtnText);
        }
        if (et_content != null) {
            et_content.setHint(hint);
        }
        if (hintTextColor != -1) {
            et_content.setHintTextColor(hintTextColor);
        }
        if (labelTextColor != -1) {
            tv_title.setTextColor(labelTextColor);
        }
        // Input defaults to right-aligned and vertically centred; toLeftGravity switches it to the
        // left.
        if (toLeftGravity) {
            et_content.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        } else {
            et_content.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
        // isNumber only switches to the number input class; no decimal flag is set here.
        if (isNumber) {
            et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (maxLength != 0) {
            //允许调用此方法时maxLength=0,表达未定义该属性
            setFilter(maxLength);
        }
        // Runs after the input type is set, so the digits key listener is the last input setting
        // the constructor applies.
        if (!TextUtils.isEmpty(isDigits)) {
            setDigits(isDigits);
        }
    }

    public String getEditContent() {
        return et_content.getText().toString().trim();
    }

    public EditText getEditText() {
        return et_content;
    }

    public String getLabel() {
        return tv_title.getText().toString();
    }

    public TextView getLabelView() {
        return tv_title;
    }

    /**
     * Restricts typed characters to those in the given string; for example "0123456789." allows
     * digits and a dot.
     */
    public void setDigits(String isDigits) {
        et_content.setKeyListener(DigitsKeyListener.getInstance(isDigits));
    }

    public void setEditContent(String content) {
        et_content.setText(content);
    }

    public void setEditListener(TextWatcher textWatcher) {
        et_content.addTextChangedListener(textWatcher);
    }

    /**
     * Takes a colour resource id, resolved through the resources.
     */
    public void setEditTextColor(int color) {
        et_content.setTextColor(getResources().getColor(color));
    }

    public void setEditbgColor(@ColorRes int colorid) {
        et_content.setBackgroundColor(getResources().getColor(colorid));
    }

    /**
     * Changes the enabled state only; focusability stays as setViewContent set it from isEdit.
     */
    public void setEnableEdit(boolean isEnable) {
        et_content.setEnabled(isEnable);
    }

    /**
     * Replaces every filter on the EditText with a single length limit; for example 11 caps input
     * at 11 characters.
     */
    public void setFilter(int maxlegth) {
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlegth)});
    }

    /**
     * Takes a resolved colour value, unlike the resource-id colour setters in this class.
     */
    public void setHintTextColor(int hintTextColor) {
        et_content.setHintTextColor(hintTextColor);
    }

    /**
     * Only three input-type constants are handled; any other value leaves the EditText unchanged.
     */
    public void setInputType(int type) {
        switch (type) {
            case InputType.TYPE_CLASS_TEXT:
                // The TYPE_CLASS_TEXT case does not set plain text input. It installs a key
                // listener that accepts only the digits 0 to 9 and X or x, while reporting the
                // text input class to the keyboard.
                et_content.setKeyListener(new NumberKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X', 'x'};
                    }

                    @Override
                    public int getInputType() {
                        return InputType.TYPE_CLASS_TEXT;
                    }
                });
                break;
            case InputType.TYPE_TEXT_VARIATION_PASSWORD:
                // Sets the text input class with the password variation flag.
                et_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            // Number input that also accepts a decimal point.
            case InputType.TYPE_NUMBER_FLAG_DECIMAL:
                et_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
    }

    public void setLabel(String str) {
        tv_title.setText(str);
    }

    public void setLabelTextColor(int color) {
        tv_title.setTextColor(getResources().getColor(color));
    }

    /**
     * The drawable goes on the EditText, the middle input, rather than on the unit text.
     */
    public void setRightBackDrawable(Drawable drawable) {
        if (et_content != null) {
            et_content.setBackgroundDrawable(drawable);
        }
    }

    public void setRightText(String rightText) {
        tv_unit.setText(rightText);
    }

    /**
     * Returns whether the EditText actually took focus; requestFocus gives false when the field
     * was made unfocusable by isEdit being false.
     */
    public boolean setSubViewFocus() {
        boolean isFocouse = et_content.requestFocus();
        return isFocouse;
    }

    /**
     * Same visibility rule as the showRightBtn attribute: false removes the unit text from layout
     * with GONE.
     */
    public void showRight(boolean show) {
        tv_unit.setVisibility(show ? VISIBLE : GONE);
    }

}
