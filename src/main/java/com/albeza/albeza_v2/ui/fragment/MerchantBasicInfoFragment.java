/*
 * Shows one merchant's saved entry details as read-only rows and, when the audit status is 3, lets
 * the user open the edit screen with the same data. newInstance packs the merchant bean, file
 * list, product list and two strings into the fragment arguments. initData unpacks them, then
 * bindViews looks up the views and calls fillDetail, which maps codes to string-array labels and
 * hides rows that have nothing to show. The touch handler lets the read-only suggestion box scroll
 * its own text inside the outer scroll view.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the edit button and its own touch listener for the suggestion
 * box's inner EditText.
 */
public class MerchantBasicInfoFragment extends BaseFragment 
	implements View.OnClickListener, View.OnTouchListener{

	private LeftRightText verifyStatus;//审核状态
	private LabelEditText verifySuggestion;//审核意见
	private ScrollView scrollView;//滚动视图

	private LeftRightText entryDate;//录入日期
	private LeftRightText editDate;//编辑日期
	private LeftRightText inputType;//录入方式
	private LeftRightText merchantName;//商户名称
	private LeftRightText scopeBusiness;//经营范围/产品
	private LeftRightText businessAddress;//经营地址

	private LeftRightText legalPersonName;//法人姓名
	private LeftRightText legalPersonIdNumber;//法人身份证号
	private LeftRightText legalPersonValidityDate;//证件有效期

	private LeftRightText accountType;//账户类型
	private LeftRightText bankNumber;//银行卡号
	private LeftRightText openName;//开户名称
	private LeftRightText openBank;//开户银行
	private LeftRightText openAddress;//开户地址
	private LeftRightText branchBank;//支行名称
	private LeftRightText interbankNumber;//开户行联行号

	private LeftRightText businessLicenceName;//营业执照注册号名称
	private LeftRightText businessLicenceNo;//营业执照
	private LeftRightText businessLicenceValidityDate;//证件有效期

	private Button editButton;

	/**
	 * These fields come from the arguments bundle. fileList and productList are never displayed
	 * here; they are only passed on to the edit screen.
	 */
	private AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfo;
	private String auditStatus;
	private String specialIndustry;
	private List<AcqMerFileInfoModel> fileList;
	private List<AcqMerDetailInfo.DataBean.ProductListBean> productList;

	/**
	 * The bundle keys used here must match those read in initData. The lists are cast to
	 * Serializable, so the objects passed in must be serializable at runtime.
	 */
	public static MerchantBasicInfoFragment newInstance(AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoModel,
			List<AcqMerDetailInfo.DataBean.ProductListBean> mProductList,
			String audit_status, List<AcqMerFileInfoModel> acqMerFileInfoModelList, String specialIndustry) {
		MerchantBasicInfoFragment fragment = new MerchantBasicInfoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("audit_status", audit_status);
		bundle.putString("specialIndustry", specialIndustry);
		bundle.putSerializable("AcqMerInfoModel", acqMerInfoModel);
		bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) acqMerFileInfoModelList);
		bundle.putSerializable("ProductList", (Serializable) mProductList);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initData() {
		// Assumes the fragment was built through newInstance; without arguments this bundle is
		// null.
		Bundle bundle = getArguments();
		acqMerInfo = (AcqMerDetailInfo.DataBean.AcqMerInfoBean) bundle.getSerializable("AcqMerInfoModel");
		// An absent status defaults to an empty string, which never equals "3", so the edit button
		// stays hidden.
		auditStatus = bundle.getString("audit_status", "");
		specialIndustry = bundle.getString("specialIndustry", "");
		fileList = (ArrayList<AcqMerFileInfoModel>)bundle.getSerializable("AcqMerFileInfoModelList");
		productList = (List<AcqMerDetailInfo.DataBean.ProductListBean>)bundle.getSerializable("ProductList");
		// Runs last because bindViews ends in fillDetail, which reads acqMerInfo and the other
		// fields set above.
		bindViews();
	}

	private void bindViews() {
		verifyStatus = (LeftRightText) rootView.findViewById(R.id.lrt_verify_status);
		scrollView = (ScrollView) rootView.findViewById(R.id.sv);
		verifySuggestion = (LabelEditText) rootView.findViewById(R.id.lrt_verify_suggestion);
		// Caps the suggestion text at 10000 characters.
		verifySuggestion.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10000)});
		verifySuggestion.getEditText().setOnTouchListener(this);
		verifySuggestion.getEditText().setLongClickable(false);
		verifySuggestion.getEditText().setTextIsSelectable(false);
		verifySuggestion.getEditText().setFocusableInTouchMode(false);
		// With no key listener, no focus from touch and no selection or long click, the box cannot
		// be typed into. It still receives touches, which onTouch uses for scrolling.
		verifySuggestion.getEditText().setKeyListener(null);

		entryDate = (LeftRightText) rootView.findViewById(R.id.lrt_entry_date);
		editDate = (LeftRightText) rootView.findViewById(R.id.lrt_edit_date);
		inputType = (LeftRightText) rootView.findViewById(R.id.lrt_input_type);
		merchantName = (LeftRightText) rootView.findViewById(R.id.lrt_merchant_name);
		scopeBusiness = (LeftRightText) rootView.findViewById(R.id.lrt_scope_business);
		businessAddress = (LeftRightText) rootView.findViewById(R.id.lrt_business_address);

		legalPersonName = (LeftRightText) rootView.findViewById(R.id.lrt_legalperson_name);
		legalPersonIdNumber = (LeftRightText) rootView.findViewById(R.id.lrt_legalperson_idnumber);
		legalPersonValidityDate = (LeftRightText) rootView.findViewById(R.id.lrt_legalperson_validitydate);

		accountType = (LeftRightText) rootView.findViewById(R.id.lrt_account_type);
		bankNumber = (LeftRightText) rootView.findViewById(R.id.lrt_bank_number);
		openName = (LeftRightText) rootView.findViewById(R.id.lrt_open_name);
		openBank = (LeftRightText) rootView.findViewById(R.id.lrt_open_bank);
		openAddress = (LeftRightText) rootView.findViewById(R.id.lrt_open_address);
		branchBank = (LeftRightText) rootView.findViewById(R.id.lrt_branch_bank);
		interbankNumber = (LeftRightText) rootView.findViewById(R.id.lrt_interbank_number);

		businessLicenceName = (LeftRightText)rootView.findViewById(R.id.lrt_businesslicence_name);
		businessLicenceNo = (LeftRightText) rootView.findViewById(R.id.lrt_businesslicence_no);
		businessLicenceValidityDate = (LeftRightText) rootView.findViewById(R.id.lrt_businesslicence_validitydate);

		editButton = (Button) rootView.findViewById(R.id.btn_edit);
		// The listener is attached even when the button is hidden; onClick checks the status
		// again.
		editButton.setOnClickListener(MerchantBasicInfoFragment.this);
		if (TextUtils.equals(auditStatus, "3")) {//仅审核状态为3时可编辑
			editButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.GONE);
		}

		// Must follow the lookups above because it writes into every bound view.
		fillDetail(acqMerInfo);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_merchantentrybaseinfo;
	}

	private void fillDetail(AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoModel){
		// On a null bean every row keeps whatever the layout defines.
		if (acqMerInfoModel == null) return;

		//审核状态
		String status[] = mContext.getResources().getStringArray(R.array.verify_status);
		// "1" selects status[0], "2" selects status[1], and any other value selects status[2].
		String verify = String.valueOf(acqMerInfoModel.getAudit_status());
		if (TextUtils.equals(verify, "1")) {
			verifyStatus.setRightText(status[0]);
		} else if (TextUtils.equals(verify, "2")) {
			verifyStatus.setRightText(status[1]);
		} else {
			verifyStatus.setRightText(status[2]);
		}

		// The suggestion box appears only for a status other than 1 or 2, and only if an opinion
		// text exists.
		if (TextUtils.equals(verify, "1") || TextUtils.equals(verify, "2")) {
			verifySuggestion.setVisibility(View.GONE);
		} else {
			if (TextUtils.isEmpty(acqMerInfoModel.getExamination_opinions())) {
				verifySuggestion.setVisibility(View.GONE);
			} else {
				verifySuggestion.setVisibility(View.VISIBLE);
				// Disabling the view adds to the read-only setup on the inner EditText done in
				// bindViews.
				verifySuggestion.setEnabled(false);
				verifySuggestion.setEditContent(acqMerInfoModel.getExamination_opinions());
			}
		}

		//录入时间
		entryDate.setRightText(acqMerInfoModel.getCreate_time());
		//编辑时间
		if (TextUtils.isEmpty(acqMerInfoModel.getUpdate_time())) {
			editDate.setVisibility(View.GONE);
		} else {
			editDate.setVisibility(View.VISIBLE);
			editDate.setRightText(acqMerInfoModel.getUpdate_time());
		}
		//录入方式
		String[] merchantType = mContext.getResources().getStringArray(R.array.receivingmerchant_type);
		// Only a merchant type of "1" selects merchantType[0]; every other value, including an
		// empty one, selects merchantType[1].
		if (TextUtils.equals(String.valueOf(acqMerInfoModel.getMerchant_type()),"1")) {
			inputType.setRightText(merchantType[0]);
		} else {
			inputType.setRightText(merchantType[1]);
		}

		//商户名称
		merchantName.setRightText(acqMerInfoModel.getMerchant_name());
		//经营范围/产品
		String scopeBusinessStr = String.format("%s-%s",acqMerInfoModel.getOne_scope_name(), acqMerInfoModel.getTwo_scope_name());
		scopeBusiness.setRightText(scopeBusinessStr);
		//经营地址
		String addressStr = String.format("%s%s%s%s",acqMerInfoModel.getProvince(), acqMerInfoModel.getCity(),
				acqMerInfoModel.getDistrict(), acqMerInfoModel.getAddress());
		businessAddress.setRightText(addressStr);

		//法人姓名
		legalPersonName.setRightText(acqMerInfoModel.getLegal_person());
		//法人身份证号
		legalPersonIdNumber.setRightText(acqMerInfoModel.getLegal_person_id());
		//法人身份证有效期
		String validDate = String.format("%s-%s", acqMerInfoModel.getId_valid_start(), acqMerInfoModel.getId_valid_end());
		legalPersonValidityDate.setRightText(validDate);

		//账户类型
		String accounType[] = mContext.getResources().getStringArray(R.array.account_type);
		// Same two-way mapping as the merchant type: "1" selects the first entry and anything else
		// the second.
		if (TextUtils.equals(String.valueOf(acqMerInfoModel.getAccount_type()), "1")) {
			accountType.setRightText(accounType[0]);
		} else {
			accountType.setRightText(accounType[1]);
		}
		//银行卡号
		bankNumber.setRightText(acqMerInfoModel.getBank_no());
		//开户名称
		openName.setRightText(acqMerInfoModel.getAccount_name());
		//开户银行
		openBank.setRightText(acqMerInfoModel.getAccount_bank());
		//开户地址
		String address2Str = String.format("%s%s%s",acqMerInfoModel.getAccount_province(),
				acqMerInfoModel.getAccount_city(), acqMerInfoModel.getAccount_district());
		openAddress.setRightText(address2Str);
		//支行名称
		branchBank.setRightText(acqMerInfoModel.getBank_branch());
		//开户行联行号
		interbankNumber.setRightText(acqMerInfoModel.getLine_number());

		//营业执照名称
		businessLicenceName.setRightText(acqMerInfoModel.getCharter_name());
		//营业执照注册号
		businessLicenceNo.setRightText(acqMerInfoModel.getCharter_no());
		//证照有效期
		String charterValidDate = String.format("%s-%s", acqMerInfoModel.getCharter_valid_start(),
				acqMerInfoModel.getCharter_valid_end());
		businessLicenceValidityDate.setRightText(charterValidDate);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_edit) {//编辑
			// Repeats the visibility rule so the edit screen can only open for status "3".
			if (!TextUtils.equals(auditStatus, "3")) {
				return;
			}
			Bundle bundle = new Bundle();
			// The flag "1" marks this navigation as editing an existing merchant. The other keys
			// mirror those used in newInstance.
			bundle.putString("merchantEntryFlag", "1");//商户编辑
			bundle.putString("specialIndustry", specialIndustry);
			bundle.putSerializable("AcqMerInfoModel", acqMerInfo);//控件数据填充
			// Sends the unfiltered file list and product list exactly as received.
			bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) fileList);
			bundle.putSerializable("ProductList", (Serializable)productList);
			CommonUtils.addActivity(getActivity());
			goActivity("/home/path/EditReceivingmerchantEntry", bundle);
		}
	}

	/**
	 * The scroll range is the text layout height minus the visible content height. For example, a
	 * layout of 500 px in a 300 px view with 10 px top and bottom padding leaves 280 px visible
	 * and a range of 220.
	 */
	private boolean isEditTextScrollable(EditText editText) {
		final int scrollY = editText.getScrollY();// 获取滚动的距离，当前滚动距离顶部的距离
		final int scrollRangeY = editText.getLayout().getHeight()
				- (editText.getHeight() - editText.getCompoundPaddingTop() - editText
				.getCompoundPaddingBottom());
		// A range of 0 means the text exactly fits. A negative range, where the text is shorter
		// than the view, reaches the check below and gives false at scrollY 0.
		if (scrollRangeY == 0) {
			return false;
		} else {
			// With range 220, scrollY 0 gives 0 < 219, which is true. Any range of 2 or more
			// therefore counts as scrollable at the top.
			return scrollY > 0 || scrollY < scrollRangeY - 1;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only touches on the inner EditText, whose id is et_input, are handled.
		if (v.getId() == R.id.et_input) {
			if (isEditTextScrollable(verifySuggestion.getEditText())){
				// The request travels up through the ancestors, so the ScrollView stops taking the
				// gesture and the EditText scrolls its own text.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				if (event.getAction()==MotionEvent.ACTION_UP){
					// On finger lift the outer scroll view may intercept touches again.
					v.getParent().requestDisallowInterceptTouchEvent(false);
				}
			}
		}
		// Returns false so the EditText still runs its own touch handling and scrolls.
		return false;
	}

}
