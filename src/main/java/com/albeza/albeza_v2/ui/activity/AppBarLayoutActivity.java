/*
 * Demo screen that fills a vertical RecyclerView with 50 generated strings, "item:0" to "item:49",
 * through AreaListAdapter. It has no route, no presenter, no data loading and no click handling.
 */
package com.albeza.albeza_v2.ui.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.common.lib._recadapter.decoration.ItemDividerDecoration;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.AreaListAdapter;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayoutActivity extends BaseMvpActivity {

    private List<String> items;
    private AreaListAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected int getContentView() {
        return R.layout.activity_app_bar_layout;
    }

    @Override
    protected String setTitle() {
        return "实现滑动悬浮功能";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The view is found directly, because this class has no binding fields.
        recyclerView = (RecyclerView) findViewById(R.id.extension_recyclerview);

        // 列表大小固定，可提升性能
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // ItemDividerDecoration draws a divider between rows.
        recyclerView.addItemDecoration(new ItemDividerDecoration(this, 1));

        items = new ArrayList();
        // Fixed demo data, so the list always holds 50 rows.
        for (int i = 0; i < 50; i++) {
            items.add("item:" + i);
        }

        // Uses mContext from the base class for the adapter and item_area_list for each row.
        adapter = new AreaListAdapter(mContext,items, R.layout.item_area_list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void eventOnClick() {

    }
}
