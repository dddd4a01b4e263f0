/*
 * Lets the user pick an industry entry loaded through MccListPresenter and returns it as the
 * activity result. initView reads select_key: "1" lists every top-level entry, and any other value
 * lists only the children of the top-level entry whose key equals select_key_value. The mode field
 * is set before the presenter is asked to load. It decides how showMccList flattens the data into
 * the parallel titles and values lists, and buildItems then adds one row per entry. A tap selects
 * that row and finishes with its name and value under sys_Name and sys_Value.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CustomChooseView;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;
import com.albeza.albeza_v2.merchant.acqinfo.MccListPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.MccListView;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/image/CommonSelectViewActivity2")
@PresenterBinding(presenter = MccListPresenter.class)
public class CommonSelectViewActivity2 extends BaseMvpActivity implements MccListView, View.OnClickListener {

    @InjectPresenter
    private MccListPresenter presenter;
    private final int modeAll = 1;
    private final int modeSub = 2;

    private List<String> titles, values;
    private LinearLayout layoutContent;

    /**
     * Key of the parent entry whose children are listed in sub mode; it stays empty in all mode.
     */
    private String selectedKey = "";
    /**
     * Either modeAll or modeSub. Both showMccList and submitSelection read it, so it must be set
     * before results arrive.
     */
    private int mode = 1;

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

    }

    @Override
    protected void initView() {
        titles = new ArrayList<>();
        values = new ArrayList<>();
        titles.clear();
        values.clear();
        layoutContent = (LinearLayout) getViewById(R.id.layout_content);
        Bundle bundle = getIntent().getExtras();
        // Without extras no load is started and the list stays empty.
        if (bundle != null) {
            String selectKey = bundle.getString("select_key", "");
            if (TextUtils.equals(selectKey, "1")) {
                //加载行业
                loadMode(modeAll);
            } else {
                //加载关联行业
                selectedKey = bundle.getString("select_key_value", "");
                loadMode(modeSub);
            }
        }
    }

    @Override
    protected void eventOnClick() {

    }

    private void submitSelection() {
        Intent intent = new Intent();
        for (int i = 0; i < layoutContent.getChildCount(); i++) {
            CustomChooseView view = (CustomChooseView) layoutContent.getChildAt(i);
            if (view.getIsSelected()) {
                // In sub mode the row shows a shortened title, so the full "value-specialIndustry"
                // text is taken from titles by index instead.
                if (mode == modeAll) {
                    intent.putExtra("sys_Name", view.getLeftTitle());
                } else {
                    intent.putExtra("sys_Name", titles.get(i));
                }
                intent.putExtra("sys_Value", (String) view.getTag(R.id.tag_select));
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Stores the mode before the request so that showMccList reads the right one when the list
     * arrives.
     */
    private void loadMode(final int mode) {
        this.mode = mode;
        presenter.loadMccList();
    }

    private void selectItem(int position) {
        for (int i = 0; i < layoutContent.getChildCount(); i++) {
            CustomChooseView childAt = (CustomChooseView) layoutContent.getChildAt(i);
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
            selectItem((int) v.getTag());
        }
        submitSelection();
    }

    @Override
    public void showMccList(List<AcqMerMccInfo.DataBean> data) {
        // Example: with selectedKey "A", an entry keyed "A" whose one child has key "k1", value
        // "Food" and special industry "x" adds title "Food-x" and value "k1". Other entries are
        // skipped, and the loop stops after the match. With no match nothing is added.
        for (int i = 0; i < data.size(); i++) {
            AcqMerMccInfo.DataBean dataBean = data.get(i);
            String key = dataBean.getKey();
            String value = dataBean.getValue();
            if (mode == modeAll) {
                // Top-level entries show their value and return their key.
                titles.add(value);
                values.add(key);
            } else {
                if (!TextUtils.equals(key, selectedKey)) {
                    continue;
                }
                List<AcqMerMccInfo.DataBean.AcqMerMccListBean> list = dataBean.getAcqMerMccList();
                for (int k = 0; k < list.size(); k++) {
                    AcqMerMccInfo.DataBean.AcqMerMccListBean listBean = list.get(k);
                    String specialIndustry = listBean.getSpecialIndustry();
                    titles.add(listBean.getValue() + "-" + specialIndustry);
                    values.add(listBean.getKey());
                }
                break;
            }

        }
        buildItems();
    }

    private void buildItems(){
        int size = titles.size();
        for (int i = 0; i < size; i++) {
            String title = titles.get(i);
            // Cuts at the first '-', so "Food-x" shows as "Food", and a title starting with '-'
            // becomes empty.
            if (title.contains("-")){
                title = title.substring(0, title.indexOf("-"));
            }
            String value = values.get(i);
            CustomChooseView customChooseView = new CustomChooseView(mContext);
            customChooseView.setTitle(title);
            // The row index is read back by onClick, and the keyed tag carries the value returned
            // in sys_Value.
            customChooseView.setTag(i);
            customChooseView.setTag(R.id.tag_select, value);
            customChooseView.setOnClickListener(this);
            layoutContent.addView(customChooseView);
        }
    }
}
