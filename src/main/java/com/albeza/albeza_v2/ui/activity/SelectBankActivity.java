/*
 * Shows the bank branches passed in the "list" extra, narrows them as the user types in the search
 * box, and returns the tapped branch to the caller. initView reads the extra into bankList, and
 * eventOnClick builds the adapter that both the search watcher and onItemClick use. The chosen
 * BankInfo goes back under "TAG" with result code 100, and then the screen closes.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.BankBranchAdapter;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

@Route(path = "/bank/SelectBankActivity")
public class SelectBankActivity extends BaseMvpActivity implements AdapterView.OnItemClickListener {

    private List<BankInfo> bankList;
    private ListView lvBranch;
    private BankInfo selectedBank;
    private Intent intent;
    private EditText etSearch;
    private BankBranchAdapter adapter;



    @Override
    protected int getContentView() {
        return R.layout.activity_select_branch;
    }

    @Override
    protected void initView() {
        etSearch = (EditText) getViewById(R.id.et_zh);
        lvBranch = (ListView) getViewById(R.id.lv_select_branch);
        Log.d("bank","SelectBankActivity");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The unchecked cast trusts the sender to put a List<BankInfo> under "list". With no
            // extras, bankList stays null.
            bankList = (List<BankInfo>) extras.getSerializable("list");
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        adapter = new BankBranchAdapter(this);
        // The adapter is attached only when there is at least one branch. With a missing or empty
        // list the view stays blank, but the search box still drives the unattached adapter's
        // filter.
        if (bankList != null && bankList.size() > 0) {
            adapter.addBanks(bankList);
            adapter.replaceAll(bankList);
            lvBranch.setAdapter(adapter);
        }
        lvBranch.setOnItemClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared text is still sent to the filter as an empty string rather than skipped,
                // so deleting the query re-runs filtering instead of leaving the last result on
                // screen.
                if(!TextUtils.isEmpty(s)){
                    adapter.getFilter().filter(s);//执行过滤操作
                }else{
                    adapter.getFilter().filter("");//执行过滤操作
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }

    @Override
    protected String setTitle() {
        return "选择支行";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the AdapterView rather than from bankList, so after filtering, the
        // position maps to the entry actually shown and not to bankList.get(position).
        selectedBank = (BankInfo) parent.getItemAtPosition(position);
        adapter.getFilter().filter("*");//执行过滤操作
        intent = new Intent();
        intent.putExtra("TAG", selectedBank);
        // The caller must look for result code 100 and the "TAG" extra to receive the branch.
        setResult(100, intent);
        finish();
    }
}
