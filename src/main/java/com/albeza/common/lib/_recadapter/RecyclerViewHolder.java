/*
 * Row holder that caches child views by id and offers setters that look up a child with getView,
 * cast it to the needed widget type and update it. It also keeps the view type it was created with
 * and the context used for Glide loads and color lookups. Every setter returns the holder so calls
 * can be chained, except setLeftRightRightText, which returns the LeftRightText view it changed.
 */
package com.albeza.common.lib._recadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.albeza.common.lib.utils.FontUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LeftRightText;

public final class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final View itemView;
    /**
     * Lookup cache from view id to child view, filled lazily by getView.
     */
    private final SparseArray<View> views;
    private final Context context;

    private final int viewType;

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A miss triggers findViewById and the result is stored. An id that is not in the row
        // yields null, which is stored too but reads back as a miss, so such ids are searched
        // again on every call.
        if (view==null){
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's expected type decides the cast, so asking for the wrong
        // widget type fails with ClassCastException at the call site.
        return (T) view;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Holders built with this constructor report view type 0.
     */
    public RecyclerViewHolder(@NonNull Context context, @SuppressLint("SupportAnnotationUsage") @LayoutRes View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        this.viewType=0;
        this.views = new SparseArray<>();
    }

    public RecyclerViewHolder(@NonNull Context context, @SuppressLint("SupportAnnotationUsage") @LayoutRes View itemView,int viewType) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        this.viewType=viewType;
        this.views = new SparseArray<>();
    }

    public RecyclerViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView iv = getView(viewId);
        iv.setImageBitmap(bm);
        return this;
    }

    public RecyclerViewHolder setHorizontalRightText(int viewId, String text) {
        HorizontalItemView hiv = getView(viewId);
        hiv.setRightText(text);
        return this;
    }

    public RecyclerViewHolder setHorizontalRightTextOnly(int viewId, String text) {
        HorizontalItemView hiv = getView(viewId);
        hiv.setRightText(text);
        return this;
    }

    public RecyclerViewHolder setHorizontalRightTextColor(int viewId, int color) {
        HorizontalItemView hiv = getView(viewId);
        hiv.setRightTextColor(color);
        return this;
    }

    public RecyclerViewHolder loadImage(int viewId, String imageUrl) {
        ImageView iv = getView(viewId);
        // Glide is given the holder's context, so the load is tied to that context.
        Glide.with(context).load(imageUrl).into(iv);
        return this;
    }

    public RecyclerViewHolder loadImageWithDefault(int viewId, String imageUrl,int defResid) {
        ImageView iv = getView(viewId);
        // The same resource is shown while the image loads and when loading fails.
        Glide.with(context).load(imageUrl).placeholder(defResid).error(defResid).into(iv);
        return this;
    }

    public RecyclerViewHolder setImageRes(int viewId, int drawableId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(drawableId);
        return this;
    }

    public RecyclerViewHolder setLeftText(int viewId, String leftText) {
        LeftRightText iv = getView(viewId);
        iv.setLeftText(leftText);
        return this;
    }

    public RecyclerViewHolder setLeftRightTexts(int viewId, String leftText,String rightText) {
        LeftRightText iv = getView(viewId);
        iv.setLeftText(leftText);
        iv.setRightText(rightText);
        return this;
    }

    /**
     * Returns the LeftRightText view rather than the holder, so a chain continues on that view.
     */
    public LeftRightText setLeftRightRightText(int viewId, String rightText) {
        LeftRightText iv = getView(viewId);
        iv.setRightText(rightText);
        return iv;
    }

    public RecyclerViewHolder setLeftRightRightTextColor(int viewId, int color) {
        LeftRightText iv = getView(viewId);
        iv.setRightTextColor(color);
        return this;
    }

    public RecyclerViewHolder setTextRes(@IdRes int viewId, @StringRes int strId) {
        TextView tv = getView(viewId);
        tv.setText(strId);
        return this;
    }

    public RecyclerViewHolder setText(@IdRes int viewId, @Nullable CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public RecyclerViewHolder setTextWithColor(@IdRes int viewId, @Nullable CharSequence text, @ColorRes int colorID) {
        TextView tv = getView(viewId);
        // colorID is a color resource id resolved through the context's resources, not a color
        // value; an unknown id throws Resources.NotFoundException.
        tv.setTextColor(context.getResources().getColor(colorID));
        tv.setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(@IdRes int viewId, @ColorRes int colorID) {
        TextView tv = getView(viewId);
        tv.setTextColor(context.getResources().getColor(colorID));
        return this;
    }

    public RecyclerViewHolder setFont(int viewId, String fontType) {
        View view = getView(viewId);
        // The child is passed to FontUtils as a plain View, with no TextView cast here.
        FontUtils.setFont(view, fontType);
        return this;
    }

    public RecyclerViewHolder setFontStyled(int viewId, String fontType, int style) {
        View view = getView(viewId);
        FontUtils.setFontStyled(view, fontType, style);
        return this;
    }

    public RecyclerViewHolder setFontFamily(int viewId, String fontFamily) {
        View view = getView(viewId);
        FontUtils.setFontFamily(view, fontFamily);
        return this;
    }

    public RecyclerViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        View tv = getView(viewId);
        tv.setOnClickListener(listener);
        return this;
    }

    /**
     * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public RecyclerViewHolder setItemVisibility(int viewId, int visibility) {
        View tv = getView(viewId);
        tv.setVisibility(visibility);
        return this;
    }
}
