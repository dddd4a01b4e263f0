/*
 * Builds a list of OptionTypeInfo options, marks the one whose key equals selectedKey, and shows
 * the list in a DropDownView through OptionAdapter. The search and sort lists come from the
 * merchant parameters held in AppCache, and the third comes from a string array resource. All
 * three go through show, which collapses the view and reports the tapped position and option.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.adapter.OptionAdapter;
import com.albeza.albeza_v2.api.AppCache;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在 DropDownView 中展开筛选选项，选中后收起并回调
 */
public final class DropDownHelper {

    public interface OptionSelectListener {
        void onOptionSelected(int position, OptionTypeInfo option);
    }

    public static void showSearchTypeDropDown(Context context, SuperTextView anchor, DropDownView dropDownView,
                                              String selectedKey, OptionSelectListener listener) {
        List<OptionTypeInfo> options = new ArrayList<>();
        for (MerchantParamsInfo.DataBean.SearchTypesBean type : AppCache.getInstance().getMerchantParams().getSearchTypes()) {
            // Options keep the cached order, so show's position indexes them directly;
            // TextUtils.equals accepts null and marks an option only when both keys are equal or
            // both are null.
            options.add(new OptionTypeInfo(type.getKey(), type.getValue(), type.getDescription(),
                    TextUtils.equals(selectedKey, type.getKey())));
        }
        show(context, dropDownView, options, listener);
    }

    public static void showSortTypeDropDown(Context context, SuperTextView anchor, DropDownView dropDownView,
                                            String selectedKey, OptionSelectListener listener) {
        List<OptionTypeInfo> options = new ArrayList<>();
        for (MerchantParamsInfo.DataBean.SortTypesBean type : AppCache.getInstance().getMerchantParams().getSortTypes()) {
            options.add(new OptionTypeInfo(type.getKey(), type.getValue(), type.getDescription(),
                    TextUtils.equals(selectedKey, type.getKey())));
        }
        show(context, dropDownView, options, listener);
    }

    /**
     * 代理商汇总的排序选项，key 为 R.array.agent_census_order 中的下标
     */
    public static void showOptionList(Context context, SuperTextView anchor, DropDownView dropDownView,
                                      String selectedKey, OptionSelectListener listener) {
        String[] values = context.getResources().getStringArray(R.array.agent_census_order);
        List<OptionTypeInfo> options = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // Keys are the array indices as text, such as "0", "1", "2", so selectedKey must be an
            // index in that form to mark a row.
            String key = String.valueOf(i);
            options.add(new OptionTypeInfo(key, values[i], "", TextUtils.equals(selectedKey, key)));
        }
        show(context, dropDownView, options, listener);
    }

    private static void show(Context context, final DropDownView dropDownView, final List<OptionTypeInfo> options,
                             final OptionSelectListener listener) {
        dropDownView.expandDropDown(new OptionAdapter(context, options, R.layout.popu_item_data),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Collapses before the callback, so the list is already closed whatever
                        // the listener then does; position indexes the same list that was given to
                        // the adapter, and listener must not be null.
                        dropDownView.collapseDropDown();
                        listener.onOptionSelected(position, options.get(position));
                    }
                });
    }
}
