/*
 * Shows a paged list of invite-friend records with pull-to-refresh and load-more, requesting pages
 * from the bound presenter with the fixed type argument "2". Results come back through
 * showInviteFriends, which also posts today's and accumulated income on the app bus. pageIndex and
 * pageAnchor are shared between the refresh listener and that callback. Page 1 replaces the list
 * and later pages append to it. After an empty page, the next load-more asks for that same page
 * again instead of moving past it.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.adapter.InviteFriendsAdapter;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2.i.IncomeInfo;
import com.albeza.albeza_v2.income.invite.InviteFriendsPresenter;
import com.albeza.albeza_v2.income.invite.InviteFriendsView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = InviteFriendsPresenter.class)
public class GetInvPriMerInfoRecordFragment extends BaseFragment implements InviteFriendsView {
    private int pageIndex = 1;
    private int pageSize = 10;
    private int pageAnchor = -1;//page to reload after an empty result, -1 when none
    private StatusLayoutManager statusHelper;
    @BindView(R.id.recyclerview)
    CommonLinerRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private int totalRecords;

    public static GetInvPriMerInfoRecordFragment newInstance() {
        GetInvPriMerInfoRecordFragment fragment = new GetInvPriMerInfoRecordFragment();
        return fragment;
    }
    @InjectPresenter
    private InviteFriendsPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cjtincomelistrecord;
    }

    private InviteFriendsAdapter adapter;

    @Override
    protected void initView() {
        statusHelper = StatusLayoutHelper.createDefaultStatusLayout(recyclerView);
        adapter = new InviteFriendsAdapter(mContext, new ArrayList<>(), R.layout.item_yqgl_list2);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // An anchor set by an empty result makes load-more retry that page. For example,
                // if page 3 came back empty the anchor is 3, so the next load-more requests 3
                // rather than 4.
                if (pageAnchor == -1) {
                    pageIndex++;
                } else {
                    pageIndex = pageAnchor;
                }
                presenter.loadInviteFriends(pageIndex, pageSize, "2");
                // The loading indicator is closed after a fixed 1000 ms delay, whether or not the
                // presenter has answered by then.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes showInviteFriends replace the
                // adapter contents instead of appending.
                pageIndex = 1;
                presenter.loadInviteFriends(pageIndex, pageSize, "2");
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Triggers a refresh each time the fragment becomes visible, so the list reloads from page
        // 1 on every show.
        refreshLayout.autoRefresh(500);
    }

    @Override
    public void showInviteFriends(InviteFriendsInfo.DataBean body) {
        double today_income = body.getToday_income();
        double accumulated_income = body.getAccumulated_income();
        // Income totals are broadcast for every response, including ones whose list is empty.
        AppBus.getInstance().post(new IncomeInfo(today_income, accumulated_income));
        List<InviteFriendsInfo.DataBean.ListBean> laAllData = body.getList();
        if (laAllData == null || laAllData.isEmpty()) {
            // Remember the page that came back empty so the next load-more asks for it again.
            pageAnchor = pageIndex;
            // An empty first page switches the whole area to the empty layout. An empty later page
            // leaves the rows already shown and passes the adapter to
            // StatusLayoutHelper.setEmptyAdapterView.
            if (pageIndex == 1) {
                statusHelper.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
        } else {
            statusHelper.showSuccessLayout();
            // Data arrived, so clear the anchor and let the next load-more advance normally.
            pageAnchor = -1;
            if (pageIndex == 1) {
                // On page 1 the adapter contents are replaced and the adapter is set on the list
                // again; later pages are appended.
                adapter.replaceAll(laAllData);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.addAll(laAllData);
            }
        }
    }


}
