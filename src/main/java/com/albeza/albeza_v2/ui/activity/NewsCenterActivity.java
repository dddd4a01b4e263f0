/*
 * Shows a paged notice list with pull-to-refresh and load-more. Pages are requested from an
 * injected presenter, which answers through showNotices. pageNo holds the page last asked for, and
 * savedPage holds a page that came back empty, so the next load-more asks for that page again
 * instead of moving on. Tapping a notice stores its content and a per-user flag in preferences,
 * then opens a web view screen for a result. On return, the list adapter is told to redraw.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.albeza_v2.adapter.NoticeAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.notice2.NoticePresenter;
import com.albeza.albeza_v2.notice2.NoticeView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

@PresenterBinding(presenter = NoticePresenter.class)
@Route(path = "/home/NewsCenterActivity")
public class NewsCenterActivity extends BaseMvpActivity implements NoticeView, AdapterView.OnItemClickListener {
    private StatusLayoutManager statusLayout;
    @BindView(R.id.lv_content)
    ListView lv_content;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private @InjectPresenter
    NoticePresenter presenter;

    private NoticeAdapter adapter;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * -1 means no empty page is waiting to be retried. Any other value is the page number to
     * request again.
     */
    private int savedPage = -1;
    private List<NoticeInfo.DataBean> dataList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_news_center;
    }

    @Override
    protected String setTitle() {
        return "消息中心";
    }

    @Override
    public void showNotices(List<NoticeInfo.DataBean> list, int allPageCount) {
        // Example: if page 3 comes back empty, savedPage becomes 3, and the next load-more
        // requests page 3 again rather than page 4.
        if (list == null || list.isEmpty()) {
            savedPage = pageNo;
            // An empty first page swaps the whole screen to the empty layout. An empty later page
            // keeps the rows already loaded and only marks the adapter as empty.
            if (pageNo == 1) {
                statusLayout.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
        } else {
            statusLayout.showSuccessLayout();
            // Any non-empty page clears the retry marker, so the next load-more advances normally.
            savedPage = -1;
            if (pageNo == 1) {
                // Page 1 replaces all rows. Setting the adapter on the ListView again also puts
                // the list back at the top.
                adapter.replaceAll(list);
                lv_content.setAdapter(adapter);
            } else {
                adapter.addAll(list);
            }
        }
    }

    @Override
    protected void eventOnClick() {
        lv_content.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // showNotices calls this status layout on every response, so it must be created before the
        // first page arrives.
        statusLayout = StatusLayoutHelper.createEmptyStatusLayout(lv_content, getResources().getString(R.string.str_nomsgdata));
    }

    @Override
    protected void initView() {
        // Starts over an empty dataList. Rows come only from showNotices.
        adapter = new NoticeAdapter(mContext, dataList, R.layout.item_news_center_list);
        lv_content.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Trace: with no retry pending, pageNo goes from 1 to 2. After an empty page 2,
                // savedPage is 2, so pageNo stays at 2.
                if (savedPage == -1) {
                    pageNo++;
                } else {
                    pageNo = savedPage;
                }
                presenter.loadNotices(0, pageNo, pageSize);
                // The footer closes after 1000 ms whether or not the presenter has answered yet.
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1. savedPage is left as is, and is cleared only when a
                // non-empty page arrives.
                pageNo = 1;
                presenter.loadNotices(0, pageNo, pageSize);
                refreshlayout.finishRefresh(1000);
            }
        });
        // Fires onRefresh after a 500 ms delay, which is what loads the first page when the screen
        // opens.
        refreshLayout.autoRefresh(500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws the list after any returning screen, whatever the request or result code.
        adapter.notifyDataSetHasChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NoticeInfo.DataBean dataBean = (NoticeInfo.DataBean) adapter.getItem(position);
        // A position with no item does nothing.
        if (dataBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "消息详情");
        bundle.putString("intent_flag", "news_center");
        bundle.putString("link", dataBean.getLink());
        // The content goes into preferences under one fixed key rather than into the bundle, so
        // each tap overwrites the previous notice's content.
        PreferenceUtils.putString("news_content", dataBean.getContent());

        String key = dataBean.getNt_id()+"";
        // The key combines the user id and the notice id. Example: user 42 opening notice 7 sets
        // "42_7" to true, so the flag is kept separately for each user.
        PreferenceUtils.putBoolean(String.format("%s_%s", UserSession.getInstance().getUserId(), key), true);

        goActivityForResult("/config/path/WebViewActivity", bundle, 101);
    }
}
