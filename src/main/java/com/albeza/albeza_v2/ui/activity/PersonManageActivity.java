/*
 * Manages the agent's users. Refresh and load-more fetch pages of ten users through the list
 * presenter, replacing the rows on page 1 and appending on later pages. The title-bar "添加" button
 * and a tap on a row open the same form dialog: with no user it adds one through the user
 * presenter, and with a user it edits name, phone, email, management flag and status through the
 * merchant presenter. A success from either path shows a toast and reloads from page 1.
 */
package com.albeza.albeza_v2.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.dialog.CustomDialog;
import com.albeza.albeza_v2.adapter.PersonListAdapter;
import com.albeza.albeza_v2.bean.PersonInfo;
import com.albeza.albeza_v2.mvp.user.MerchantUpdatePresenter;
import com.albeza.albeza_v2.mvp.user.MerchantUpdateView;
import com.albeza.albeza_v2.mvp.user.PersonListPresenter;
import com.albeza.albeza_v2.mvp.user.PersonListView;
import com.albeza.albeza_v2.mvp.user.UserUpdatePresenter;
import com.albeza.albeza_v2.mvp.user.UserUpdateView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 人员管理：分页列出代理商的用户，添加用户，点一行修改其资料、角色和状态
 */
@Route(path = "/app/PersonManageActivity")
@PresenterBinding(presenter = {PersonListPresenter.class, UserUpdatePresenter.class, MerchantUpdatePresenter.class})
public class PersonManageActivity extends BaseMvpActivity implements PersonListView, UserUpdateView, MerchantUpdateView, OnItemClickListener {

    // Returns the user list pages to showPersonInfo.
    @InjectPresenter
    PersonListPresenter listPresenter;
    // Used only when adding a new user, which ends in showUserUpdated.
    @InjectPresenter
    UserUpdatePresenter addPresenter;
    // Used only when editing an existing user, including its status, which ends in
    // showMerchantUpdated.
    @InjectPresenter
    MerchantUpdatePresenter updatePresenter;

    private RefreshLayout refreshLayout;
    private PersonListAdapter adapter;
    // Page number for the list request. It is reset to 1 on refresh and incremented before each
    // load-more.
    private int pageNo = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_person_manage;
    }

    @Override
    protected String setTitle() {
        return "人员管理";
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        CommonLinerRecyclerView listview = findViewById(R.id.listview);
        adapter = new PersonListAdapter(mContext, null, R.layout.item_user_list);
        listview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void eventOnClick() {
        setRightTitle("添加", v -> showEditDialog(null));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The three empty strings are passed as they are, so the list is requested without
                // those filters.
                listPresenter.queryPersonList(pageNo, 10, "", "", "");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment means load-more asks for the next page: after page 1 it
                // requests page 2.
                listPresenter.queryPersonList(++pageNo, 10, "", "", "");
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void showPersonInfo(PersonInfo.DataBean data) {
        // The spinner stops whether this page is page 1 or a later one.
        CommonUtils.finishRefreshOrLoad(refreshLayout);
        // Page 1 replaces the rows, which means a refresh after an add or edit shows the current
        // list rather than duplicates.
        if (pageNo == 1) {
            adapter.replaceAll(data.getUserList());
        } else {
            adapter.addAll(data.getUserList());
        }
    }

    // Errors also stop the refresh or load spinner, so a failed request does not leave it running.
    @Override
    public void showError(String error) {
        super.showError(error);
        CommonUtils.finishRefreshOrLoad(refreshLayout);
    }

    @Override
    public void onItemClick(View itemView, int viewType, int position) {
        // The tapped row's user is passed in, so the dialog opens in edit mode.
        showEditDialog(adapter.getItem(position));
    }

    // 添加（user 为 null）或修改用户；修改时还可改状态
    private void showEditDialog(PersonInfo.DataBean.UserListBean user) {
        // The form is inflated fresh on every call, so nothing from a previous dialog carries
        // over.
        View form = LayoutInflater.from(mContext).inflate(R.layout.dialog_person_edit, null);
        LabelEditText let_name = form.findViewById(R.id.let_name);
        LabelEditText let_phone = form.findViewById(R.id.let_phone);
        LabelEditText let_email = form.findViewById(R.id.let_email);
        CheckBox cb_manage = form.findViewById(R.id.cb_manage);
        CheckBox cb_status = form.findViewById(R.id.cb_status);
        // Only in edit mode are the fields pre-filled and the status box made visible.
        if (user != null) {
            let_name.setEditContent(user.getUser_name());
            let_phone.setEditContent(user.getMobilephone());
            let_email.setEditContent(user.getEmail());
            cb_manage.setChecked("1".equals(user.getManage()));
            // Both flags are stored as "1" for on; any other value, including null, leaves the box
            // unchecked.
            cb_status.setChecked("1".equals(user.getStatus()));
            cb_status.setVisibility(View.VISIBLE);
        }
        CustomDialog dialog = new CustomDialog(mContext).setTitles(user == null ? "添加人员" : "修改人员").setView(form);
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", v -> {
            String name = let_name.getEditContent();
            String phone = let_phone.getEditContent();
            // Name must be non-empty and the phone must pass the mobile-number check. Email is not
            // validated.
            if (TextUtils.isEmpty(name) || !BankCardUtils.isMobileNumber(phone)) {
                showError("请输入姓名和正确手机号");
                // show is called again before returning, so the form is redisplayed with the
                // values already entered.
                dialog.show();
                return;
            }
            // The management flag is sent as "1" or "0" on both paths.
            String manage = cb_manage.isChecked() ? "1" : "0";
            if (user == null) {
                addPresenter.updateUser(name, phone, let_email.getEditContent(), manage);
            } else {
                // Edit mode also sends the user's id and the status box as "1" or "0".
                updatePresenter.updateMerchant(user.getUser_id(), name, phone, let_email.getEditContent(), manage, cb_status.isChecked() ? "1" : "0");
            }
        });
        dialog.show();
    }

    @Override
    public void showUserUpdated(String data) {
        ToastUtils.showShort(data);
        // autoRefresh goes through onRefresh, which resets to page 1 and reloads the list
        // including the change.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showMerchantUpdated(String data) {
        ToastUtils.showShort(data);
        refreshLayout.autoRefresh();
    }
}
