/*
 * Shows a fetched ID list with its total already formatted as text.
 */
package com.albeza.albeza_v2.flow;

import com.albeza.common.lib.mvp.view.MvpView;

import java.util.List;

/**
 * ID 列表
 */
public interface IdListView extends MvpView {
    void showIdList(String total, List<String> ids);
}
