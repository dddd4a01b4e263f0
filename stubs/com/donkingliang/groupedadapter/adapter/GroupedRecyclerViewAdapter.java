// Stand-in for GroupedRecyclerViewAdapter 2.4.3 (com.donkingliang.groupedadapter), not served here: only the members this app calls.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.section.SectionInfo;

import java.util.ArrayList;
import java.util.List;

/** Lays each group out flat as its header, its children and its footer. */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View types are fixed at these three values, so each layout getter only ever receives 1, 2 or
     * 3. The library also lets getHeaderViewType, getChildViewType and getFooterViewType be
     * overridden to give several layouts per kind, which this stub does not support.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;
    protected Context mContext;
    private final List<SectionInfo> sections = new ArrayList<>();
    private boolean stale = true;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stale = true;
            }
        });
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private List<SectionInfo> sections() {
        if (stale) {
            sections.clear();
            for (int g = 0; g < getGroupCount(); g++) {
                sections.add(new SectionInfo(hasHeader(g), hasFooter(g), getChildrenCount(g)));
            }
            stale = false;
        }
        return sections;
    }

    private static int size(SectionInfo s) {
        return (s.getHasHeader() ? 1 : 0) + s.getChildrenCount() + (s.getHasFooter() ? 1 : 0);
    }

    /** Type, group and child index of a flat position. */
    private int[] locate(int position) {
        List<SectionInfo> list = sections();
        int g = 0;
        while (position >= size(list.get(g))) {
            position -= size(list.get(g++));
        }
        SectionInfo s = list.get(g);
        if (s.getHasHeader() && position-- == 0) return new int[]{TYPE_HEADER, g, -1};
        if (position < s.getChildrenCount()) return new int[]{TYPE_CHILD, g, position};
        return new int[]{TYPE_FOOTER, g, -1};
    }

    private int firstChildPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) position += size(sections().get(g));
        return position + (sections().get(groupPosition).getHasHeader() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (SectionInfo s : sections()) count += size(s);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[0] == TYPE_HEADER) onBindHeaderViewHolder(holder, at[1]);
        else if (at[0] == TYPE_FOOTER) onBindFooterViewHolder(holder, at[1]);
        else onBindChildViewHolder(holder, at[1], at[2]);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** The group now has more children than before: they are added after the old ones. */
    public void notifyChildrenInserted(int groupPosition) {
        SectionInfo s = sections().get(groupPosition);
        int old = s.getChildrenCount();
        s.setChildrenCount(getChildrenCount(groupPosition));
        notifyItemRangeInserted(firstChildPosition(groupPosition) + old, s.getChildrenCount() - old);
    }

    /** The group now has fewer children than before: the last ones go. */
    public void notifyChildrenRemoved(int groupPosition) {
        SectionInfo s = sections().get(groupPosition);
        int old = s.getChildrenCount();
        s.setChildrenCount(getChildrenCount(groupPosition));
        notifyItemRangeRemoved(firstChildPosition(groupPosition) + s.getChildrenCount(), old - s.getChildrenCount());
    }
}
