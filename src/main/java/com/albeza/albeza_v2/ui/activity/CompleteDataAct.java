/*
 * Runs the last step of a merchant application. It shows six section rows, each reading 已完成 (done)
 * or 未完成 (not done), and reads their status from the ApplyInfoStore singleton each time the screen
 * resumes. The commit button is enabled only when all six are done and the agreement box is
 * ticked. Data entered on other screens is kept in PreferenceUtils under keys such as KEY_MER_INFO
 * and KEY_MER_CARD_INFO; submitMerchant reloads it, reshapes it into request objects and passes it
 * to one of two presenters, chosen by the stored operation type. After a reported success, on
 * back, and on destroy, setCompleteState(false) clears those stored entries and resets every
 * section to not done.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AppConstants;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.merchantinfo.InsertMerPresenter;
import com.albeza.albeza_v2.merchantinfo.InsertMerSubmitPresenter;
import com.albeza.albeza_v2.merchantinfo.InsertMerSubmitView;
import com.albeza.albeza_v2.merchantinfo.InsertMerView;
import com.albeza.albeza_v2.util.ApplyInfoStore;
import com.albeza.albeza_v2.util.ButtonStyler;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Both presenters are bound at once: insertPresenter sends new merchants and updatePresenter sends
 * edits, and opeType picks one of them at submit time.
 */
@PresenterBinding(presenter = {InsertMerPresenter.class, InsertMerSubmitPresenter.class})
@Route(path = "/InsertMerchantAct/CompleteDataAct")
public class CompleteDataAct
		extends BaseMvpActivity
        implements
		InsertMerView,
		InsertMerSubmitView,
		View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	@Override
	protected String setTitle() {
		return "完善资料";
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_complete_data;
	}

    @InjectPresenter
    private InsertMerPresenter insertPresenter;

    @InjectPresenter
    private InsertMerSubmitPresenter updatePresenter;

	// These view fields are filled by CompleteDataAct_ViewBinding, which looks up each id in the
	// layout.
	@BindView(R.id.let_mobilephone)
	LabelEditText let_mobilephone;
	@BindView(R.id.let_sno)
	LabelEditText let_sno;
	@BindView(R.id.hiv_papersInfo)
    HorizontalItemView hiv_papersInfo;
	@BindView(R.id.hiv_baseInfo)
	HorizontalItemView hiv_baseInfo;
    @BindView(R.id.hiv_bisInfo)
    HorizontalItemView hiv_bisInfo;
    @BindView(R.id.hiv_settleInfo)
    HorizontalItemView hiv_settleInfo;
    @BindView(R.id.hiv_serviceRate)
    HorizontalItemView hiv_serviceRate;
    @BindView(R.id.hiv_serviceQuota)
    HorizontalItemView hiv_serviceQuota;
	@BindView(R.id.let_remark)
	LabelEditText let_remark;
	@BindView(R.id.cb_agreement)
	CheckBox cb_agreement;
	@BindView(R.id.tv_agreement)
	TextView tv_agreement;
	@BindView(R.id.btn_commit)
	Button btn_commit;

	// mobilePhone, sn and remark are copied from the input fields only when the commit button is
	// tapped, so they hold the values to submit rather than live field content.
	private String mobilePhone = "";
    private String sn = "";
    private String bpId = "";
	private String remark = "";
	// Holds the six section rows, added in initView; onResume walks this list to color each row by
	// its status.
	private List<HorizontalItemView> itemViews = new ArrayList<>();
	// Paper file entries loaded from KEY_PAPERS_FILE; while this list is empty, taps on the papers
	// row are ignored.
	private List<ServiceInfo.DataBean.AddRequireItemBean> papersFiles = new ArrayList<>();

    // Holds either insert_merchant or update_merchant and decides both the initial section state
    // and which presenter submits.
    private String opeType;

	// Rebuilt on every submit from the stored rate and quota lists.
	private List<ServiceInfo.DataBean.ServiceRateBean> selectedRates = new ArrayList<>();
    private List<ServiceInfo.DataBean.ServiceQuotaBean> selectedQuotas = new ArrayList<>();

	// Paper file paths, cleared and refilled on each submit.
	private List<String> filePaths = new ArrayList<>();

	@Override
	protected void initData() {
        // insert_merchant is the default when no operation type was stored.
        opeType = PreferenceUtils.getString("merchant_ope_type", "insert_merchant");
		papersFiles = PreferenceUtils.getList("KEY_PAPERS_FILE");

        bpId = bundle.getString("bp_id");
        // In update mode every section is marked done up front, so the commit button enables as
        // soon as the agreement box is ticked.
        if ("update_merchant".equals(opeType)) {
            //修改商户
            setCompleteState(true);
        }

	}

	@Override
	protected void initView() {
        merInfo = (InsertMerParams.MerInfo) PreferenceUtils.getObject("KEY_MER_INFO");
        // Without stored merchant info, setup stops here and itemViews stays empty, so onResume
        // still sets the status texts but colors no rows.
        if (merInfo == null) {
            return;
        }

        mobilePhone = merInfo.getMobilephone();
        // sn comes from the launching bundle and defaults to empty; bpId was read from the same
        // bundle in initData.
        sn = bundle.getString("sn", "");
        let_mobilephone.setEditContent(mobilePhone);
        let_sno.setEditContent(sn);
        serviceInfo = (ServiceInfo.DataBean) bundle.getSerializable("ServiceInfo");
        itemViews.add(hiv_papersInfo);
        itemViews.add(hiv_baseInfo);
        itemViews.add(hiv_bisInfo);
        itemViews.add(hiv_settleInfo);
        itemViews.add(hiv_serviceRate);
        itemViews.add(hiv_serviceQuota);

        // The button starts disabled; onResume re-evaluates it right afterwards.
        ButtonStyler.disableButton(mContext, btn_commit);

	}

	@Override
	protected void eventOnClick() {
		mBack.setOnClickListener(this);
        hiv_papersInfo.setOnClickListener(this);
        hiv_baseInfo.setOnClickListener(this);
        hiv_bisInfo.setOnClickListener(this);
        hiv_settleInfo.setOnClickListener(this);
        hiv_serviceRate.setOnClickListener(this);
        hiv_serviceQuota.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // Ticking or unticking the agreement recomputes the button state.
        cb_agreement.setOnCheckedChangeListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
        // Status texts are reloaded on every resume, so a section finished on another screen shows
        // up here when the user returns.
        hiv_papersInfo.setRightText(ApplyInfoStore.getInstance().getPaper());
        // The papers row is set to the dark color first; the loop below then recolors it by status
        // like the other rows.
        hiv_papersInfo.setRightTextColor(getResources().getColor(R.color.color_48526A));

        hiv_baseInfo.setRightText(ApplyInfoStore.getInstance().getBasicData());
        hiv_bisInfo.setRightText(ApplyInfoStore.getInstance().getBisInfo());
        hiv_settleInfo.setRightText(ApplyInfoStore.getInstance().getSettlement());
        hiv_serviceRate.setRightText(ApplyInfoStore.getInstance().getRate());
        hiv_serviceQuota.setRightText(ApplyInfoStore.getInstance().getQuota());

        // Done rows get the dark color and all others the grey one; any text other than exactly
        // 已完成 counts as not done.
        for (HorizontalItemView view : itemViews) {
            if ("已完成".equals(view.getRightText())) {
                view.setRightTextColor(getResources().getColor(R.color.color_48526A));
            } else {
                view.setRightTextColor(getResources().getColor(R.color.color_9197A6));
            }
        }

        // This runs last because it reads the row texts updated above.
        updateSubmitButton();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateSubmitButton();
    }

    // All six row texts must equal 已完成 and the agreement box must be checked. For example, five
    // done rows and one 未完成 row stops the loop at that row and leaves the button disabled even
    // with the box ticked. A null text also counts as not done, because equals is called on the
    // literal.
    public void updateSubmitButton() {
	    boolean isComplete = true;
        String paper = hiv_papersInfo.getRightText();
        String baseInfo = hiv_baseInfo.getRightText();
        String bisInfo = hiv_bisInfo.getRightText();
        String settle = hiv_settleInfo.getRightText();
        String rate = hiv_serviceRate.getRightText();
        String quoto = hiv_serviceQuota.getRightText();

        String[] array = {paper, baseInfo, bisInfo, settle, rate, quoto};
        for (String s : array) {
            if (!"已完成".equals(s)) {
                isComplete = false;
                break;
            }
        }
        if (cb_agreement.isChecked() && isComplete) {
            ButtonStyler.enableButton(mContext, btn_commit);
        } else {
            ButtonStyler.disableButton(mContext, btn_commit);
        }

    }

	// These are filled by submitMerchant from preferences just before sending. insertParams is
	// created once and reused across submits, and it receives the current sn and bpId each time.
	private InsertMerParams.MerInfo merInfo;
	private InsertMerParams.MerCardInfo merCardInfo;
	private InsertMerParams insertParams;
	private ServiceInfo.DataBean serviceInfo;
	private List<ServiceInfo.DataBean.ServiceRateBean> serviceRates;
	private List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuotas;
	private List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfos;

	public void submitMerchant() {

	    if (insertParams == null) {
            insertParams = new InsertMerParams();
        }

        // Every stored section is read again here rather than taken from initView, so edits made
        // on section screens after this screen opened are included.
        papersFiles = PreferenceUtils.getList("KEY_PAPERS_FILE");
        merInfo = (InsertMerParams.MerInfo) PreferenceUtils.getObject("KEY_MER_INFO");
        serviceRates = PreferenceUtils.getList("KEY_SERVICE_RATE");
        serviceQuotas = PreferenceUtils.getList("KEY_SERVICE_QUOTA");
        serviceInfos = PreferenceUtils.getList("KEY_SERVICE_INFO");
        merCardInfo = (InsertMerParams.MerCardInfo) PreferenceUtils.getObject("KEY_MER_CARD_INFO");

		insertParams.setSns(sn);
        insertParams.setBpId(bpId);
		// The stored merchant info is changed in place. Remark, phone and agent fields come from
		// this screen and the session, the sale name copies the merchant name, and the area is put
		// before the address: area A and address B become A-B.
		if (merInfo != null) {
            merInfo.setRemark(remark);
            merInfo.setMobilephone(mobilePhone);
            merInfo.setParentNode(UserSession.getInstance().getParentNode());
            merInfo.setAgentNo(UserSession.getInstance().getAgentNo());
            merInfo.setSaleName(merInfo.getMerchantName());
            merInfo.setCreator(UserSession.getInstance().getAgentNo());
            merInfo.setAddress(merInfo.getArea() + "-" + merInfo.getAddress());

            // Province, city, district and area are sent empty; the area survives only inside the
            // combined address string.
            merInfo.setProvince("");
            merInfo.setCity("");
            merInfo.setDistrict("");
            merInfo.setArea("");
        }
		InsertMerParams.MerBusPro merBusPro = new InsertMerParams.MerBusPro();
        merBusPro.setBpId(bpId);
        merBusPro.setSaleName(UserSession.getInstance().getSaleName());

        filePaths.clear();
        // Each requirement item pairs a fixed mriId with a value from the card or merchant info;
        // the ids used are 1 to 7 and 15, added in that order.
        List<InsertMerParams.MerRequireItem> merReqItems = new ArrayList<>();
        InsertMerParams.MerRequireItem item1 = new InsertMerParams.MerRequireItem();
        item1.setMriId("1");
        // Account type 1 maps to 对私 and 2 maps to 对公; any other value leaves item1's content
        // unset.
        if ("1".equals(merCardInfo.getAccountType())) {
            item1.setContent("对私");
        } else if ("2".equals(merCardInfo.getAccountType())) {
            item1.setContent("对公");
        }
        InsertMerParams.MerRequireItem item2 = new InsertMerParams.MerRequireItem();
        item2.setMriId("2");
        item2.setContent(merCardInfo.getAccountName());

        InsertMerParams.MerRequireItem item3 = new InsertMerParams.MerRequireItem();
        item3.setMriId("3");
        item3.setContent(merCardInfo.getAccountNo());


        InsertMerParams.MerRequireItem item4 = new InsertMerParams.MerRequireItem();
        item4.setMriId("4");
        item4.setContent(merCardInfo.getBranch());

        InsertMerParams.MerRequireItem item5 = new InsertMerParams.MerRequireItem();
        item5.setMriId("5");
        item5.setContent(merCardInfo.getCnapsNo());

        InsertMerParams.MerRequireItem item6 = new InsertMerParams.MerRequireItem();
        item6.setMriId("6");
        item6.setContent(merInfo.getIdCardNo());

        InsertMerParams.MerRequireItem item7 = new InsertMerParams.MerRequireItem();
        item7.setMriId("7");
        // item7 gets the address already combined with the area, because merInfo was modified
        // above.
        item7.setContent(merInfo.getAddress());

        InsertMerParams.MerRequireItem item8 = new InsertMerParams.MerRequireItem();
        item8.setMriId("15");
        item8.setContent(merCardInfo.getBranchAddress());

        merReqItems.add(item1);
        merReqItems.add(item2);
        merReqItems.add(item3);
        merReqItems.add(item4);
        merReqItems.add(item5);
        merReqItems.add(item6);
        merReqItems.add(item7);
        merReqItems.add(item8);

        // The paths keep the order of the stored paper entries.
        for (ServiceInfo.DataBean.AddRequireItemBean req : papersFiles) {
            filePaths.add(req.getFilePath());
        }

        selectedRates.clear();
        // Rates whose fixed flag is "1" are left out, and quotas are filtered the same way below;
        // a null or empty stored list leaves the selection empty.
        if (serviceRates != null && !serviceRates.isEmpty()) {
            for (ServiceInfo.DataBean.ServiceRateBean rate : serviceRates) {
                if (!"1".equals(rate.getFixedRate())) {
                    selectedRates.add(rate);
                }

            }
        }
        selectedQuotas.clear();
        if (serviceQuotas != null && !serviceQuotas.isEmpty()) {
            for (ServiceInfo.DataBean.ServiceQuotaBean quota : serviceQuotas) {
                if (!"1".equals(quota.getFixedQuota())) {
                    selectedQuotas.add(quota);
                }

            }
        }

        // An operation type other than these two sends nothing.
        if ("insert_merchant".equals(opeType)) {
            insertPresenter.submitInsertMer(sn, merInfo, merBusPro, merCardInfo, selectedRates, selectedQuotas, merReqItems, serviceInfos, filePaths);
        } else if ("update_merchant".equals(opeType)) {
            updatePresenter.submitInsertMerRequest(sn, merInfo, merBusPro, merCardInfo, selectedRates, selectedQuotas, merReqItems, serviceInfos, filePaths);
        }
	}

    @Override
    public void onClick(View v) {
	    switch (v.getId()) {
            case R.id.iv_back:
                // Leaving through back discards all stored section data before the screen closes.
                setCompleteState(false);
                finish();
                break;
            case R.id.hiv_papersInfo:
                // With no paper entries, the papers screen is not opened.
                if (papersFiles.isEmpty()) {
                    return;
                }
                // The papers, business and settlement screens receive the launching bundle (bp_id,
                // sn, ServiceInfo); the basic info, rate and quota screens receive none.
                goActivity("/CompleteDataAct/PapersInfoAct", bundle);
                break;
            case R.id.hiv_baseInfo:
                goActivity("/CompleteDataAct/BasicInfoActivity");
                break;
            case R.id.hiv_bisInfo:
                goActivity("/CompleteDataAct/BusinessInfoAct", bundle);
                break;
            case R.id.hiv_settleInfo:
                goActivity("/CompleteDataAct/SettleInfoAct", bundle);
                break;
            case R.id.hiv_serviceRate:
                goActivity("/CompleteDataAct/ServiceRateAct");
                break;
            case R.id.hiv_serviceQuota:
                goActivity("/CompleteDataAct/ServiceQuotaAct");
                break;
            case R.id.tv_agreement:
                // This replaces the bundle field, so later taps on rows that forward bundle pass
                // this agreement bundle instead of the launching one.
                bundle = new Bundle();
                bundle.putString("intent_flag", "agreement");
                goActivity("/config/path/WebViewActivity", bundle);
                break;
            case R.id.btn_commit:
                // Input is captured at tap time, so the submit uses what is on screen now.
                mobilePhone = let_mobilephone.getEditContent();
                sn = let_sno.getEditContent();
                remark = let_remark.getEditContent();

                submitMerchant();
                break;
            default:
                break;
        }
    }

	// With false, the stored section entries are removed first. In both cases all six statuses in
	// ApplyInfoStore are set together to 已完成 or to 未完成.
	private void setCompleteState(boolean complete) {
        if (!complete) {
            PreferenceUtils.removeList("KEY_PAPERS_FILE");
            PreferenceUtils.removeList("mer_type");

            PreferenceUtils.removeList("KEY_SERVICE_RATE");
            PreferenceUtils.removeList("KEY_SERVICE_QUOTA");
            PreferenceUtils.remove("KEY_MER_INFO");
            PreferenceUtils.remove("KEY_MER_CARD_INFO");

            PreferenceUtils.remove("KEY_SETTLE_INFO");
        }
        ApplyInfoStore.getInstance().setPaper(complete ? "已完成" : "未完成");
        ApplyInfoStore.getInstance().setBasicData(complete ? "已完成" : "未完成");
        ApplyInfoStore.getInstance().setBisInfo(complete ? "已完成" : "未完成");
        ApplyInfoStore.getInstance().setSettlement(complete ? "已完成" : "未完成");
        ApplyInfoStore.getInstance().setRate(complete ? "已完成" : "未完成");
        ApplyInfoStore.getInstance().setQuota(complete ? "已完成" : "未完成");
    }

    @Override
    public void showInsertMerResult(String result) {
        // On success every activity is closed and the stored application data is cleared, so the
        // next application starts empty.
        CommonUtils.finishAllActivities();
	    setCompleteState(false);
	    finish();
    }

    @Override
    public void showSubmitResult(String result) {
        // The update path ends the same way as the insert path.
        CommonUtils.finishAllActivities();
        setCompleteState(false);
        finish();
    }

    @Override
    protected void onDestroy() {
	    super.onDestroy();
	    // Clearing again on destroy covers exits that skip the back and success paths; after that,
	    // a directory is created under AppConstants.basePath.
	    setCompleteState(false);
	    AppConstants.createDir(AppConstants.basePath + "/albeza_agentV2");

    }
}
