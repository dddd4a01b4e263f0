/*
 * Shows a full-screen guide made of four page layouts, hosted by a PageFrameLayout that initView
 * looks up.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.ui.guidepage.PageFrameLayout;
import com.albeza.albeza_v2_sqb.R;

@Route(path = "/config/GuidePageActivity")
public class GuidePageActivity extends BaseMvpActivity {
    private PageFrameLayout pageFrameLayout;


    @Override
    protected int getContentView() {
        // getContentView only returns the layout id, so the content is not set yet.
        // requestWindowFeature must be called before content is added, so the no-title and
        // fullscreen setup belongs here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide_page;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected void initView() {
        pageFrameLayout = (PageFrameLayout) findViewById(R.id.contentFrameLayout);
        pageFrameLayout.setupPages(new int[]{R.layout.page_tab1, R.layout.page_tab2, R.layout.page_tab3, R.layout.page_tab4}, 0, 0);
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {

    }
}
