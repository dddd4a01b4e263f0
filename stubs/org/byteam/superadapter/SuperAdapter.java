// Stand-in for SuperAdapter 3.6.8 (org.byteam.superadapter), not served here: only the members this app calls.
package org.byteam.superadapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> implements ListAdapter {
    private static final int TYPE_HEADER = -0x100;
    private static final int TYPE_FOOTER = -0x101;
    private final Context context;
    private final int layoutResId;
    private final IMulItemViewType<T> mulItemViewType;
    private final DataSetObservable observable = new DataSetObservable();
    private List<T> data;
    private OnItemClickListener onItemClickListener;
    private View header;
    private View footer;

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        this(context, items, layoutResId, null);
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this(context, items, 0, mulItemViewType);
    }

    private SuperAdapter(Context context, List<T> items, int layoutResId, IMulItemViewType<T> mulItemViewType) {
        this.context = context;
        this.data = items == null ? new ArrayList<T>() : items;
        this.layoutResId = layoutResId;
        this.mulItemViewType = mulItemViewType;
        // ListViews learn of every change through notifyDataSetChanged.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                observable.notifyChanged();
            }
        });
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getList() {
        return data;
    }

    public void setData(List<T> items) {
        data = items;
        notifyDataSetHasChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetHasChanged();
    }

    public void add(int index, T item) {
        data.add(index, item);
        notifyDataSetHasChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetHasChanged();
    }

    public void remove(int index) {
        data.remove(index);
        notifyDataSetHasChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetHasChanged();
    }

    public void set(int index, T item) {
        data.set(index, item);
        notifyDataSetHasChanged();
    }

    public void replaceAll(List<T> items) {
        if (items != data) {
            data.clear();
            data.addAll(items);
        }
        notifyDataSetHasChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetHasChanged();
    }

    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        header = view;
        notifyDataSetHasChanged();
    }

    public boolean removeHeaderView() {
        boolean had = header != null;
        header = null;
        notifyDataSetHasChanged();
        return had;
    }

    public void addFooterView(View view) {
        footer = view;
        notifyDataSetHasChanged();
    }

    public boolean removeFooterView() {
        boolean had = footer != null;
        footer = null;
        notifyDataSetHasChanged();
        return had;
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size() + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (header != null && position == 0) return TYPE_HEADER;
        if (footer != null && position == getItemCount() - 1) return TYPE_FOOTER;
        int index = position - headerCount();
        return mulItemViewType == null ? 0 : mulItemViewType.getItemViewType(index, data.get(index));
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            FrameLayout box = new FrameLayout(context);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SuperViewHolder(box);
        }
        int layout = mulItemViewType == null ? layoutResId : mulItemViewType.getLayoutId(viewType);
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
        holder.itemView.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_HEADER ? header : footer;
            ViewGroup box = (ViewGroup) holder.itemView;
            if (view.getParent() != box) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                box.removeAllViews();
                box.addView(view);
            }
            return;
        }
        bind(holder, viewType, position - headerCount());
    }

    private void bind(SuperViewHolder holder, final int viewType, final int index) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, viewType, index));
        }
        onBind(holder, viewType, index, data.get(index));
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) return header;
        if (viewType == TYPE_FOOTER) return footer;
        SuperViewHolder holder = convertView == null ? onCreateViewHolder(parent, viewType) : (SuperViewHolder) convertView.getTag();
        bind(holder, viewType, position - headerCount());
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        return mulItemViewType == null ? 1 : mulItemViewType.getViewTypeCount();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return header == null && footer == null;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) >= 0;
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
