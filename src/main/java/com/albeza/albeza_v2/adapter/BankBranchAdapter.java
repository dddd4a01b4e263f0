/*
 * Adapter for a searchable list of bank branches that keeps two lists: the full set collected
 * through addBanks in bankList, and the set on screen, which is only changed by the filter.
 * Nothing added with addBanks shows until a filter runs, because the list on screen starts empty.
 * The filter builds a new list from bankList in performFiltering, and publishResults then swaps it
 * in with replaceAll. Each row shows only the bank name.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BankBranchAdapter extends SuperAdapter<BankInfo> implements Filterable {

    /**
     * Master list that every filter pass reads from; it only grows, so calling addBanks twice with
     * the same banks leaves duplicates.
     */
    List<BankInfo> bankList = new ArrayList<>();

    public BankBranchAdapter(Context context) {
        super(context, new ArrayList<BankInfo>(), R.layout.item_select_branch_listview);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // 返回过滤结果
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // With a non-empty constraint, the match is a case-sensitive substring test on the
                // bank name: "ab" keeps "xaby" but not "AB".
                FilterResults results = new FilterResults();
                List<BankInfo> newList = new ArrayList<>();
                // 为空时默认全部数据
                if (TextUtils.isEmpty(constraint)) {
                    newList.addAll(bankList);
                } else {
                    for (BankInfo row : bankList) {
                        if (row.getBank_name().contains(constraint.toString())) {
                            newList.add(row);
                        }
                    }
                }
                results.values = newList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores a List<BankInfo> in
                // results.values.
                replaceAll((List<BankInfo>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BankInfo model) {
        holder.setText(R.id.tv_select_branch, model.getBank_name());
    }

    /**
     * Appends to the master list only and does not notify, so the rows change only on the next
     * filter pass.
     */
    public void addBanks(List<BankInfo> banks) {
        bankList.addAll(banks);
    }
}
