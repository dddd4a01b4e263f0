/*
 * Lets the user pick one value from an option list and returns it to the filter screen. initView
 * reads the list key, flag and title from the extras, and initData asks the presenter for the
 * options of that key. showSelectOptions adds one choice view per option, tagged with its position
 * and with its value. A tap marks that view as the only selected one and returns its label and
 * value with RESULT_OK, then closes the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CustomChooseView;
import com.albeza.albeza_v2.bean.SelectOptionInfo;
import com.albeza.albeza_v2.presenter.option2.SelectOptionPresenterImpl;
import com.albeza.albeza_v2.presenter.option2.SelectOptionView;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 调单管理多类型选择
 *
 */
@Route(path = "/dallot/DallotSelectViewActivity")
@PresenterBinding(presenter = SelectOptionPresenterImpl.class)
public class DallotSelectViewActivity extends BaseMvpActivity implements View.OnClickListener, SelectOptionView {
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    /**
     * Read from the intent_flag extra and sent back under select_title, so the caller can tell
     * which list the answer belongs to.
     */
    private String intentFlag;
    private List<String> optionNames;
    /**
     * Dictionary key of the options to load, or an empty string when the extra is missing.
     */
    private String selectKey;
    @InjectPresenter
    private SelectOptionPresenterImpl presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_dallot_selectview;
    }

    @Override
    protected void initData() {
        // selectKey is set by initView from the extras, so this call depends on initView having
        // run first.
        presenter.loadSysOptions(selectKey);
    }

    @Override
    protected void initView() {
        optionNames = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intentFlag = extras.getString("intent_flag");
            selectKey = extras.getString("select_key", "");
            String temp = extras.getString("select_title", "选择");
            setTitle(temp);
        }
    }

    @Override
    protected void eventOnClick() {

    }

    /**
     * Sends the label and value of the selected view back to the caller under sys_Name and
     * sys_Value, then closes the screen.
     */
    private void returnSelection() {
        Intent returnIntent = new Intent();
        for (int i = 0; i < layout_content.getChildCount(); i++) {
            CustomChooseView view = (CustomChooseView) layout_content.getChildAt(i);

            // Each selected view overwrites the extras, so if more than one were selected, the
            // last one in the layout would win.
            if (view.getIsSelected()) {//选中项
                returnIntent.putExtra("select_title", intentFlag);
                returnIntent.putExtra("sys_Name", view.getLeftTitle());
                returnIntent.putExtra("sys_Value", (String) view.getTag(R.id.tag_dallot));
            }
        }
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Selects the view at index and clears every other view, so at most one choice is selected
     * after each tap.
     */
    private void selectOption(int index) {
        for (int i = 0; i < layout_content.getChildCount(); i++) {
            CustomChooseView view = (CustomChooseView) layout_content.getChildAt(i);
            if (i == index) {//选中
                view.setIsSelected(true);
            } else {//不选中
                view.setIsSelected(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        //排除掉特殊View
        if (view.getTag() != null) {
            // The plain tag is the Integer position set in showSelectOptions, which matches the
            // child index inside layout_content.
            int index = (int) view.getTag();
            selectOption(index);
        }
        // The result is returned on every click, so a single tap both picks a value and closes the
        // screen.
        returnSelection();
    }

    @Override
    public void showSelectOptions(List<SelectOptionInfo> sysDictLists) {
        // Views are added in list order, so position i of an option is also its child index inside
        // layout_content.
        for (int i = 0; i < sysDictLists.size(); i++) {
            final String sysName = sysDictLists.get(i).getSys_name();
            final String sysValue = sysDictLists.get(i).getSys_value();
            CustomChooseView customChooseView = new CustomChooseView(mContext);
            customChooseView.setTitle(sysName);
            // Two tags are used: the plain tag holds the position for onClick, and the keyed tag
            // holds the value that is returned.
            customChooseView.setTag(i);
            customChooseView.setTag(R.id.tag_dallot, sysValue);
            customChooseView.setOnClickListener(this);
            layout_content.addView(customChooseView);
        }
    }

    @Override
    protected String setTitle() {
        return "选择";
    }
}
