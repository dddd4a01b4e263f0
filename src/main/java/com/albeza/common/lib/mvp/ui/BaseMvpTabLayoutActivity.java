/*
 * An abstract base activity that sets up MVP presenters, a toolbar, status bar styling, ARouter
 * navigation helpers, a loading dialog, and a TabLayout linked to a ViewPager of fragments.
 * onCreate runs in a fixed order: it registers with ActivityManagerUtils, inflates getContentView,
 * binds views, and creates, attaches and restores the presenters. It then styles the status bar,
 * builds the toolbar only when setTitle() returns non-empty text, and calls initView,
 * eventOnClick, initData and finally initTab. Subclasses supply the layout, tab titles, fragments
 * and the ids of the TabLayout and ViewPager. onSaveInstanceState and onDestroy pass state saving
 * and teardown to the PresenterDispatcher created in onCreate.
 */
package com.albeza.common.lib.mvp.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;


import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.R;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.common.lib.mvp.presenter.PresenterDispatcher;
import com.albeza.common.lib.mvp.presenter.PresenterProviders;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.utils.ActivityManagerUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.utils.ViewUtils;
import com.albeza.common.lib.view._tab.BaseTabViewPageStateAdapter;
import com.albeza.common.lib.view.dialog.DialogHelper;
import com.albeza.common.lib.view.viewbyid.InjectUtils;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseMvpTabLayoutActivity<P extends BasePresenter> extends RxAppCompatActivity implements MvpView {
    /**
     * Used as the log tag in the Logger calls below.
     */
    protected final String         className = this.getClass().getSimpleName();
    protected Context              context;
    protected Toolbar              toolbar;
    protected TextView             titleView;
    protected TextView             rightTitleView, backView;
    private PresenterProviders         presenterProviders;
    private PresenterDispatcher        presenterDelegate;
    /**
     * Created lazily by showWaitDialog and reused across calls; hideLoading dismisses it and
     * clears it, so the next show builds a new one.
     */
    private ProgressDialog             waitDialog;
    private Unbinder unbinder;

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected List<RxFragment> fragmentList;

    protected BaseTabViewPageStateAdapter tabAdapter;

    private static final int DEFAULT_PAGE_LIMIT = 2;
    /**
     * Pages kept alive on each side of the current page; with 2 and page 0 showing, pages 1 and 2
     * stay created.
     */
    private int pageLimit = DEFAULT_PAGE_LIMIT;

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度的像素值
     */
    private double getStatusBarHeight(Context context) {
        // Stays 0 when the platform resource is not found, so callers then get a height of 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * 设置状态栏透明时，为工具栏设置高度
     *
     * @param toolbar 工具栏控件
     */
    private void setHeight(View toolbar) {
        if (toolbar == null) {
            return;
        }
        // Reads the theme's actionBarSize, falling back to 0 if the attribute is absent.
        TypedArray actionbarSizeTypedArray = this.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        float h = actionbarSizeTypedArray.getDimension(0, 0);
        // The cast requires the toolbar's parent to supply MarginLayoutParams; any other type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        double statusBarHeight = getStatusBarHeight(this);
        // Example: an action bar of 168px and a status bar of 72px give height 240 and top padding
        // 72, so the background runs under the status bar while the content sits below it.
        lp.height = (int) (h + statusBarHeight);
        toolbar.setPadding(0, (int) statusBarHeight, 0, 0);
        this.toolbar.setLayoutParams(lp);
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    protected P getPresenter() {
        // Returns the first presenter held by PresenterProviders, cast to P; valid only after
        // onCreate has created the providers.
        return presenterProviders.getPresenter(0);
    }

    public PresenterProviders getPresenterProviders() {
        return presenterProviders;
    }

    public <T extends View> T getViewById(@IdRes int id) {
        // Unchecked cast: a mismatched view type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) findViewById(id);
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void eventOnClick();

    protected abstract void initData();

    protected abstract String[] getTitleArray();
    protected abstract List<RxFragment> getFragmentTabList();

    // 设置标题栏标题
    protected abstract String setTitle();


    /**
     * 跳转Arouter,不获取回调
     *
     * @param path Arouter路径
     */
    protected void goActivity(@NonNull final String path) {
        // Passes a null bundle and flag -1 through the overload chain to the four-argument version
        // with a null callback.
        goActivity(path, null, -1);
    }

    /**
     * 带参数跳转
     *
     * @param path        Arouter路径
     * @param requestCode 调用方法中处理返回数据，需要自己重写onActivityResult方法
     */
    protected void goActivityForResult(@NonNull final String path, @Nullable Bundle bundle, int requestCode) {
        // Navigates with a request code so the result comes back through this activity's
        // onActivityResult.
        ARouter.getInstance().build(path).with(bundle)
                .withTransition(R.anim.eposp_push_left_in,R.anim.eposp_push_left_out)
                .navigation(this, requestCode);
    }

    protected void goActivityForResult(@NonNull final String path, int requestCode) {
        goActivityForResult(path, null, requestCode);
    }

    /**
     * 跳转到指定类，并清除上面的Activity
     *
     * @param path   Arouter路径
     * @param bundle 参数bundle
     */
    protected void goTopActivity(@NonNull final String path, @Nullable Bundle bundle) {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing target back to the top and finishes the
        // activities above it.
        goActivity(path, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * 跳转到指定类，并清除上面的Activity
     *
     * @param path Arouter路径
     */
    protected void goTopActivity(@NonNull final String path) {
        goTopActivity(path, null);
    }

    protected void goActivity(@NonNull final String path, @NonNull NavigationCallback callback) {
        goActivity(path, null, -1, callback);
    }

    /**
     * Every goActivity overload ends here; it navigates with the context field, which is set only
     * in onCreate.
     */
    protected void goActivity(@NonNull final String path, @Nullable Bundle bundle, int flag, @NonNull NavigationCallback callback) {
        //跳转动画
        ARouter.getInstance().build(path).withFlags(flag)
                .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                .with(bundle).navigation(context, callback);
    }

    protected void goActivity(@NonNull final String path, int flag) {
        goActivity(path, null, flag);
    }

    protected void goActivity(@NonNull final String path, @Nullable Bundle bundle) {
        goActivity(path, bundle, -1);
    }

    protected void goActivity(@NonNull final String path, @Nullable Bundle bundle, int flag) {
        goActivity(path, bundle, flag, null);
    }


    protected abstract int getTabLayoutID();

    protected abstract int getViewPagerID();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtils.getInstance().addActivity(this);
        context = this;
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getContentView());
        // Binding must follow setContentView so the annotated views exist in the hierarchy.
        unbinder = ButterKnife.bind(this);
        InjectUtils.getInstance().inject(this);//初始化自定义ViewById

        ViewUtils.adjustViewTree(this.findViewById(android.R.id.content));

        //初始化Presenter
        presenterProviders = PresenterProviders.of(this);
        // The presenters are attached to this view before their saved state is restored from the
        // bundle.
        presenterDelegate = new PresenterDispatcher(presenterProviders);
        presenterDelegate.attachViews(this, this);
        presenterDelegate.restoreStates(savedInstanceState);

        // Starts with light status bar text; initToolBar may switch it to dark.
        setStatusBarTextLight(true);


        // The toolbar and its background are set up only for a non-empty title; otherwise toolbar,
        // titleView and backView stay null.
        if(!TextUtils.isEmpty(setTitle())) {
            initToolBar(setTitle());
            initBgBar(R.color.unify_bg);
        }

        initView();
        eventOnClick();
        initData();

        // Runs after initData, so getFragmentTabList and getTitleArray can rely on data loaded
        // there.
        initTab();
    }


    protected void initToolBar(String title) {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Clears the built-in ActionBar title so only tv_title shows text.
            getSupportActionBar().setTitle("");
            titleView = findViewById(R.id.tv_title);
            if (!TextUtils.isEmpty(title) && titleView != null) {
                titleView.setText(title);
            } else {
                // Reached from onCreate only when tv_title is missing, since the title is already
                // non-empty; the toolbar is hidden and the status bar text turns dark.
                toolbar.setVisibility(View.GONE);
                setStatusBarTextLight(false);
            }

            backView = findViewById(R.id.iv_back);
            rightTitleView = findViewById(R.id.tv_rightTitle);
            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } else {
            Logger.d(className, "mToolbar \u63a7\u4ef6\u4e3a\u7a7a");
        }
    }

    @CallSuper
    protected void initBgBar(@ColorRes int id) {
        // Extends the toolbar under the status bar on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setHeight(this.toolbar);
        }
        if (toolbar != null) {
            toolbar.setBackgroundColor(getResources().getColor(id));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Fixes the navigation bar to a dark gray on Lollipop and later.
            getWindow().setNavigationBarColor(Color.parseColor("#333333"));
        }
    }

    protected void initBgBarImage(@DrawableRes int id) {
        if (toolbar != null) {
            toolbar.setBackgroundResource(id);
        }
    }

    public void setTitle(String title) {
        // Empty text keeps the old title; titleView is set only when initToolBar ran and found
        // tv_title.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void isShowBack(boolean isShow) {
        // backView is set only when initToolBar ran and found iv_back.
        if (isShow) {
            backView.setVisibility(View.VISIBLE);
        } else {
            backView.setVisibility(View.GONE);
        }
    }

    /**
     * 修改状态栏文字颜色，isLight为false时为黑色
     * 注意适配机型是否可以修改状态栏颜色
     * @param isLight
     */
    protected void setStatusBarTextLight(boolean isLight) {
        // Android 6.0及以上才能修改状态栏字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 获取View
            View decorView = this.getWindow().getDecorView();
            // 调用系统API
            decorView.setSystemUiVisibility((isLight?View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }



    @Override
    protected void onDestroy() {
        // Null if onCreate stopped before binding.
        if(null != unbinder) {
            unbinder.unbind();
        }
        // Views are detached before the presenters are destroyed, so presenters stop calling back
        // into this activity first.
        presenterDelegate.detachViews();
        presenterDelegate.destroyPresenters();
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }


    @Override
    public void showLoading() {
        showWaitDialog(getString(R.string.loading));
    }

    @Override
    @UiThread
    public void hideLoading() {
        // While finishing, nothing is dismissed. If dismiss throws, the exception is printed and
        // waitDialog keeps its reference, because it is cleared only after a successful dismiss.
        if (!isFinishing() && waitDialog != null) {
            try {
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @UiThread
    public void showNetworkError(int netCode, String msg) {
        // nothing
    }

    @UiThread
    @Override
    public void showError(String msg) {
        // Null or empty messages produce no log and no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Logger.d(className, msg);
        ToastUtils.showToast(msg);
    }

    /**
     * 显示等待进度框
     * 只能调用在主线程中
     */
    @UiThread
    public ProgressDialog showWaitDialog(String loading) {
        // Returns null while finishing, so callers must handle a null dialog.
        if (!isFinishing()) {
            if (waitDialog == null) {
                waitDialog = DialogHelper.getProgressDialog(this, loading);
                // Only a newly created dialog gets this setting; a reused one just has its message
                // replaced below.
                waitDialog.setCanceledOnTouchOutside(false);
            }
            if (waitDialog != null) {
                waitDialog.setMessage(loading);
                waitDialog.show();
            }
            return waitDialog;
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions with this activity as the receiver of its
        // permission callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter state into the same bundle that onCreate later passes to
        // restoreStates.
        presenterDelegate.saveStates(outState);
    }




    public void initTab(){
        //实例TabAdapter
        fragmentList = getFragmentTabList();
        // Built on the support fragment manager, so the adapter manages the fragments' saved
        // state.
        tabAdapter = new BaseTabViewPageStateAdapter(getSupportFragmentManager());
        tabAdapter.setListFragments(fragmentList);
        tabAdapter.setTitles(getTitleArray());
        // Both ids must exist in the content view; a missing view yields null and fails on the
        // calls below.
        tabLayout = getViewById(getTabLayoutID());
        viewPager = getViewById(getViewPagerID());
        viewPager.setAdapter(tabAdapter);
        viewPager.setOffscreenPageLimit(pageLimit);
        // Tabs are created from the adapter's page titles, which is why setTitles must run before
        // this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        //默认值为 TabLayout.MODE_FIXED,设置为TabLayout.MODE_SCROLLABLE时，横向滚动
        tabLayout.setTabMode(TabLayout.MODE_FIXED);



    }
}
