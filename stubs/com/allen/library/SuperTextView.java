// Stand-in for SuperTextView 2.4.2 (com.allen.library), not served here: only the members this app calls
// and the text attributes its layouts give.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_sqb.R;

public class SuperTextView extends RelativeLayout {
    private final LinearLayout row;
    private final ImageView leftIcon;
    private final TextView[] left;
    private final TextView[] center;
    private final TextView[] right;
    private final Paint dividerPaint = new Paint();
    private int dividerLineType = 2;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        row.addView(leftIcon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        left = column(row, Gravity.START, 1);
        center = column(row, Gravity.CENTER_HORIZONTAL, 0);
        right = column(row, Gravity.END, 1);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dividerPaint.setColor(0xFFE8E8E8);
        setWillNotDraw(false);
        setClipToPadding(false);
        // The texts a layout gives, top, middle and bottom of the left, centre and right columns.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        TextView[][] columns = {left, center, right};
        int[][] indexes = {
                {R.styleable.SuperTextView_sLeftTopTextString, R.styleable.SuperTextView_sLeftTextString, R.styleable.SuperTextView_sLeftBottomTextString},
                {R.styleable.SuperTextView_sCenterTopTextString, R.styleable.SuperTextView_sCenterTextString, R.styleable.SuperTextView_sCenterBottomTextString},
                {R.styleable.SuperTextView_sRightTopTextString, R.styleable.SuperTextView_sRightTextString, R.styleable.SuperTextView_sRightBottomTextString}};
        for (int c = 0; c < 3; c++) {
            for (int i = 0; i < 3; i++) {
                if (a.hasValue(indexes[c][i])) {
                    text(columns[c][i], a.getText(indexes[c][i]));
                }
            }
        }
        a.recycle();
    }

    /**
     * The texts take the height they need, centred in the whole row whatever its padding; a row
     * that wraps them keeps a margin round them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pad = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? 0 : dp(8);
        row.setPadding(dp(15), pad, dp(15), pad);
        int sides = getPaddingLeft() + getPaddingRight();
        row.measure(getChildMeasureSpec(widthMeasureSpec, sides, LayoutParams.MATCH_PARENT), MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(resolveSize(row.getMeasuredWidth() + sides, widthMeasureSpec),
                resolveSize(row.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = (getHeight() - row.getMeasuredHeight()) / 2;
        row.layout(getPaddingLeft(), top, getPaddingLeft() + row.getMeasuredWidth(), top + row.getMeasuredHeight());
    }

    private TextView[] column(LinearLayout row, int gravity, float weight) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(gravity | Gravity.CENTER_VERTICAL);
        TextView[] views = new TextView[3];
        for (int i = 0; i < 3; i++) {
            views[i] = new TextView(getContext());
            views[i].setTextSize(i == 1 ? 15 : 13);
            views[i].setTextColor(i == 1 ? 0xFF373737 : 0xFF999999);
            views[i].setVisibility(GONE);
            views[i].setGravity(gravity);
            column.addView(views[i]);
        }
        row.addView(column, new LinearLayout.LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return views;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private SuperTextView text(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        return text(left[0], text);
    }

    public SuperTextView setLeftString(CharSequence text) {
        return text(left[1], text);
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        return text(left[2], text);
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        return text(center[0], text);
    }

    public SuperTextView setCenterString(CharSequence text) {
        return text(center[1], text);
    }

    public SuperTextView setCenterBottomString(CharSequence text) {
        return text(center[2], text);
    }

    public SuperTextView setRightTopString(CharSequence text) {
        return text(right[0], text);
    }

    public SuperTextView setRightString(CharSequence text) {
        return text(right[1], text);
    }

    public SuperTextView setRightBottomString(CharSequence text) {
        return text(right[2], text);
    }

    public SuperTextView setLeftTopTextColor(int color) {
        left[0].setTextColor(color);
        return this;
    }

    public SuperTextView setLeftTextColor(int color) {
        left[1].setTextColor(color);
        return this;
    }

    public SuperTextView setLeftBottomTextColor(int color) {
        left[2].setTextColor(color);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        right[1].setTextColor(color);
        return this;
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        left[1].setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    /** 0 none, 1 top, 2 bottom, 3 both. */
    public SuperTextView setDividerLineType(int type) {
        dividerLineType = type;
        invalidate();
        return this;
    }

    public SuperTextView setLeftTvDrawableRight(Drawable drawable) {
        left[1].setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public SuperTextView setCenterTvDrawableRight(Drawable drawable) {
        center[1].setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public SuperTextView setRightTvDrawableRight(Drawable drawable) {
        right[1].setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClickListener(this));
        return this;
    }

    public SuperTextView setLeftTvClickListener(final OnLeftTvClickListener listener) {
        left[1].setOnClickListener(v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setCenterTvClickListener(final OnCenterTvClickListener listener) {
        center[1].setOnClickListener(v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setRightTvClickListener(final OnRightTvClickListener listener) {
        right[1].setOnClickListener(v -> listener.onClickListener());
        return this;
    }

    public TextView getLeftTopTextView() {
        return left[0];
    }

    public TextView getLeftTextView() {
        return left[1];
    }

    public TextView getLeftBottomTextView() {
        return left[2];
    }

    public TextView getCenterTextView() {
        return center[1];
    }

    public TextView getRightTextView() {
        return right[1];
    }

    public ImageView getLeftIconIV() {
        return leftIcon;
    }

    public String getRightString() {
        return right[1].getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if ((dividerLineType & 1) != 0) canvas.drawRect(0, 0, getWidth(), 1, dividerPaint);
        if ((dividerLineType & 2) != 0) canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), dividerPaint);
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnLeftTvClickListener {
        void onClickListener();
    }

    public interface OnCenterTvClickListener {
        void onClickListener();
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }
}
