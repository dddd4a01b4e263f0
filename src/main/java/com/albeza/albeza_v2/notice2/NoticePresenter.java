/*
 * Fetches one page of notices of a given type through NoticeListModel and passes the result to the
 * attached NoticeView. On failure the model's message goes to showError. On success the list is
 * delivered together with the type argument of this call.
 */
package com.albeza.albeza_v2.notice2;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.notice.NoticeListModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class NoticePresenter extends BasePresenter<NoticeView> implements ViewCallbacks.NoticeContract{
    private static final String TAG = "a";
    private NoticeListModel noticeApi;
    @Override
    public void loadNotices(final int type, int page, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        // A new model is built on every call, tagged with TAG and given the view; the field keeps
        // only the latest one.
        noticeApi = new NoticeListModel(TAG, view);
        noticeApi.getMsgList(type, page, pageSize, new Callbacks.ProgressCallback<List<NoticeInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, List<NoticeInfo.DataBean> data, int totalCount) {
                // totalCount from the callback is not passed on, and type is the value captured
                // from this call's argument.
                view.showNotices(data,type);
            }
        });
    }
}
