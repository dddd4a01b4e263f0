/*
 * Shows a CommonSelectView as a popup at the bottom of a parent view, listing SelectItem choices.
 * The Builder collects the context and item list, build creates the popup and its view, and show
 * binds a selection callback before displaying it.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.albeza.albeza_v2.bean.SelectItem;
import com.albeza.albeza_v2.ui.view.CommonSelectView;

import java.util.ArrayList;
import java.util.List;

public final class SelectPopup {

    private Context context;

    private CommonSelectView popupView = null;
    private List<SelectItem> items;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Both arguments are required and throw IllegalStateException when null. The view is reused
     * across calls with its data and listener reset each time, so only the latest callback
     * receives selections.
     */
    public void show(View parentView, OnItemSelectedListener resultCallBack) {
        if (parentView == null) {
            throw new IllegalStateException("===targetView is null,you can must implement.===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("===resultCallBack is null,you can must implement.===");
        }

        if (popupView == null) {
            popupView = new CommonSelectView(context);
        }
        // A null item list shows an empty list instead of failing.
        popupView.setDatas(items == null ? new ArrayList<>() : items);
        popupView.setDataSelectedListener(item -> resultCallBack.onSelected(item));
        popupView.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

    }

    private SelectPopup(Builder builder) {
        context = builder.context;
        items = builder.items;
        popupView = new CommonSelectView(context);
    }

    public static class Builder {
        private Context context;
        private List<SelectItem> items;

        public Builder(Context context) {
            this.context = context;
        }

        public SelectPopup build() {
            SelectPopup popup = new SelectPopup(this);
            return popup;
        }

        public Builder setItems(List<SelectItem> subTypeArray) {
            this.items = subTypeArray;
            return this;
        }
    }

    public interface OnItemSelectedListener {
        void onSelected(SelectItem item);
    }
}
