/*
 * Holds a list of strings for a list whose rows are inflated by the SuperAdapter base class from a
 * layout the caller supplies.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class StringListAdapter extends SuperAdapter<String>{

    public StringListAdapter(Context context, List<String> entities, int layoutId) {
        super(context, entities, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, String s) {

    }
}
