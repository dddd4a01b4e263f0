/*
 * Displays a page of activation codes; the presenter supplies the request tag first and the count
 * last.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ActCodeListInfo;

/**
 * Description：激活码列表
 */
public interface ActCodeListView extends MvpView {

    void showActCodeList(String processKey, ActCodeListInfo.DataBean response, int tag);
    void dismissWait();
}
