/*
 * Shows a list of strings as checkboxes and records which adapter positions are checked in a map,
 * so check states survive view recycling as rows scroll.
 */
package com.albeza.albeza_v2.adapter.vlayout;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.albeza.common.lib._recadapter.RecyclerViewHolder;
import com.albeza.albeza_v2_sqb.R;

import java.util.HashMap;
import java.util.Map;

public class CheckableAdapter extends VLayoutBaseAdapter<String> {

    /**
     * A position is checked exactly when it is a key here; the stored value is always true and is
     * never read.
     */
    private Map<Integer, Boolean> checkedPositions = new HashMap<>();

    public CheckableAdapter(@NonNull Context mContext, @NonNull LayoutHelper layoutHelper) {
        super(mContext, layoutHelper);
    }

    @Override
    public int getFixedCount() {
        // Zero means no cap, so every item is shown.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.view_templet_product_checkbox;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, String item, final int position, int viewType) {
        CheckBox cb_defalt_check = holder.getView(R.id.cb_defalut_check);
        cb_defalt_check.setText(item);
        // The old listener is removed before the state is restored, otherwise setChecked on a
        // recycled checkbox would fire it and add or remove the previous row's position.
        cb_defalt_check.setOnCheckedChangeListener(null);
        if (checkedPositions.containsKey(position)) {
            cb_defalt_check.setChecked(true);
        } else {
            cb_defalt_check.setChecked(false);
        }
        // The listener captures this bind's position, and the containsKey checks make repeated
        // events with the same state leave the map unchanged.
        cb_defalt_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!checkedPositions.containsKey(position)) {
                        checkedPositions.put(position, true);
                    }
                } else {
                    if (checkedPositions.containsKey(position)) {
                        checkedPositions.remove(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
