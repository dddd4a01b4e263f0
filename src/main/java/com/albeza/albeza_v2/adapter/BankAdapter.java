/*
 * Shows bank names and filters them by a typed string. addBankList fills a separate source list,
 * and the filter copies matches from it into the adapter's shown list. Rows appear only after a
 * filter run publishes its results.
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

public class BankAdapter extends SuperAdapter<BankInfo> implements Filterable {
    /**
     * Unfiltered source list; the adapter's own item list starts empty and is only replaced by
     * filter results.
     */
    List<BankInfo> bankList = new ArrayList<>();

    public BankAdapter(Context context) {
        super(context, new ArrayList<BankInfo>(), R.layout.item_select_branch_listview);
    }

    /**
     * Only appends to the source list, so nothing shows until the filter runs again.
     */
    public void addBankList(List<BankInfo> list) {
        bankList.addAll(list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BankInfo bankInfo) {
        holder.setText(R.id.tv_select_branch, bankInfo.getBank_name());
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<BankInfo> newCarTypes = new ArrayList<>();
                // An empty constraint returns every bank; otherwise the match is a case-sensitive
                // substring test, so "Bank" does not match "bank".
                if (TextUtils.isEmpty(constraint)) {
                    newCarTypes.addAll(bankList);
                } else {
                    for (BankInfo carType : bankList) {
                        if (carType.getBank_name().contains(constraint.toString())) {
                            newCarTypes.add(carType);
                        }
                    }

                }
                filterResults.values = newCarTypes;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown items with the filtered copy; bankList itself stays
                // untouched.
                replaceAll((List<BankInfo>) results.values);
                notifyDataSetChanged();
            }
        };
        return filter;
    }

}
