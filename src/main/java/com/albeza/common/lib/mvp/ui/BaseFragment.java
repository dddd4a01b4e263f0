/*
 * Gives MVP fragments one setup path in onCreateView and one teardown path in onDestroyView, with
 * a presenter dispatcher attached to the fragment in between. Four lifecycle callbacks all feed
 * updateVisibility. It tracks whether the view exists, is resumed, is the current page and is not
 * hidden, and fires the hooks only when that state flips. Navigation helpers send paths through
 * ARouter, and loading and error display go to the host activity or a toast.
 */
package com.albeza.common.lib.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.R;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.common.lib.mvp.presenter.PresenterDispatcher;
import com.albeza.common.lib.mvp.presenter.PresenterProviders;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of the MVP fragments: inflates getLayoutId(), binds the views, creates the presenters named
 * by @PresenterBinding, registers the fragment on AppBus for its @Subscribe methods and calls the
 * init hooks. The visibility hooks run whenever the fragment
 * becomes visible to the user (tab or page shown, or resumed while shown); lazyLoad() and
 * finishRefresh() run the first time only.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements MvpView {

    /**
     * Both context fields hold the host activity and are set together in onCreateView; they are
     * null before it.
     */
    protected Context mContext;
    protected Context context;
    /**
     * Both bundle fields hold the arguments, or an empty Bundle when there are none, so neither is
     * null after onCreateView.
     */
    protected Bundle bundle;
    protected Bundle mBundle;
    /**
     * Both hold the inflated root; updateVisibility reads rootView to tell whether the view
     * exists.
     */
    protected View rootView;
    protected View mRootView;
    private PresenterProviders presenterProviders;
    private PresenterDispatcher presenterDispatcher;
    private Unbinder unbinder;
    /**
     * visible is the last state passed to the hooks. loaded turns true at the first visible
     * transition and is never reset, so lazyLoad runs once per fragment instance even if the view
     * is rebuilt.
     */
    private boolean visible;
    private boolean loaded;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    protected void finishRefresh() {
    }

    protected void onFragmentVisible() {
    }

    protected void onVisible() {
    }

    protected void onPageVisible() {
    }

    protected void onFragmentInvisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Context and arguments are set before inflating, so every init hook can use them.
        mContext = context = getActivity();
        bundle = mBundle = getArguments() != null ? getArguments() : new Bundle();
        rootView = mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Presenters are made and attached before the init hooks run, so those hooks may already
        // call getPresenter(); each new view gets new presenters.
        presenterProviders = PresenterProviders.of(this);
        presenterDispatcher = new PresenterDispatcher(presenterProviders);
        presenterDispatcher.attachViews(mContext, this);
        // Registered here and unregistered in onDestroyView, so the bus registration lasts as long
        // as the view.
        AppBus.getInstance().register(this);
        initView();
        initViews();
        initListener();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager this can arrive before onCreateView; updateVisibility then sees no rootView
        // and waits for onResume.
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private void updateVisibility() {
        // Example: a pager page that is resumed but not current has hint false, so now is false;
        // swiping to it sets the hint, now turns true and the hooks fire.
        boolean now = rootView != null && isResumed() && getUserVisibleHint() && !isHidden();
        // Only a change of state goes on, so repeated calls from several callbacks fire each hook
        // once per transition.
        if (now == visible) return;
        visible = now;
        if (!now) {
            onFragmentInvisible();
            return;
        }
        if (!loaded) {
            loaded = true;
            lazyLoad();
            // On the first visible transition, lazyLoad and finishRefresh run before the three
            // visible hooks.
            finishRefresh();
        }
        onFragmentVisible();
        onVisible();
        onPageVisible();
    }

    protected P getPresenter() {
        // Index 0 of PresenterProviders is the first presenter created, or null when there is
        // none.
        return presenterProviders.getPresenter(0);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams bound with this are disposed at the fragment's ON_DESTROY, which comes after
        // onDestroyView.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    protected void goActivity(String path) {
        goActivity(path, null);
    }

    protected void goActivity(String path, Bundle bundle) {
        // Navigating with the activity lets ARouter apply the given enter and exit animations.
        ARouter.getInstance().build(path).with(bundle)
                .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out).navigation(getActivity());
    }

    protected void goActivityWithBundle(String path, Bundle bundle) {
        goActivity(path, bundle);
    }

    protected void navigate(String path) {
        goActivity(path, null);
    }

    protected void navigate(String path, Bundle bundle) {
        goActivity(path, bundle);
    }

    protected void navigateTo(String path, Bundle bundle) {
        goActivity(path, bundle);
    }

    protected void goActivityForResult(String path, int requestCode) {
        goActivityForResult(path, null, requestCode);
    }

    protected void startForResult(String path, int requestCode) {
        goActivityForResult(path, null, requestCode);
    }

    /** The result comes back to this fragment's onActivityResult. */
    protected void goActivityForResult(String path, Bundle bundle, int requestCode) {
        Postcard postcard = ARouter.getInstance().build(path).with(bundle);
        // completion fills the postcard's destination class and extras from the route table, which
        // the explicit Intent needs, and the Intent is then started from the fragment itself.
        LogisticsCenter.completion(postcard);
        startActivityForResult(new Intent(mContext, postcard.getDestination()).putExtras(postcard.getExtras()), requestCode);
    }

    @Override
    public void showLoading() {
        // Does nothing when the host activity is not an MvpView.
        if (getActivity() instanceof MvpView) ((MvpView) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof MvpView) ((MvpView) getActivity()).hideLoading();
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
        // The code is ignored; only the message is shown.
        showError(message);
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in this order: leave the bus, release the view bindings, detach the
        // presenters from this view, destroy them, then let the framework destroy the view.
        AppBus.getInstance().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenterDispatcher.detachViews();
        presenterDispatcher.destroyPresenters();
        super.onDestroyView();
    }
}
