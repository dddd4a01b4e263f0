/*
 * Same flow as DevRecFragment, but records are requested with type "1" and the dialog count reads
 * 入库. Refresh, load-more and date-filter results request pages from FlowRecordPresenter and land
 * in showFlowRecords, where pageNum, nextPage and filtering choose between replacing, appending
 * and blanking. Tapping a record stores its id and asks IdListPresenter for its first page of
 * serial numbers. showIdList then opens a dialog, and later load-more pages append to it while
 * dialogLoadingMore is set.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.adapter.FlowRecordAdapter;
import com.albeza.albeza_v2.adapter.SnAdapter;
import com.albeza.albeza_v2.bean.FlowRecordInfo;
import com.albeza.albeza_v2.flow.FlowRecordPresenter;
import com.albeza.albeza_v2.flow.FlowRecordView;
import com.albeza.albeza_v2.flow.IdListPresenter;
import com.albeza.albeza_v2.flow.IdListView;
import com.albeza.albeza_v2.util.ClickIntervalGuard;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 设备管理-入库记录
 */
@PresenterBinding(presenter = {FlowRecordPresenter.class, IdListPresenter.class})
@Route(path = "/devicesManage/DevSendFragment")
public class DevSendFragment extends BaseFragment implements FlowRecordView, IdListView, OnItemClickListener {

  @InjectPresenter
  FlowRecordPresenter presenter;
  @InjectPresenter
  IdListPresenter detailPresenter;

  @BindView(R.id.listview)
  CommonLinerRecyclerView listView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_total)
  TextView tv_total;

  // Created in initView; it toggles the record list between its empty and success layouts.
  private StatusLayoutManager stateHelper;
  private FlowRecordAdapter recordAdapter;
  private SnAdapter detailAdapter;
  private String dateStart;
  private String dateEnd;
  // Current main-list page; 1 means the next non-empty answer replaces every row.
  private int pageNum = 1;
  // Holds -1 after rows arrive and the requested page after an empty answer, so load-more either
  // moves on or asks for the same page again; e.g. an empty page 2 makes the next load-more
  // request 2 again.
  private int nextPage;
  private int pageSize = 10;
  private int dialogPageNum = 1;
  // Set only by onActivityResult and cleared by refresh and load-more; while it is true, an empty
  // page wipes the rows and shows zero totals.
  private boolean filtering = false;
  // Record id used by the dialog's load-more requests.
  private String selectedId;
  private CommomDialog dialog;
  private TextView tvCount;
  private CommonLinerRecyclerView dialogListView;
  private com.scwang.smartrefresh.layout.api.RefreshLayout dialogRefreshLayout;
  private Button btnKnow;
  // False for the first page of a tapped record, true once the dialog has asked for more; decides
  // between building a dialog and appending.
  private boolean dialogLoadingMore = false;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_flow_record;
  }

  @Override
  public void showFlowRecords(List<FlowRecordInfo.DataBean> records, int total) {
    // A null or empty page is stored in nextPage so load-more repeats it.
    if (records == null || records.isEmpty()) {
      nextPage = pageNum;
      if (filtering) {
        recordAdapter.clear();
        tv_total.setText("总计0台，成功0台");
      }
      // Page 1 shows the full empty state; later pages keep the existing rows and only pass the
      // adapter to setEmptyAdapterView.
      if (pageNum == 1) {
        stateHelper.showEmptyLayout();
      } else {
        StatusLayoutHelper.setEmptyAdapterView(recordAdapter);
      }
    } else {
      stateHelper.showSuccessLayout();
      nextPage = -1;
      if (pageNum == 1) {
        recordAdapter.clear();
        recordAdapter.addAll(records);
        // The total fills both counts, e.g. 12 gives 总计12台，成功12台.
        tv_total.setText("总计" + total + "台，成功" + total + "台");
      } else {
        recordAdapter.addAll(records);
      }
    }
  }

  @Override
  public void showIdList(String count, List<String> snList) {
    // Results are dropped while ClickIntervalGuard reports that its interval has not elapsed; this
    // also applies to dialog load-more pages.
    if (!ClickIntervalGuard.isIntervalElapsed()) {
      return;
    }

    // An empty number list opens no dialog.
    if (snList == null || snList.isEmpty()) {
      StatusLayoutHelper.setEmptyAdapterView(detailAdapter);
    } else {
      showDetailDialog(count, snList);
    }

  }

  private void showDetailDialog(String count, List<String> snList) {

    // Load-more pages go into the adapter the open dialog already shows.
    if (dialogLoadingMore) {
      detailAdapter.addAll(snList);
    } else {
      // Each tap builds a fresh dialog, overwriting the stored one; its views are found inside
      // onView.
      dialog = CommomDialog.with(mContext);
      dialog.setView(R.layout.dialog_device_flow_detail)
          .setViewListener(new CommomDialog.ContentViewListener() {
            @Override
            public void onView(View view) {
              tvCount = view.findViewById(R.id.tv_count);
              dialogRefreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) view.findViewById(R.id.refreshLayout);
              dialogRefreshLayout.setEnableRefresh(false);
              dialogRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout listener) {
                  // Incremented before requesting, so page 2 follows the page 1 requested by
                  // onItemClick.
                  dialogPageNum++;
                  dialogLoadingMore = true;
                  detailPresenter.loadIdList(dialogPageNum, selectedId);
                  // Ends the load-more indicator after a fixed 1000 ms, independent of the
                  // response.
                  dialogRefreshLayout.finishLoadMore(1000);
                }
              });
              dialogListView = view.findViewById(R.id.listview);
              btnKnow = view.findViewById(R.id.btn_know);
              tvCount.setText("入库" + count + "台");
              dialogListView.setAdapter(detailAdapter);
              // replaceAll clears rows from any earlier dialog, since the same adapter serves
              // every dialog.
              detailAdapter.replaceAll(snList);

              detailAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, int position) {
                  ClipboardManager cmb = (ClipboardManager) mContext
                      .getSystemService(Context.CLIPBOARD_SERVICE);
                  // Copies the tapped number to the clipboard, then reports 已复制 through showError.
                  cmb.setText((CharSequence) detailAdapter.getItem(position));
                  showError("已复制");
                }
              });
              btnKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  dialog.dismiss();
                }
              });
            }
          }).show();
    }
  }

  @Override
  protected void initView() {
    // Lets showFlowRecords swap between the empty and success layouts around the list.
    stateHelper = StatusLayoutHelper.createDefaultStatusLayout(listView);

    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
      @Override
      public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Refresh goes back to page 1 with the stored dates and turns filtering off, so an empty
        // answer keeps the old rows behind the empty layout.
        pageNum = 1;
        filtering = false;
        presenter.loadFlowRecords(pageNum, pageSize, "1", dateStart, dateEnd);
        refreshLayout.finishRefresh(1000);
      }
    });
    refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
      @Override
      public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        filtering = false;
        if (nextPage == -1) {
          pageNum++;
        } else {
          pageNum = nextPage;
        }
        presenter.loadFlowRecords(pageNum, pageSize, "1", dateStart, dateEnd);
        refreshLayout.finishLoadMore(1000);
      }
    });

    recordAdapter = new FlowRecordAdapter(mContext, null, R.layout.item_flow_record);
    listView.setAdapter(recordAdapter);
    // Record taps go to this fragment's onItemClick.
    recordAdapter.setOnItemClickListener(this);
    // Built once and attached to each new dialog in turn.
    detailAdapter = new SnAdapter(mContext, null, R.layout.item_device_flow_detail_listview);
  }

  @Override
  protected void onPageVisible() {
    super.onPageVisible();
    // autoRefresh triggers the refresh listener, so every visit reloads page 1.
    refreshLayout.autoRefresh();
  }

  @Override
  public void onItemClick(View view, int viewType, int position) {
    FlowRecordInfo.DataBean data = recordAdapter.getItem(position);
    String id = data.getId();
    selectedId = id;
    // Page and load-more flag are reset so the coming result opens a new dialog from page 1.
    dialogPageNum = 1;
    detailPresenter.loadIdList(1, id);
    dialogLoadingMore = false;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any non-null result intent applies the filter; requestCode and resultCode are not checked.
    if (data != null) {
      dateStart = TextUtils.isEmpty(data.getStringExtra("date_start")) ? "" : data.getStringExtra("date_start") + " 00:00:00";
      dateEnd = TextUtils.isEmpty(data.getStringExtra("date_end")) ? "" : data.getStringExtra("date_end") + " 23:59:59";
      pageNum = 1;
      filtering = true;
      // Dates gain day-boundary times, e.g. "2020-01-05" becomes "2020-01-05 23:59:59" as the end;
      // empty dates are sent as "". The stored dates keep these times for later refreshes and
      // load-more.
      presenter.loadFlowRecords(pageNum, pageSize, "1", dateStart, dateEnd);
    }
  }

}
