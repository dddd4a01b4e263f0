/*
 * Vertical list RecyclerView that sets its own layout manager and the default item animator. It
 * adds a list divider only when the crvShowDivider attribute is true.
 */
package com.albeza.common.lib._recadapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.common.lib.R;
import com.albeza.common.lib._recadapter.decoration.ListDividerDecoration;

public class CommonLinerRecyclerView extends RecyclerView {
    /**
     * The true initializer is always overwritten in the three-argument constructor, where a
     * missing attribute reads as false.
     */
    private Boolean showDivider = true;

    public CommonLinerRecyclerView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        // Fixed size tells RecyclerView that adapter changes do not alter this view's own size, so
        // it can skip re-measuring itself.
        setHasFixedSize(true);
        setLayoutManager(new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        setItemAnimator(new DefaultItemAnimator());
        if (showDivider) addItemDecoration(new ListDividerDecoration(context, RecyclerView.VERTICAL));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * @param context  上下文
     * @param attrs    参数集
     */
    public CommonLinerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so on every creation path the attribute is read and
     * initView runs exactly once.
     */
    public CommonLinerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonLinerRecyclerView);
        showDivider = typedArray.getBoolean(R.styleable.CommonLinerRecyclerView_crvShowDivider, false);

        initView(context);
    }
}
