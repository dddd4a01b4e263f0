/*
 * View contract for notice lists: it receives the fetched items along with their notice type.
 */
package com.albeza.albeza_v2.notice2;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.NoticeInfo;

import java.util.List;

public interface NoticeView extends MvpView {
    void showNotices(List<NoticeInfo.DataBean> list,int type);
}
