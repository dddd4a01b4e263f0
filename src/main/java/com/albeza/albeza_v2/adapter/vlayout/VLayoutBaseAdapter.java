package com.albeza.albeza_v2.adapter.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.h0;

import com.alibaba.android.vlayout.d_2;
import com.albeza.common.lib._recadapter.BaseViewHolder;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for a single vlayout section. Subclasses supply layouts and binding; the list and
 * its change notices live here.
 */
public abstract class VLayoutBaseAdapter<T> extends com.alibaba.android.vlayout.c_2.a_2<BaseViewHolder> {

    private OnItemClickListener<T> listener;
    private d_2 layoutHelper;
    protected Context context;
    protected List<T> items = new ArrayList<>();

    private LayoutInflater inflater;

    public VLayoutBaseAdapter(@h0 Context mContext, @h0 d_2 layoutHelper) {
        this.context = mContext;
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Listeners are set only when one was registered before binding; rows bound earlier keep no
     * handler. A long press is always consumed.
     */
    private void bindClickListeners(final BaseViewHolder holder, final T item) {
        if (listener != null) {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows later inserts and removes.
                    int layoutPosition = holder.getLayoutPosition();
                    listener.onItemClick(holder.getItemView(), item, layoutPosition);
                }
            });
            holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    listener.onItemLongClick(holder.getItemView(), item, layoutPosition);
                    return true;
                }
            });
        }
    }

    @Override
    public int E() {
        // A nonzero fixed count overrides the list size. For example, a fixed count of 3 with 5
        // items shows 3 rows, and with 1 item binding row 1 throws IndexOutOfBounds.
        return getFixedCount() == 0 ? (items == null ? 0 : items.size()) : getFixedCount();
    }

    @Override
    public d_2 e0() {
        return layoutHelper;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addItem(T item) {
        items.add(item);
        // Notifies an insert at the new last index, so one added item after 4 existing ones is
        // reported at index 4.
        J(items.size() - 1);
    }

    /**
     * 在第一个位置添加一项
     *
     * @param item item
     */
    public void addItemFirst(T item) {
        items.add(0, item);
        J(0);
    }

    /**
     * A null list is ignored. A non-null list triggers a full refresh rather than a range insert.
     */
    public void addItems(List<T> subDatas) {
        if (subDatas != null) {
            items.addAll(subDatas);
            G();
        }
    }

    public void addItemsFirst(List<T> subDatas) {
        if (subDatas != null) {
            items.addAll(0, subDatas);
            G();
        }
    }

    public void setItem(T item, int position) {
        items.set(position, item);
        H(position);
    }

    /**
     * Null leaves the current items untouched; an empty list clears them.
     */
    public void setItems(List<T> datas) {
        if (datas != null) {
            items.clear();
            items.addAll(datas);
            G();
        }
    }

    /**
     * Throws if the position is out of range. Rows after it are moved but keep the position they
     * were bound with.
     */
    public void removeItem(int position) {
        items.remove(position);
        P(position);
    }

    public void clearItems() {
        items.clear();
        G();
    }

    @Override
    public void R(@h0 BaseViewHolder holder, int position) {
        bindItem(holder, getItem(position), position, holder.getViewType());
        bindClickListeners(holder, getItem(position));
    }


    @h0
    @Override
    public BaseViewHolder T(@h0 ViewGroup parent, int viewType) {
        // Every row gets the shared selector background, which replaces any background set in the
        // inflated layout.
        View view = inflater.inflate(getLayoutId(viewType), parent, false);
        view.setBackgroundDrawable(androidx.core.content.b_2.i(context, R.drawable.recycler_item_selector));
        return new BaseViewHolder(context, view, viewType);
    }

    public abstract int getFixedCount();

    public abstract int getLayoutId(int viewType);

    public abstract int getItemType(int position);

    public abstract void bindItem(BaseViewHolder holder, T item, int position, int viewType);


    public void setOnItemClickListener(OnItemClickListener<T> mOnItemClickLitener) {
        this.listener = mOnItemClickLitener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);

        void onItemLongClick(View view, T item, int position);
    }

}
