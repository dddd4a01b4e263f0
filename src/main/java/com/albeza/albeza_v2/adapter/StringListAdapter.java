package com.albeza.albeza_v2.adapter;

import android.content.Context;

import java.util.List;

import lib.base.adapter.BaseListAdapter;
import lib.base.adapter.BaseViewHolder;

/**
 * Binds nothing to its rows, so the layout shows only its static content.
 */
public class StringListAdapter extends BaseListAdapter<String>{

    public StringListAdapter(Context context, List<String> entities, int layoutId) {
        super(context, entities, layoutId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, int itemViewType, int position, String s) {

    }
}
