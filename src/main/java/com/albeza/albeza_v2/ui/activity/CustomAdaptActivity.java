/*
 * Shows a titled screen with the activity_custom_adapt layout and the unify_bg bar color; it does
 * no view setup, click handling or permission handling.
 */
package com.albeza.albeza_v2.ui.activity;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.base.BaseActivity;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

@Route(path = "/config/path/activity_custom_adapt")
public class CustomAdaptActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_adapt;
    }

    @Override
    public void initView() {


    }

    @Override
    public void eventOnClick() {

    }

    @Override
    protected String setTitle() {
        return "Android 屏幕适配方案";
    }

    @Override
    protected int getBarColorId() {
        return R.color.unify_bg;
    }

    /**
     * Both permission callbacks are empty, so a grant or a denial has no effect on this screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }
}
