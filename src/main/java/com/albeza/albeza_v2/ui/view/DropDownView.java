/*
 * Stacks a header view above a hidden ListView. expandDropDown fills the list with the given
 * adapter and click listener and shows it, and collapseDropDown hides it again.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 下拉筛选：头部视图在上，选项列表在头部下方展开
 */
public class DropDownView extends LinearLayout {
    private final ListView optionList;

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        optionList = new ListView(context);
        optionList.setVisibility(GONE);
        // The list is added first, so setHeaderView's insert at index 0 places the header above
        // it.
        addView(optionList);
    }

    public void setHeaderView(View headerView) {
        addView(headerView, 0);
    }

    public void expandDropDown(ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        optionList.setAdapter(adapter);
        optionList.setOnItemClickListener(listener);
        optionList.setVisibility(VISIBLE);
    }

    public void collapseDropDown() {
        // Only hides the list; the adapter and listener stay until the next expand replaces them.
        optionList.setVisibility(GONE);
    }
}
