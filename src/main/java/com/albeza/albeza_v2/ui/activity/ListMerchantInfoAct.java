/*
 * Lets the user search merchants by name or number and returns the chosen merchant to the calling
 * screen. A submitted query clears the list and asks MerchantFilterPresenter to filter. The
 * presenter answers through showMerchantFilter, which either fills the adapter or switches to an
 * empty state. Tapping a row finishes the activity with a result Intent. initView must run before
 * any query is submitted, because the submit handler uses the adapter that initView creates.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.MerFilterAdapter;
import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.ui.merchant.MerchantFilterPresenter;
import com.albeza.albeza_v2.ui.merchant.MerchantFilterView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.lang.reflect.Field;
import java.util.List;

@PresenterBinding(presenter = {MerchantFilterPresenter.class})
@Route(path = "/merchant/ListMerchantInfoAct")
public class ListMerchantInfoAct extends BaseMvpActivity implements MerchantFilterView {
    private MerFilterAdapter adapter;
    @BindView(R.id.lv_content)
    ListView lv_content;
    @InjectPresenter
    private MerchantFilterPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int selectedPosition = -1;
    private StatusLayoutManager statusView;
    @BindView(R.id.sv_searchview)
    SearchView sv_searchview;

    // Clears the underline background of the search field via reflection
    private void removeSearchPlateBackground(SearchView searchView) {
        try {
            // Looks up the private search plate field by name; if the SearchView class has no such
            // field, the exception is printed and the default background stays.
            Field declaredField = searchView.getClass().getDeclaredField("mSearchPlate");
            declaredField.setAccessible(true);
            View view = (View) declaredField.get(searchView);
            // Colour 0 is fully transparent, so the plate keeps its size but no longer draws a
            // background.
            view.setBackgroundColor(0);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    protected String setTitle() {
        return "商户名称/编号";
    }

    @Override
    protected int getContentView() {
        // Reuses the agent-info layout, which has the sv_searchview, refreshLayout and lv_content
        // ids that the binder requires.
        return R.layout.activity_list_agent_info;
    }

    @Override
    protected void initData() {
    }

    private void initSearchView() {
        this.sv_searchview.setQueryHint("请搜索商户名称/编号");
        this.sv_searchview.setIconifiedByDefault(false);
        // 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard shows a search key that triggers
        // onQueryTextSubmit.
        this.sv_searchview.setImeOptions(3);
        this.sv_searchview.setIconified(false);
        EditText editText = (EditText) this.sv_searchview.findViewById(R.id.search_src_text);
        editText.setHintTextColor(ContextCompat.getColor(this, R.color.unify_text_color6));
        editText.setTextColor(ContextCompat.getColor(this, R.color.unify_text_color4));
        this.sv_searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String str) {
                // Typing alone triggers no filtering; returning false leaves the change to
                // SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String str) {
                // An empty query shows an error prompt and sends no request, so the current list
                // stays as it is.
                if (TextUtils.isEmpty(str)) {
                    ListMerchantInfoAct.this.showError("请输入关键字查找");
                } else {
                    // Clearing first removes the old results while the new request is pending.
                    ListMerchantInfoAct.this.adapter.clear();
                    ListMerchantInfoAct.this.presenter.filterMerchants(str);
                    ListMerchantInfoAct.this.sv_searchview.clearFocus();
                }
                return true;
            }
        });
        removeSearchPlateBackground(this.sv_searchview);
    }

    @Override
    protected void eventOnClick() {
        this.lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The row object is read back from the adapter at the tapped position, so this
                // cast holds only while the adapter's items are MerFilterInfo.DataBean.
                MerFilterInfo.DataBean dataBean = (MerFilterInfo.DataBean) adapterView.getAdapter().getItem(i);
                String merchant_no = dataBean.getMerchant_no();
                String merchant_name = dataBean.getMerchant_name();
                Intent intent = new Intent();
                intent.putExtra("merchant_no", merchant_no);
                // merName falls back to the merchant number when the name is empty. For example, a
                // row with number M001 and an empty name puts M001 in both extras.
                if (!TextUtils.isEmpty(merchant_name)) {
                    merchant_no = merchant_name;
                }
                intent.putExtra("merName", merchant_no);
                // -1 is RESULT_OK, so the caller receives both extras as a successful pick.
                ListMerchantInfoAct.this.setResult(-1, intent);
                ListMerchantInfoAct.this.finish();
            }
        });
        // Refresh and load-more are both turned off, so the list changes only when a search is
        // submitted.
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initView() {
        // The status layout wraps the list view, which lets showMerchantFilter switch between the
        // list and an empty view.
        this.statusView = StatusLayoutHelper.createDefaultStatusLayout(this.lv_content);
        this.adapter = new MerFilterAdapter(this.mContext, null, R.layout.item_agentinfo);
        this.lv_content.setAdapter(this.adapter);
        initSearchView();
    }

    @Override
    public void showMerchantFilter(List<MerFilterInfo.DataBean> list) {
        // A null or empty result shows the empty layout and returns without touching the adapter,
        // which the submit handler has already cleared.
        if (list == null || list.isEmpty()) {
            this.statusView.showEmptyLayout();
            return;
        }
        this.statusView.showSuccessLayout();
        this.selectedPosition = -1;
        this.adapter.clear();
        this.adapter.setData(list);
    }
}
