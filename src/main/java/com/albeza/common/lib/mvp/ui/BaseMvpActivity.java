/*
 * Base activity for the MVP screens, owning the lifecycle from creation to teardown. onCreate
 * registers the activity with ActivityManagerUtils, reads the intent extras and locks the window
 * to no title and portrait. It then inflates and binds the layout, creates, attaches and restores
 * the presenters, and only after that hands control to the subclass hooks. The title bar views,
 * the loading dialog and the presenter helpers are shared state used by the setters, the MvpView
 * callbacks and the ARouter navigation helpers. onDestroy undoes each registration before calling
 * super.
 */
package com.albeza.common.lib.mvp.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.R;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.common.lib.mvp.presenter.PresenterDispatcher;
import com.albeza.common.lib.mvp.presenter.PresenterProviders;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.utils.ActivityManagerUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view.dialog.DialogHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the MVP screens: inflates getContentView(), binds the views, creates the presenters named
 * by @PresenterBinding, sets up the title bar (ids toolbar, iv_back, tv_title, tv_rightTitle: the
 * right text or icon), registers the screen on AppBus for its @Subscribe methods and then calls initView(),
 * eventOnClick() and initData().
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends RxAppCompatActivity implements MvpView {

    protected Context mContext;
    /**
     * Never null after onCreate: it holds the intent extras, or an empty Bundle when the intent
     * carries none, so subclasses can read keys without a null check.
     */
    protected Bundle bundle;
    /**
     * Each title bar view stays null when the layout has no view with the matching id; initToolBar
     * allows for that, but the later setters do not.
     */
    protected View mToolbar;
    protected ImageView mBack;
    protected TextView mTitle;
    protected TextView mRightTitle;
    /**
     * Created in onCreate; the dispatcher forwards attach, restore, save, detach and destroy to
     * the presenters the providers hold.
     */
    private PresenterProviders presenterProviders;
    private PresenterDispatcher presenterDispatcher;
    /**
     * Built lazily by showLoading and set back to null by hideLoading, so each show after a hide
     * creates a new dialog.
     */
    private ProgressDialog waitDialog;
    private Unbinder unbinder;

    protected abstract int getContentView();

    protected abstract String setTitle();

    /**
     * onCreate calls initView, eventOnClick and initData in that order, after the views are bound
     * and the presenters attached.
     */
    protected abstract void initView();

    protected abstract void eventOnClick();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtils.getInstance().addActivity(this);
        mContext = this;
        bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Window features must be requested before content is set, which is why this comes before
        // setContentView; Android throws if it comes after.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getContentView());
        // Binding needs the inflated layout, so it must follow setContentView; the Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);

        // Presenters exist and are attached before the subclass hooks run, so initView and
        // initData may already call getPresenter.
        presenterProviders = PresenterProviders.of(this);
        presenterDispatcher = new PresenterDispatcher(presenterProviders);
        presenterDispatcher.attachViews(this, this);
        presenterDispatcher.restoreStates(savedInstanceState);

        initToolBar(setTitle());
        // Registering before the hooks lets events posted during initData reach the @Subscribe
        // methods; onDestroy unregisters first.
        AppBus.getInstance().register(this);
        initView();
        eventOnClick();
        initData();
    }

    private void initToolBar(String title) {
        mToolbar = findViewById(R.id.toolbar);
        mBack = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.tv_title);
        mRightTitle = findViewById(R.id.tv_rightTitle);
        // Both checks let a layout without tv_title, or a null or empty title from setTitle(),
        // keep the text set in the XML.
        if (mTitle != null && !TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        if (mBack != null) {
            // The default back action only finishes; setLeftOnClickListener replaces this
            // listener.
            mBack.setOnClickListener(v -> finish());
        }
    }

    /**
     * Returns the presenter at index 0, so a screen with several presenters gets only the first
     * one here.
     */
    protected P getPresenter() {
        return presenterProviders.getPresenter(0);
    }

    /**
     * The return type is inferred from the assignment, so asking for the wrong view type fails
     * with a ClassCastException at the caller.
     */
    public <T extends View> T getViewById(@IdRes int id) {
        return findViewById(id);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /** Changes the title bar's title. */
    public void setTitle(String title) {
        // Unlike initToolBar, this and the other title bar setters don't check for null, so the
        // layout must contain the view they use.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
    }

    protected void setBackResource(int resId) {
        mBack.setImageResource(resId);
    }

    protected void setLeftOnClickListener(View.OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    protected void setRightTitle(String text, View.OnClickListener listener) {
        mRightTitle.setText(text);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(listener);
    }

    /** Puts an icon left of the right title text. */
    protected void setRightDrawableLeft(int resId) {
        mRightTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /** Shows an icon instead of text on the right of the title bar. */
    protected void setRightResource(int resId) {
        // Clearing the text leaves only the icon, drawn in the left drawable slot of the TextView.
        mRightTitle.setText("");
        mRightTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mRightTitle.setVisibility(View.VISIBLE);
    }

    protected void setRightResource(int resId, View.OnClickListener listener) {
        setRightResource(resId);
        mRightTitle.setOnClickListener(listener);
    }

    /** Puts an icon right of the title text. */
    protected void setTitleRightIcon(int resId) {
        mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    protected void setTitleRightIcon(int resId, View.OnClickListener listener) {
        setTitleRightIcon(resId);
        mTitle.setOnClickListener(listener);
    }

    protected void setTranslucentStatus(boolean on) {
        // Adding the flag lets the layout draw under the status bar; clearing it puts the content
        // back below the bar.
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 修改状态栏文字颜色，isLight为false时为黑色
     */
    protected void setStatusBarTextLight(boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set instead of adding to it; below API
            // 23 nothing changes.
            getWindow().getDecorView().setSystemUiVisibility(isLight ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private Postcard build(String path, @Nullable Bundle bundle, int flag) {
        // A flag of -1 means no intent flags and maps to 0; every navigation from this class uses
        // the same push-left enter and exit animations.
        return ARouter.getInstance().build(path).with(bundle).withFlags(flag == -1 ? 0 : flag)
                .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out);
    }

    protected void goActivity(@NonNull String path) {
        goActivity(path, null, -1);
    }

    protected void goActivity(@NonNull String path, @Nullable Bundle bundle) {
        goActivity(path, bundle, -1);
    }

    protected void goActivity(@NonNull String path, int flag) {
        goActivity(path, null, flag);
    }

    protected void goActivity(@NonNull String path, @Nullable Bundle bundle, int flag) {
        // Every goActivity overload ends here, passing a null bundle and flag -1 when those are
        // omitted.
        build(path, bundle, flag).navigation(this);
    }

    /** Opens the screen and finishes this one once it has arrived. */
    protected void goActivityFinishCallback(@NonNull String path) {
        build(path, null, -1).navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // Finishing only in onArrival keeps this screen open when the route can't be found
                // or the navigation is intercepted.
                finish();
            }
        });
    }

    /** Opens the screen and clears the activities above an existing instance of it. */
    protected void goTopActivity(@NonNull String path) {
        goActivity(path, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    protected void goActivityForResult(@NonNull String path, int requestCode) {
        goActivityForResult(path, null, requestCode);
    }

    protected void goActivityForResult(@NonNull String path, @Nullable Bundle bundle, int requestCode) {
        goActivityForResult(path, bundle, -1, requestCode);
    }

    protected void goActivityForResult(@NonNull String path, @Nullable Bundle bundle, int flag, int requestCode) {
        // Navigating with a request code starts the target for a result, so the answer comes back
        // to this activity's onActivityResult.
        build(path, bundle, flag).navigation(this, requestCode);
    }

    @Override
    public void showLoading() {
        // Showing a dialog on the window of a finishing activity is skipped.
        if (isFinishing()) return;
        if (waitDialog == null) {
            waitDialog = DialogHelper.getProgressDialog(this, getString(R.string.loading));
            // The dialog can't be dismissed by touching outside it, only by hideLoading or the
            // back key.
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.show();
    }

    @Override
    public void hideLoading() {
        if (!isFinishing() && waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    public void showError(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void showNetworkError(int code, String message) {
        // Only the message is passed to showError, so network errors look like any other error.
        showError(message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions with this activity as receiver lets it send the outcome to
        // this activity's permission callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state goes into the same Bundle that onCreate later passes to restoreStates.
        presenterDispatcher.saveStates(outState);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in reverse of onCreate: stop events, close the dialog and release the
        // bindings. Views are detached before the presenters are destroyed, then the activity
        // leaves the list, with super.onDestroy last.
        AppBus.getInstance().unregister(this);
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenterDispatcher.detachViews();
        presenterDispatcher.destroyPresenters();
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
