/*
 * Base for vlayout delegate adapters: it holds a list of items and the LayoutHelper it hands to
 * DelegateAdapter, inflates each row from the subclass's layout id with a selector background, and
 * asks subclasses for a row-count cap, view type and binding. On each bind it calls the subclass's
 * bindItem and then attaches click and long-click handlers if a listener is set. The list methods
 * change items and send the matching RecyclerView notification.
 */
package com.albeza.albeza_v2.adapter.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.albeza.common.lib._recadapter.RecyclerViewHolder;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

public abstract class VLayoutBaseAdapter<T> extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<RecyclerViewHolder> {

    /**
     * Read at bind time: rows bound before it is set get no click handlers until they are bound
     * again.
     */
    private OnItemClickListener<T> listener;
    private LayoutHelper layoutHelper;
    protected Context context;
    protected List<T> items = new ArrayList<>();

    private LayoutInflater inflater;

    public VLayoutBaseAdapter(@NonNull Context mContext, @NonNull LayoutHelper layoutHelper) {
        this.context = mContext;
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The position is read from the holder at click time, since rows may have moved after binding,
     * while the item is the one captured at bind. The long-click handler returns true, consuming
     * the event so no click follows it.
     */
    private void bindClickListeners(final RecyclerViewHolder holder, final T item) {
        if (listener != null) {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
    public int getItemCount() {
        // A nonzero fixed count caps the list size. For example, a fixed count of 3 with 5 items
        // shows 3 rows, and with 1 item shows 1 row.
        int size = items == null ? 0 : items.size();
        return getFixedCount() == 0 ? size : Math.min(getFixedCount(), size);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addItem(T item) {
        items.add(item);
        // After appending, the new item's index is size minus one, e.g. a list of 3 becomes 4 and
        // index 3 is reported as inserted.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * 在第一个位置添加一项
     *
     * @param item item
     */
    public void addItemFirst(T item) {
        items.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * A null list is ignored; a non-null one is appended and triggers a full refresh rather than a
     * range insert.
     */
    public void addItems(List<T> subDatas) {
        if (subDatas != null) {
            items.addAll(subDatas);
            notifyDataSetChanged();
        }
    }

    public void addItemsFirst(List<T> subDatas) {
        if (subDatas != null) {
            items.addAll(0, subDatas);
            notifyDataSetChanged();
        }
    }

    public void setItem(T item, int position) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void setItems(List<T> datas) {
        if (datas != null) {
            items.clear();
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Subclass binding runs first, then the click handlers are attached to the same item view.
        bindItem(holder, getItem(position), position, holder.getViewType());
        bindClickListeners(holder, getItem(position));
    }


    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutId(viewType), parent, false);
        // Every row gets the shared selector background, replacing any background set in the
        // inflated layout.
        view.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.recycler_item_selector));
        return new RecyclerViewHolder(context, view, viewType);
    }

    public abstract int getFixedCount();

    public abstract int getLayoutId(int viewType);

    public abstract int getItemType(int position);

    public abstract void bindItem(RecyclerViewHolder holder, T item, int position, int viewType);


    public void setOnItemClickListener(OnItemClickListener<T> mOnItemClickLitener) {
        this.listener = mOnItemClickLitener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);

        void onItemLongClick(View view, T item, int position);
    }

}
