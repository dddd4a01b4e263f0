/*
 * Lets a user attach an image to each required document item, then move on. initData loads the
 * operation type and item list from preferences, sorts the items by numeric item id and shows them
 * in a two-column grid. Tapping an item opens an image chooser with request code 100 plus the
 * item's position, and onActivityResult subtracts 100 to find which item receives the returned
 * file path and name. The next button runs submitPapers. For new merchants it stops at an item
 * with no file; otherwise it saves the list, marks the paper step done and opens the basic info
 * screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.albeza_v2.adapter.RequireItemAdapter;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.util.ApplyInfoStore;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

@Route(path = "/CompleteDataAct/PapersInfoAct")
public class PapersInfoAct extends BaseMvpActivity implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;

    private RequireItemAdapter adapter;
    private String filePath;
    private ServiceInfo.DataBean.AddRequireItemBean selectedItem; // 当前所操作的对象
    private String operateType;
    private List<ServiceInfo.DataBean.AddRequireItemBean> itemList = new ArrayList<>(); // 当前服务信息

    @Override
    protected int getContentView() {
        return R.layout.activity_papers_info;
    }

    @Override
    protected void initView() {

    }

    public void submitPapers() {

        Intent data = new Intent();
        // Items are checked in sorted order, and the check stops at the first missing one, so the
        // error names only that item.
        for (int i = 0; i < itemList.size(); i++) {
            String filePath = itemList.get(i).getFilePath();
            String itemName = itemList.get(i).getItemName();
            //只有是新增操作的时候才需要验证图片
            if (filePath == null && "insert_merchant".equals(operateType)) {
                showError("请上传" + itemName + " 的证件资料");
                setResult(RESULT_OK, data);
                return;
            }
        }

        // Writes the list under the same key initData reads it from, so reopening this screen
        // reloads it.
        PreferenceUtils.putList(itemList, "KEY_PAPERS_FILE");
        ApplyInfoStore.getInstance().setPaper("已完成");

        goActivity("/CompleteDataAct/BasicInfoActivity");
        // Finishing here keeps the back button from returning to this screen after a successful
        // submit.
        finish();
    }

    @Override
    protected String setTitle() {
        return "证件资料";
    }

    @Override
    protected void eventOnClick() {
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // The position indexes itemList. That list was sorted before being added to the adapter,
        // so its order matches the grid.
        selectedItem = itemList.get(position);
        if("update_merchant".equals(operateType)){ //修改时只有状态为2的才能重新上传
            if("2".equals(selectedItem.getStatus())){
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_PAPERS_FILE", selectedItem);
                // The position is encoded in the request code. Example: the third item, at
                // position 2, is sent with 102.
                goActivityForResult("/PapersInfoAct/ChooseImageActivity",bundle,100 + position);
            }
        }else{
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_PAPERS_FILE", selectedItem);
            goActivityForResult("/PapersInfoAct/ChooseImageActivity",bundle,100 + position);
        }

    }

    @Override
    protected void initData() {
        // When no type is stored, the screen acts as an insert, so the missing-file check in
        // submitPapers applies.
        operateType = PreferenceUtils.getString("merchant_ope_type","insert_merchant");
        itemList = PreferenceUtils.getList("KEY_PAPERS_FILE");
        // Built empty. Rows are added only after the sort below.
        adapter = new RequireItemAdapter(mContext, null, R.layout.item_papers_girdview2);
        listview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2, GridLayoutManager.VERTICAL,false);
        listview.setLayoutManager(gridLayoutManager);
        Collections.sort(itemList, new Comparator<ServiceInfo.DataBean.AddRequireItemBean>() {
            @Override
            public int compare(ServiceInfo.DataBean.AddRequireItemBean lhs, ServiceInfo.DataBean.AddRequireItemBean rhs) {
                // Item ids are compared as numbers, so an id of 2 sorts before 10.
                return Integer.valueOf(lhs.getItemId()).compareTo(Integer.valueOf(rhs.getItemId()));
            }
        });
        adapter.addAll(itemList);

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return early and leave the item and grid unchanged.
        if (resultCode != RESULT_OK) return;
        if (data != null) {
            filePath = data.getStringExtra("filePath");
            // An empty path skips the item update but still redraws the grid.
            if(!TextUtils.isEmpty(filePath)) {
                int realCode = requestCode;
                // Reverses the offset added when the chooser was opened. Example: 102 becomes
                // position 2.
                realCode -= 100;
                selectedItem = (ServiceInfo.DataBean.AddRequireItemBean) adapter.getItem(realCode);
                selectedItem.setFilePath(filePath);
                File file = (File) data.getSerializableExtra("imgFile");
                // The stored file name comes from the file passed back as "imgFile", not from the
                // path string.
                selectedItem.setFilaName(file.getName());
            }
           adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Only btn_next registers this listener, so any click here means submit.
        this.submitPapers();
    }

}
