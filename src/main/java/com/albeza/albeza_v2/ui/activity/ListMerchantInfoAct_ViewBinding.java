/*
 * Connects a ListMerchantInfoAct to the search view, refresh layout and list view in its layout by
 * id, and clears those fields on unbind. The activity's initView and eventOnClick use these fields
 * directly, so binding must finish before they run. A missing id fails at bind time, not later.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListMerchantInfoAct_ViewBinding implements Unbinder {
    private ListMerchantInfoAct target;

    @UiThread
    public ListMerchantInfoAct_ViewBinding(ListMerchantInfoAct listMerchantInfoAct) {
        // Binds against the decor view, so the lookups cover the activity's whole view tree.
        this(listMerchantInfoAct, listMerchantInfoAct.getWindow().getDecorView());
    }

    @UiThread
    public ListMerchantInfoAct_ViewBinding(ListMerchantInfoAct listMerchantInfoAct, View view) {
        this.target = listMerchantInfoAct;
        listMerchantInfoAct.sv_searchview = Utils.findRequiredViewAsType(view, R.id.sv_searchview, "field 'sv_searchview'", SearchView.class);
        listMerchantInfoAct.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        listMerchantInfoAct.lv_content = Utils.findRequiredViewAsType(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListMerchantInfoAct listMerchantInfoAct = this.target;
        // Unbinding twice throws, because target was set to null on the first call. After unbind
        // the activity's view fields are null, so callbacks that touch them must not run.
        if (listMerchantInfoAct == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        listMerchantInfoAct.sv_searchview = null;
        listMerchantInfoAct.refreshLayout = null;
        listMerchantInfoAct.lv_content = null;
    }
}
