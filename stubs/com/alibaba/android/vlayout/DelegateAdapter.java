// Stand-in for vlayout 1.2.8 (com.alibaba.android.vlayout), not served here: only the members this app calls.
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Shows its adapters one after another; each adapter's view types get their own global type. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<long[]> types = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    };

    // Both arguments are ignored and view types are always remapped per adapter, whereas vlayout
    // with hasConsistItemType true passes each adapter's own view types through unchanged.
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
    }

    public void addAdapter(Adapter adapter) {
        adapters.add(adapter);
        adapter.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    /** The adapter index and the position inside that adapter. */
    private int[] find(int position) {
        int i = 0;
        while (position >= adapters.get(i).getItemCount()) {
            position -= adapters.get(i++).getItemCount();
        }
        return new int[]{i, position};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) count += adapter.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        long[] type = {at[0], adapters.get(at[0]).getItemViewType(at[1])};
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i)[0] == type[0] && types.get(i)[1] == type[1]) return i;
        }
        types.add(type);
        return types.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        long[] type = types.get(viewType);
        return adapters.get((int) type[0]).onCreateViewHolder(parent, (int) type[1]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1]);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) return;
                int[] at = find(position);
                // onCreateLayoutHelper runs again for every row's offsets here, so it has to give
                // an equal helper each time; vlayout keeps the one helper it got when the adapter
                // was added.
                adapters.get(at[0]).onCreateLayoutHelper().getItemOffsets(outRect, at[1]);
            }
        });
    }

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
