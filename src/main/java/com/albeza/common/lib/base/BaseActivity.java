/*
 * Builds a screen from subclass hooks in onCreate: the layout, the view binding, the optional
 * toolbar colour, title and back button, then initView and eventOnClick. Permission results go to
 * EasyPermissions, which reports them through this activity's PermissionCallbacks.
 */
package com.albeza.common.lib.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.albeza.common.lib.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the screens without presenters: sets getLayoutId(), the title and the title-bar colour
 * getBarColorId(), then calls initView() and eventOnClick().
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    protected abstract int getLayoutId();

    protected abstract String setTitle();

    protected abstract int getBarColorId();

    protected abstract void initView();

    protected abstract void eventOnClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        View toolbar = findViewById(R.id.toolbar);
        // The toolbar, title and back views are optional; a layout without one of them just skips
        // that step.
        if (toolbar != null) toolbar.setBackgroundResource(getBarColorId());
        TextView title = findViewById(R.id.tv_title);
        // An empty or null title leaves the layout's own text in place; setTitle() is called a
        // second time to get the text it sets.
        if (title != null && !TextUtils.isEmpty(setTitle())) title.setText(setTitle());
        View back = findViewById(R.id.iv_back);
        if (back != null) back.setOnClickListener(v -> finish());
        initView();
        eventOnClick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
