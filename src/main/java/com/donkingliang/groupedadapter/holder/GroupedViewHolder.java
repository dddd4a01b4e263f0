/*
 * Holder for a grouped list that caches child views by id and exposes chainable setters. Each
 * setter looks up a child through getView, changes one property and returns the holder. getBinding
 * returns the data-binding object bound to the row's root view, if there is one.
 */
package com.donkingliang.groupedadapter.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class GroupedViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled lazily by getView, which searches the itemView field inherited from
     * RecyclerView.ViewHolder.
     */
    private SparseArray<View> views;

    public GroupedViewHolder(View view) {
        super(view);
        views = new SparseArray<>();
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // Found views are kept, while an id that is not in the row is looked up again on every
        // call, because a stored null reads back as a miss.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends ViewDataBinding> T getBinding() {
        // DataBindingUtil.getBinding returns null when the root view was not bound, and the result
        // is cast to whatever binding type the caller expects.
        return DataBindingUtil.getBinding(itemView);
    }

    public GroupedViewHolder setViewBackgroundColor(int resId, int color) {
        View view = getView(resId);
        // color is an ARGB color value, unlike setViewBackgroundRes, which takes a drawable
        // resource id.
        view.setBackgroundColor(color);
        return this;
    }

    public GroupedViewHolder setViewBackgroundRes(int resId, int backgroundRes) {
        View view = getView(resId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public GroupedViewHolder setImageBitmap(int resId, Bitmap bm) {
        ImageView iv = getView(resId);
        iv.setImageBitmap(bm);
        return this;
    }

    public GroupedViewHolder setImageDrawable(int resId, Drawable drawable) {
        ImageView iv = getView(resId);
        iv.setImageDrawable(drawable);
        return this;
    }

    public GroupedViewHolder setImageResource(int resId, int imgRes) {
        ImageView iv = getView(resId);
        iv.setImageResource(imgRes);
        return this;
    }

    public GroupedViewHolder setTextRes(int resId, int strId) {
        TextView tv = getView(resId);
        tv.setText(strId);
        return this;
    }

    public GroupedViewHolder setText(int resId, CharSequence text) {
        TextView tv = getView(resId);
        tv.setText(text);
        return this;
    }

    public GroupedViewHolder setTextColor(int resId, int color) {
        TextView tv = getView(resId);
        // color is an ARGB value, not a color resource id.
        tv.setTextColor(color);
        return this;
    }

    public GroupedViewHolder setTextSize(int resId, float textSize) {
        TextView tv = getView(resId);
        // TextView.setTextSize(float) reads the size in scaled pixels (sp).
        tv.setTextSize(textSize);
        return this;
    }

    public GroupedViewHolder setVisibility(int resId, int visibility) {
        View view = getView(resId);
        view.setVisibility(visibility);
        return this;
    }

    public GroupedViewHolder setVisible(int resId, boolean isShow) {
        View view = getView(resId);
        // false hides the view with GONE, so it also gives up its layout space; use setVisibility
        // for INVISIBLE.
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }
}
