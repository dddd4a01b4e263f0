/*
 * Lets the user build a list of merchant areas and hands them back to the caller as one
 * comma-joined string. initView puts an adapter with no data on the area ListView. The add-area
 * view opens a city picker, and each selection is appended to that adapter; duplicates are
 * rejected, and when singleSelect is set the existing entry is replaced. The right-title confirm
 * action reads the adapter's entries back, joins them into the "area" extra and finishes.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.albeza_v2.adapter.AreaListAdapter;
import com.albeza.albeza_v2_sqb.R;

/**
 * 商户地区
 */
@Route(path = "/agent/MerchantAreaActivity")
public class MerchantAreaActivity extends BaseMvpActivity {

    private TextView addAreaView;
    private ListView areaListView;
    /**
     * Holds the chosen areas; the picker callback writes to it and the confirm action reads from
     * it.
     */
    private AreaListAdapter areaAdapter;

    // 单选多选
    private boolean singleSelect = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_area;
    }

    @Override
    protected String setTitle() {
        return "商户地区";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        setRightTitle("确定", (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no entries the activity finishes without calling setResult, so the caller
                // gets no "area" extra.
                if (null != areaAdapter.getData() && areaAdapter.getData().size() > 0) {
                    StringBuffer area = new StringBuffer();
                    for (String areaModel : areaAdapter.getData()
                    ) {
                        area.append(areaModel + ",");
                    }
                    Intent intent = new Intent();
                    // Each entry is followed by a comma, so the last character is dropped: entries
                    // "A" and "B" build "A,B," and yield "A,B".
                    intent.putExtra("area", area.toString().substring(0, area.toString().length() - 1));
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        }));

        addAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the picker dialog appears.
                KeyboardUtils.hideKeyboard(mContext);
                PickerUtils.showCityPicker(mContext, new PickerUtils.OnCitySelectListener() {
                    @Override
                    public void onCitySelected(String provinceCode) {
                        // A value already in the list is not added again; an error message is
                        // shown instead.
                        if (!areaAdapter.getData().contains(provinceCode)) {
                            if (singleSelect) {
                                // In single-select mode the previous choice is cleared first, so
                                // at most one entry remains.
                                areaAdapter.clear();
                            }
                            areaAdapter.add(provinceCode);
                        } else {
                            showError("已存在");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        addAreaView = (TextView) getViewById(R.id.tv_add_area);
        areaListView = (ListView) getViewById(R.id.lv_area_list);
        areaAdapter = new AreaListAdapter(mContext, null, R.layout.item_area_list);
        areaListView.setAdapter(areaAdapter);
    }
}
