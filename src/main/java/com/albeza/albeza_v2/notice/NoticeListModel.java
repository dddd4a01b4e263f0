/*
 * Fetches one page of notices and passes the list, together with the count the observer reports,
 * to a progress callback. getMsgList writes its three integer arguments into the inherited params
 * map as strings and sends the map. Errors go through ErrorResumeFunction, the subscription is
 * bound to the view, and the ResponseObserver is built with the tag that the constructor stored in
 * the base class.
 */
package com.albeza.albeza_v2.notice;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * 公告列表
 *
 */
public class NoticeListModel extends BasePresenter implements MerchantCallbacks.MsgList<List<NoticeInfo.DataBean>> {

    public NoticeListModel(String tag, MvpView view) {
        super(tag, view);
    }

    /**
     * 获取公告列表
     * @param isPopup  弹窗标识
     * @param pageNo  页码
     * @param pageSize  每页数量
     * @param resultCallBack 回调
     */
    @Override
    public void getMsgList(int isPopup, int pageNo, int pageSize, @NonNull final Callbacks.ProgressCallback<List<NoticeInfo.DataBean>> resultCallBack) {
        // The @NonNull on the callback is not enforced at run time, so the explicit null check
        // still guards it.
        if (view == null) {
            throw new IllegalStateException("=== reqGetMsgListData mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The values are sent as strings: isPopup 1, pageNo 2 and pageSize 20 become "1", "2" and
        // "20".
        params.put("isPopup", String.valueOf(isPopup));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        getApi().getMsgList(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<NoticeInfo.DataBean>>(tag) {
                    @Override
                    public void onFail(String tag, int code, String msg) {
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceed(String tag, int code, List<NoticeInfo.DataBean> response, int count) {
                        // Unlike the other models here, this one forwards the observer's count,
                        // which ProgressCallback takes alongside the list.
                        resultCallBack.onSuccess(tag, response, count);
                    }
                });
    }
}
