/*
 * Shows a single account-record fragment chosen by the profit_type extra: "1", or no such key,
 * gives the profit-account fragment, and "2" gives the activity-subsidy fragment. Fragments are
 * added under a tag and pushed on the back stack; a fragment already present with that tag is
 * brought back by popping the stack to it. A back-key press finishes the activity directly.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2_sqb.R;

/**
 * 账户记录
 */
@Route(path = "/myaccount/AccountRecordAct")
public class AccountRecordAct extends BaseMvpActivity {

    protected void replaceFragment(int layoutId, Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(layoutId, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }

    /**
     * Looks up the tag first so the same fragment is not added twice when this runs again.
     */
    protected void showFragmentIfAbsent(int layoutId, Fragment fragment, String tag) {
        // Searches the active fragments and the back stack for one added earlier under this tag.
        Fragment result = getSupportFragmentManager().findFragmentByTag(tag);
        if (result == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(layoutId, fragment, tag);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.addToBackStack(tag);
            ft.commit();
        } else {
            // Flag 0 pops everything above the entry named by the tag but keeps that entry, making
            // that fragment visible again.
            getSupportFragmentManager().popBackStack(tag, 0);
        }
    }

    @Override
    protected void initView() {
        // Without extras nothing is added and the container stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key counts as "1"; a value that is neither "1" nor "2" shows no fragment.
            String profitType = bundle.getString("profit_type", "1");
            // Each branch creates the fragment by route and shows it under its own tag in
            // layout_fragment.
            if (TextUtils.equals(profitType, "1")) {
                showFragmentIfAbsent(R.id.layout_fragment, (Fragment) ARouter.getInstance().build("/accDetail/ProfitAccount").navigation(), "profitAccfragment");
            } else if (TextUtils.equals(profitType, "2")) {
                showFragmentIfAbsent(R.id.layout_fragment, (Fragment) ARouter.getInstance().build("/actSubsidy/ProfitAccount").navigation(), "activityfragment");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishing on key down closes the screen in one press; left to the default handling, back
        // would first pop the fragment added to the back stack and show an empty container.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();//返回按钮事件
        }
        // The event is still passed on, so base-class key handling keeps running after finish.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_account_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        return "账户记录";
    }
}
