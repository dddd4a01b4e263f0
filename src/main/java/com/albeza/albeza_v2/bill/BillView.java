/*
 * View contract that receives the loaded bill list from BillPresenter.
 */
package com.albeza.albeza_v2.bill;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ShowBill;

import java.util.List;

public interface BillView extends MvpView {
    void showBills(List<ShowBill> list);
}
