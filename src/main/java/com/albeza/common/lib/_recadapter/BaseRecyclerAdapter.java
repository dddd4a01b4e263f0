/*
 * Base list adapter that keeps its rows in one mutable list and leaves layout choice and binding
 * to subclasses through getItemType, getLayoutId and convert. onCreateViewHolder inflates the
 * layout for a view type and stores that type in the holder. onBindViewHolder then passes the
 * item, the position and that stored type to convert, and attaches the click listeners. The add,
 * remove, replace and clear methods change the list and send the matching RecyclerView change
 * notice.
 */
package com.albeza.common.lib._recadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.common.lib.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Subclasses may change this list directly, but changes made that way send no change notice.
     */
    protected List<T> items = new ArrayList<>();

    protected Context context;

    private OnItemClickListener<T> listener;

    private LayoutInflater inflater;

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);

        void onItemLongClick(View itemView, T item, int position);
    }

    public BaseRecyclerAdapter(@NonNull Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    private void bindItemClick(final RecyclerViewHolder holder, final T item) {
        // The listener is read at bind time, so a listener set after rows are bound reaches those
        // rows only when they are bound again.
        if (listener != null) {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, while the item is the one
                    // captured at bind time.
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(holder.getItemView(), item, position);
                }
            });
            holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    listener.onItemLongClick(holder.getItemView(), item, position);
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a subclass setting items to null.
        return items == null ? 0 : items.size();
    }


    /**
     * 在首部添加一组数据
     *
     * @param item
     */
    public void addFirst(T item) {
        items.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * 在首部批量添加数据
     *
     * @param subDatas
     */
    public void addAllFirst(List<T> subDatas) {
        if (subDatas != null) {
            // Inserts the whole batch at the head in its given order. A null list is ignored; a
            // non-null list triggers a full refresh rather than a ranged insert.
            items.addAll(0, subDatas);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 在底部添加一组数据
     *
     * @param item
     */
    public void addLast(T item) {
        items.add(item);
        // Notifies the new last index: with 3 rows before the call, the item lands at index 3 and
        // the size becomes 4.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * 批量在底部添加数据，分段加载
     *
     * @param subDatas
     */
    public void addAllLast(List<T> subDatas) {
        if (subDatas != null) {
            items.addAll(subDatas);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 获得指定下标的数据
     *
     * @param position 位置
     * @return position object
     */
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    public void clear() {
        items.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Uses the view type stored when the holder was created rather than calling getItemType
        // again.
        convert(holder, getItem(position), position, holder.getViewType());
        bindItemClick(holder, getItem(position));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(getLayoutId(viewType), parent, false);
        // Overwrites any background set on the inflated layout's root with the shared selector
        // drawable.
        itemView.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.recycler_item_selector));
        return new RecyclerViewHolder(context, itemView,viewType);
    }

    public void removeItem(int position){
        // A position out of range throws before any notification is sent.
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 全部替换新数据
     *
     * @param datas
     */
    public void replaceAll(List<T> datas) {
        if (datas != null) {
            // A null list leaves the current rows in place; otherwise the rows are replaced and
            // the whole list is redrawn.
            items.clear();
            items.addAll(datas);
            this.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Returns the view type for a row; onCreateViewHolder passes that value to getLayoutId, and
     * the holder stores it for convert.
     */
    public abstract int getItemType(int position);

    @LayoutRes
    public abstract int getLayoutId(int viewType);

    public abstract void convert(RecyclerViewHolder helper, T item, int position, int viewType);
}
