/*
 * View contract that receives the raw result string of the data load.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.view.MvpView;

public interface DataLoadView extends MvpView {

    void showData(String result);
}
