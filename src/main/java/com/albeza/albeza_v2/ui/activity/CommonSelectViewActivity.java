/*
 * Lets the user pick one entry from a list passed in the starting intent and returns the choice as
 * the activity result. initData reads two parallel string arrays of display names and values, and
 * adds one CustomChooseView per name. Each row carries its index as its plain tag and its value
 * under tag_select. A tap selects only that row, then finishes at once with RESULT_OK, putting the
 * row's title and value under sys_Name and sys_Value.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CustomChooseView;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/home/path/CommonSelectViewActivity")
public class CommonSelectViewActivity extends BaseMvpActivity implements View.OnClickListener {


    /**
     * Filled by the generated view binding, which needs this field to be non-private.
     */
    @BindView(R.id.layout_content)
    LinearLayout layout_content;

    private List<String> titles, values;
    private String title;

    @Override
    protected int getContentView() {
        return R.layout.activity_dallot_selectview;
    }

    @Override
    protected String setTitle() {
        return "选择";
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        values = new ArrayList<>();
        titles.clear();
        values.clear();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both arrays must be present, and values must be at least as long as names, because
            // the loop below reads values by each name's index.
            String[] names = bundle.getStringArray("select_key");
            titles.addAll(Arrays.asList(names));
            String[] temp = bundle.getStringArray("select_key_value");
            values.addAll(Arrays.asList(temp));
        }
        int size = titles.size();
        for (int i = 0; i < size; i++) {
            String itemTitle = titles.get(i);
            String valueTemp = values.get(i);
            CustomChooseView customChooseView = new CustomChooseView(mContext);
            customChooseView.setTitle(itemTitle);
            // The plain tag holds the row index that onClick reads back; the keyed tag holds the
            // value returned to the caller.
            customChooseView.setTag(i);
            customChooseView.setTag(R.id.tag_select, valueTemp);
            customChooseView.setOnClickListener(this);
            layout_content.addView(customChooseView);
        }
    }

    @Override
    protected void initView() {
        // A non-empty title extra replaces the default title "选择".
        title = bundle.getString("title");
        if (!TextUtils.isEmpty(title))
            setTitle(title);
    }

    @Override
    protected void eventOnClick() {

    }

    private void submitSelection() {
        Intent intent = new Intent();
        // If no row is selected the intent carries no extras; if several are, the last one wins,
        // though selectItem leaves only one selected.
        for (int i = 0; i < layout_content.getChildCount(); i++) {
            CustomChooseView view = (CustomChooseView) layout_content.getChildAt(i);
            if (view.getIsSelected()) {
                intent.putExtra("sys_Name", view.getLeftTitle());
                intent.putExtra("sys_Value", (String) view.getTag(R.id.tag_select));
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void selectItem(int position) {
        // Selects the row at position and deselects every other row, so a position outside the
        // rows deselects them all.
        for (int i = 0; i < layout_content.getChildCount(); i++) {
            CustomChooseView childAt = (CustomChooseView) layout_content.getChildAt(i);
            if (i != position) {
                childAt.setIsSelected(false);
            } else {
                childAt.setIsSelected(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // Rows built in initData always carry an Integer tag, so the cast holds for them.
            selectItem((int) v.getTag());
        }
        submitSelection();
    }
}
