/*
 * Shows a merchant's uploaded certificate photos in a grid, editable only when the audit status is
 * "3". newInstance packs the photo list, merchant type, audit status, merchant info and
 * special-industry name into arguments, and initViews unpacks them under the same keys. initViews
 * then builds an empty adapter and calls fillPapers, which picks the uploaded files whose type
 * codes match a fixed list for the merchant type, in that list's order. Tapping a photo opens the
 * image viewer for it, and the edit button forwards the matched list to the edit screen.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.adapter.NaturalPhotosAdapter;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商户证件照片列表
 */
public class NaturalPhotosFragment extends BaseFragment implements View.OnClickListener {


    private ScrollGridView gridView;
    private NaturalPhotosAdapter adapter;
    /**
     * Labelled photos currently in the grid, rebuilt by fillPapers; the edit button sends this
     * list rather than the raw upload list.
     */
    private List<AcqMerFileInfoModel> papers;
    private Button editButton;
    private String auditStatus;
    private AcqMerDetailInfo.DataBean.AcqMerInfoBean merchantInfo;
    private String specialIndustry;
    /**
     * Raw uploaded files from the arguments, of every type, including types the grid never shows.
     */
    private List<AcqMerFileInfoModel> fileList;

    /**
     * @param detailInfoList 已上传的照片
     * @param status         商户类型
     * @param auditStatus    审核状态
     */
    public static NaturalPhotosFragment newInstance(List<AcqMerFileInfoModel> detailInfoList, String status, String auditStatus, AcqMerDetailInfo.DataBean.AcqMerInfoBean merchantInfo, String specialIndustry) {
        NaturalPhotosFragment fragment = new NaturalPhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AcqMerInfoModel", merchantInfo);
        bundle.putString("merchant_type", status);
        bundle.putString("specialIndustry", specialIndustry);
        bundle.putString("audit_status", auditStatus);
        // The cast requires a serializable list such as ArrayList, because initViews casts the
        // value back to ArrayList.
        bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) detailInfoList);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_naturalphotos;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        merchantInfo = (AcqMerDetailInfo.DataBean.AcqMerInfoBean)bundle.getSerializable("AcqMerInfoModel");
        String merType = bundle.getString("merchant_type", "");
        auditStatus = bundle.getString("audit_status", "");
        specialIndustry = bundle.getString("specialIndustry", "");
        // This must not be null, since addPaperIfPresent calls size() on it without a check.
        fileList = (ArrayList<AcqMerFileInfoModel>) bundle.getSerializable("AcqMerFileInfoModelList");

        gridView = (ScrollGridView) mRootView.findViewById(R.id.gv_papers);
        editButton = (Button)mRootView.findViewById(R.id.btn_edit);

        // The adapter starts empty, and fillPapers later fills it through replaceAll.
        adapter=new NaturalPhotosAdapter(mContext,new ArrayList<AcqMerFileInfoModel>(), R.layout.item_papers_girdview2);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);

        editButton.setOnClickListener(this);

        // 审核状态为3时，照片可编辑
        if (TextUtils.equals(auditStatus, "3")) {
            editButton.setVisibility(View.VISIBLE);
        }else{
            editButton.setVisibility(View.GONE);
        }

        /** 初始化数据 **/
        fillPapers(fileList, merType, specialIndustry);
    }


    /**
     * Status "1" uses the personal list of 11 types; any other value, including "", uses the
     * enterprise list of 13, which adds "23" and "29". The call order fixes the grid order, so an
     * upload of types "12" then "9" with status "1" shows "9" first.
     */
    private void fillPapers(List<AcqMerFileInfoModel> picturesList, String status, String specialIndustry) {
        papers = new ArrayList<>();

        if (TextUtils.equals(status, "1")) { /** 个人 **/
            addPaperIfPresent(picturesList, "9", "法人身份证正面", R.mipmap.frsfzzm);
            addPaperIfPresent(picturesList, "10", "法人身份证反面", R.mipmap.frsfzfm);
            addPaperIfPresent(picturesList, "11", "银行卡正面照片", R.mipmap.yhkzm2);
            addPaperIfPresent(picturesList, "24", "银行卡反面照片", R.mipmap.yhkfm);
            addPaperIfPresent(picturesList, "12", "营业执照正面", R.mipmap.yyzzsmj);
            addPaperIfPresent(picturesList, "13", "店铺门头照片", R.mipmap.mtz2);
            addPaperIfPresent(picturesList, "30", "店铺合影照片", R.mipmap.dphyzp);
            addPaperIfPresent(picturesList, "14", "店内经营场所照片", R.mipmap.dnz2);
            addPaperIfPresent(picturesList, "25", "受理银行协议书", R.mipmap.yyzzsmj);
            addPaperIfPresent(picturesList, "26", "特约商户入网申请表", R.mipmap.tyshrwsqb);
            addPaperIfPresent(picturesList, "27", "收银台照", R.mipmap.sytz);
        } else { /** 企业 **/
            addPaperIfPresent(picturesList, "9", "法人身份证正面", R.mipmap.frsfzzm);
            addPaperIfPresent(picturesList, "10", "法人身份证反面", R.mipmap.frsfzfm);
            addPaperIfPresent(picturesList, "11", "银行卡正面照片", R.mipmap.yhkzm2);
            addPaperIfPresent(picturesList, "24", "银行卡反面照片", R.mipmap.yhkfm);
            addPaperIfPresent(picturesList, "12", "营业执照正面", R.mipmap.yyzzsmj);
            addPaperIfPresent(picturesList, "23", "开户许可证", R.mipmap.khxkz);
            addPaperIfPresent(picturesList, "13", "店铺门头照片", R.mipmap.mtz2);
            addPaperIfPresent(picturesList, "30", "店铺合影照片", R.mipmap.dphyzp);
            addPaperIfPresent(picturesList, "14", "店内经营场所照片", R.mipmap.dnz2);
            addPaperIfPresent(picturesList, "25", "受理银行协议书", R.mipmap.yyzzsmj);
            addPaperIfPresent(picturesList, "26", "特约商户入网申请表", R.mipmap.tyshrwsqb);
            addPaperIfPresent(picturesList, "27", "收银台照", R.mipmap.sytz);
            addPaperIfPresent(picturesList, "29", "租赁合同或产权证明", R.mipmap.zlhthcqzm);
        }
        // Type "39" is shown only when a special-industry name is given, and that name becomes its
        // label.
        if (!TextUtils.isEmpty(specialIndustry)) {
            addPaperIfPresent(picturesList, "39", specialIndustry, R.mipmap.sytz);
        }
        // These three types are added for both merchant types, after the type-specific ones.
        addPaperIfPresent(picturesList, "40", "授权经办人身份证正面", R.mipmap.sqjbrsfzzm);
        addPaperIfPresent(picturesList, "41", "授权经办人身份证反面", R.mipmap.sqjfrsfzfm);
        addPaperIfPresent(picturesList, "28", "授权委托书", R.mipmap.sqwts);

        adapter.replaceAll(papers);
        gridView.setAdapter(adapter);
    }

    /**
     * Scans the list and keeps only the first file of the given type, so duplicate uploads show
     * once and a missing type adds no empty slot. The added item is a new model built from the
     * match plus its label and icon.
     */
    private void addPaperIfPresent(List<AcqMerFileInfoModel> picturesList, String paperType, String papersName, int papersImg) {
        for (int j = 0; j < picturesList.size(); j++) {
            AcqMerFileInfoModel papersItem = picturesList.get(j);
            if (TextUtils.equals(papersItem.getFile_type(), paperType)) {
                AcqMerFileInfoModel entity = new AcqMerFileInfoModel(papersItem, papersName, papersImg);
                papers.add(entity);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_edit :
                // The status is checked again here, so a click while the status is not "3" does
                // nothing.
                if (TextUtils.equals(auditStatus, "3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantEntryFlag", "1");
                    bundle.putString("specialIndustry", specialIndustry);
                    bundle.putSerializable("AcqMerInfoModel", merchantInfo);
                    // Only the matched, labelled files go to the edit screen, so uploaded types
                    // outside the lists above are dropped.
                    bundle.putSerializable("AcqMerFileInfoModelList",(Serializable)papers);
                    goActivity("/home/path/EditReceivingmerchantEntry", bundle);
                }
                break;
        }
    }

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the adapter, so the viewer receives the labelled copy and not
            // the raw upload.
            AcqMerFileInfoModel modelItem = (AcqMerFileInfoModel) parent.getAdapter().getItem(position);
            /** 点击图片，查看大图 **/
            Bundle bundle = new Bundle();
            bundle.putSerializable("NaturalPhotosInfo", modelItem);
            goActivity("/image/CheckImageActivity", bundle);
        }
    };
}
