/*
 * Shows a merchant's uploaded document photos in a grid, in a fixed order chosen by merchant type,
 * and lets the user open a photo or, when the audit status is 3, go to the edit screen. initData
 * reads the arguments, sets up an adapter that starts empty, and calls fillPapers. fillPapers
 * walks a fixed list of file-type codes and, through addPaper, copies the first matching server
 * record for each code into papers with a display name and placeholder image. That papers list
 * then feeds both the grid and the edit navigation.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.adapter.AcqMerFileAdapter;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MerchantPhotosFragment extends BaseFragment 
	implements View.OnClickListener{

	private ScrollGridView papersGridView;
	private Button editButton;
	/**
	 * Holds the filtered, relabelled and ordered entries built by fillPapers. It is shown in the
	 * grid and passed to the edit screen.
	 */
	private List<AcqMerFileInfoModel> papers;
	private AcqMerFileAdapter adapter;
	
	private AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfo;
	private String auditStatus;
	private String specialIndustry;
	private List<AcqMerFileInfoModel> fileList;
	
	/**
	 * Unlike the basic-info fragment, this one takes no product list but does take a merchant
	 * type.
	 */
	public static MerchantPhotosFragment newInstance(List<AcqMerFileInfoModel> acqMerFileInfoModelList,
			String merchant_type, String audit_status, AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoModel, String specialIndustry) {
		MerchantPhotosFragment fragment = new MerchantPhotosFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("AcqMerInfoModel", acqMerInfoModel);
		bundle.putString("merchant_type", merchant_type);
		bundle.putString("specialIndustry", specialIndustry);
		bundle.putString("audit_status", audit_status);
		bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) acqMerFileInfoModelList);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	protected void initData() {
		Bundle bundle = getArguments();
		acqMerInfo = (AcqMerDetailInfo.DataBean.AcqMerInfoBean) bundle.getSerializable("AcqMerInfoModel");
		// The merchant type is kept only locally, to choose the photo set in fillPapers.
		String merchantType = bundle.getString("merchant_type", "");
		auditStatus = bundle.getString("audit_status", "");
		specialIndustry = bundle.getString("specialIndustry", "");
		fileList = (ArrayList<AcqMerFileInfoModel>)bundle.getSerializable("AcqMerFileInfoModelList");
		
		papersGridView = (ScrollGridView) rootView.findViewById(R.id.gv_papers);
		editButton = (Button) rootView.findViewById(R.id.btn_edit);
		// The adapter starts with an empty list so the grid exists before fillPapers replaces its
		// contents.
		adapter = new AcqMerFileAdapter(mContext, new ArrayList<AcqMerFileInfoModel>(), R.layout.item_papers_girdview2);
		papersGridView.setAdapter(adapter);
		papersGridView.setOnItemClickListener(itemClickListener);
		editButton.setOnClickListener(this);
		if (TextUtils.equals(auditStatus, "3")) {//仅审核状态为3时可编辑
			editButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.GONE);
		}
		fillPapers(fileList, merchantType, specialIndustry);
	}

	/**
	 * Display order follows the order of the addPaper calls, not the order of the incoming list.
	 */
	private void fillPapers(List<AcqMerFileInfoModel> list, String merchant_type, String specialIndustry) {
		papers = new ArrayList<>();
		// Type "1" lists 11 codes. Any other value adds "23" and "29" for 13 codes.
		if (TextUtils.equals(merchant_type, "1")){
			addPaper(list, "9", "法人身份证正面", R.mipmap.frsfzzm);
			addPaper(list, "10", "法人身份证反面", R.mipmap.frsfzfm);
			addPaper(list, "11", "银行卡正面照片", R.mipmap.yhkzm2);
			addPaper(list, "24", "银行卡反面照片", R.mipmap.yhkfm);
			addPaper(list, "12", "营业执照正面", R.mipmap.yyzzsmj);
			addPaper(list, "13", "店铺门头照片", R.mipmap.mtz2);
			addPaper(list, "30", "店铺合影照片", R.mipmap.dphyzp);
			addPaper(list, "14", "店内经营场所照片", R.mipmap.dnz2);
			addPaper(list, "25", "受理银行协议书", R.mipmap.yyzzsmj);
			addPaper(list, "26", "特约商户入网申请表", R.mipmap.tyshrwsqb);
			addPaper(list, "27", "收银台照", R.mipmap.sytz);
		} else {
			addPaper(list, "9", "法人身份证正面", R.mipmap.frsfzzm);
			addPaper(list, "10", "法人身份证反面", R.mipmap.frsfzfm);
			addPaper(list, "11", "银行卡正面照片", R.mipmap.yhkzm2);
			addPaper(list, "24", "银行卡反面照片", R.mipmap.yhkfm);
			addPaper(list, "12", "营业执照正面", R.mipmap.yyzzsmj);
			addPaper(list, "23", "开户许可证", R.mipmap.khxkz);
			addPaper(list, "13", "店铺门头照片", R.mipmap.mtz2);
			addPaper(list, "30", "店铺合影照片", R.mipmap.dphyzp);
			addPaper(list, "14", "店内经营场所照片", R.mipmap.dnz2);
			addPaper(list, "25", "受理银行协议书", R.mipmap.yyzzsmj);
			addPaper(list, "26", "特约商户入网申请表", R.mipmap.tyshrwsqb);
			addPaper(list, "27", "收银台照", R.mipmap.sytz);
			addPaper(list, "29", "租赁合同或产权证明", R.mipmap.zlhthcqzm);
		}
		// Code "39" is added only when a special industry is set, and the industry text itself
		// becomes its label.
		if(!TextUtils.isEmpty(specialIndustry))
			addPaper(list, "39", specialIndustry, R.mipmap.sytz);//特殊行业证照
		// These three codes are tried for every merchant type.
		addPaper(list, "40", "授权经办人身份证正面", R.mipmap.sqjbrsfzzm);
		addPaper(list, "41", "授权经办人身份证反面", R.mipmap.sqjfrsfzfm);
		addPaper(list, "28", "授权委托书", R.mipmap.sqwts);
		// The grid shows only codes that had a match. For example, with type "1", no special
		// industry and input codes 9, 12 and 40, papers holds those three, in that order.
		adapter.replaceAll(papers);
		papersGridView.setAdapter(adapter);
	}

	/**
	 * The list must not be null. Only the first record with the given file type is taken, so later
	 * duplicates are ignored, and a code with no record adds nothing.
	 */
	private void addPaper(List<AcqMerFileInfoModel> list, String fileType, String name, int resId) {
		for(int i = 0; i < list.size(); i++){
			AcqMerFileInfoModel acqMerFileInfoModel = list.get(i);
			if (TextUtils.equals(acqMerFileInfoModel.getFile_type(), fileType)) {
				papers.add(new AcqMerFileInfoModel(acqMerFileInfoModel, name, resId));
				break;
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_naturalphotos;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_edit) {
			if (!TextUtils.equals(auditStatus, "3")) {
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putString("merchantEntryFlag", "1");//商户编辑
			bundle.putString("specialIndustry", specialIndustry);
			bundle.putSerializable("AcqMerInfoModel", acqMerInfo);//控件数据填充
			// Sends papers rather than fileList, so records whose codes are not in the table above
			// are not forwarded.
			bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) papers);
			goActivity("/home/path/EditReceivingmerchantEntry", bundle);
		}
	}
	
	/**
	 * Created when the fragment is constructed, so it already exists when initData attaches it.
	 */
	private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Reads the item from the adapter, which holds the same entries as papers.
			AcqMerFileInfoModel item = (AcqMerFileInfoModel) parent.getAdapter().getItem(position);
			Bundle bundle = new Bundle();
			bundle.putSerializable("NaturalPhotosInfo",item);
			goActivity("/image/CheckImageActivity", bundle);
		}
	};

}
