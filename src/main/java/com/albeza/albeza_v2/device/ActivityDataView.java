/*
 * View contract for the result or error of an activity data update.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.view.MvpView;

public interface ActivityDataView extends MvpView {
    void showActivityData(String act_id);

    void showActivityError(String msg);
}
