/*
 * View contract that receives the loaded list of AppInfo entries.
 */
package com.albeza.albeza_v2.verify;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AppInfo;

import java.util.List;

public interface AppListView extends MvpView {
    void showAppList(List<AppInfo> data);
}
