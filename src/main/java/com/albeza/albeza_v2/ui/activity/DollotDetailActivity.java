/*
 * Shows one order's details and its latest reply, and loads them through the presenter each time
 * the screen resumes with a network. From the launch extra ownStatus and the status values the
 * server returns, showSurveyOrderDetail chooses the bottom button's label or hides the button, and
 * that label later decides what onClick does. The same load sets three flags, updateAllowed,
 * hasReplyRecord and orderFlag, which decide whether the toolbar icon shows and which entries its
 * popup offers. Attachments become rows whose tag holds the file URL, and tapping a row starts a
 * download. showMessage reports the submit result and closes the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.SuperApplication;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AppConstants;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.utils.FileDownloader;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.utils.NetworkUtils;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.common.lib.view.dialog.DialogUtil;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;
import com.albeza.albeza_v2.order.SurveyOrderDetailPresenter;
import com.albeza.albeza_v2.order.SurveyOrderDetailView;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

/**
 * Opened through this router path; initView reads the extras orderNo, ownStatus and agentNode from
 * the intent.
 */
@Route(path = "/dallot/DollotDetailActivity")
@PresenterBinding(presenter = {SurveyOrderDetailPresenter.class})
/**
 * 调单详情
 */
public class DollotDetailActivity extends BaseMvpActivity<SurveyOrderDetailPresenter>
        implements View.OnClickListener,SurveyOrderDetailView {
    @InjectPresenter
    private SurveyOrderDetailPresenter presenter;

    // Empty when the extra is absent; it is sent to the presenter and passed on to the reply and
    // reply-record screens.
    private String orderNo;

    // If the extra is empty, showSurveyOrderDetail fills it from the loaded order.
    private String agentNode;//代理商agentNode

    // Only "0", "1" and "2" pick a button state in showSurveyOrderDetail; any other value hides
    // the bottom button.
    private String ownStatus;//来自跳转参数，决定底部按钮与菜单的显示

    private LeftRightText orderNoText,orderTypeText,businessTypeText,systemNoText,replyStatusText,
            processingStatusText,reminderCountText,agentNoText,cardNumText,
            transactionAmountText,settleAmountText,affiliateAgentText,
            transactionTypeText,transactionStatusText,sendDateText,
            endDateText,processingStatus2Text,remarksText;

    private LinearLayout replyRecordLayout,replyPicsLayout,orderPicsLayout;//回复记录布局及附件列表
    //_____回复记录_____
    private LeftRightText replyResultText,//回复结果
            agentNameText,//商户名称
            cardholderNameText,//持卡人姓名
            cardholderPhoneText,//持卡人手机号
    agentRealNameText,//实名
            cityText,//城市
            addressText,//地址
            agentPhoneText,//商户电话
            replyRemarksText;//回复备注
    private LeftRightText replyTimeText;//回复时间

    private Button confirmButton;//底部操作按钮

    // Stays null until a load returns a reply, and is passed as is to the reply screen, so that
    // screen can receive null.
    private SurveyOrderDetailInfo.ReplyDetailBean replyDetail = null;//回复详情
    // Starts true but is recomputed by setReplyRecordFlag on every load; it gates the reply-record
    // popup entry.
    private boolean hasReplyRecord = true;//查看回复记录的标识
    // The status branches in showSurveyOrderDetail assign it, but after each load it ends equal to
    // orderFlag.
    private boolean updateAllowed = true;//控制是否可更新回复的标识
    //接口返回的flag，决定能否修改回复
    private boolean orderFlag = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_dollot_detail;
    }

    @Override
    protected String setTitle() {
        return "调单详情";
    }

    @Override
    protected void eventOnClick() {
        // Lets the reply remark text scroll inside the page (see ListTouchListener).
        replyRemarksText.getRighTextView().setOnTouchListener(new ListTouchListener());
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo","");
            ownStatus = bundle.getString("ownStatus","");
            agentNode = bundle.getString("agentNode","");
        }
        orderNoText= getViewById(R.id.lrt_order_no);
        orderTypeText= getViewById(R.id.lrt_order_type);
        businessTypeText = getViewById(R.id.lrt_businesstype);
        systemNoText= getViewById(R.id.lrt_system_no);
        replyStatusText= getViewById(R.id.lrt_replystatus);
        processingStatusText= getViewById(R.id.lrt_processingstatus);
        reminderCountText= getViewById(R.id.lrt_remindercount);
        agentNoText= getViewById(R.id.lrt_agent_no);
        cardNumText= getViewById(R.id.lrt_card_num);
        transactionAmountText= getViewById(R.id.lrt_transactionamount);
        settleAmountText= getViewById(R.id.lrt_settleamount);
        affiliateAgentText= getViewById(R.id.lrt_Affiliateagent);
        transactionTypeText= getViewById(R.id.lrt_transactiontype);
        transactionStatusText= getViewById(R.id.lrt_transactionstatus);
        sendDateText= getViewById(R.id.lrt_senddate);
        endDateText= getViewById(R.id.lrt_end_date);
        processingStatus2Text= getViewById(R.id.lrt_processingstatus2);
        remarksText= getViewById(R.id.lrt_remarks);

        replyRecordLayout = getViewById(R.id.ll_replyrecord);
        replyPicsLayout = getViewById(R.id.ll);
        orderPicsLayout = getViewById(R.id.ll2);

        replyResultText= getViewById(R.id.lrt_reply_result);
        agentNameText= getViewById(R.id.lrt_agent_name);
        cardholderNameText= getViewById(R.id.lrt_scardholder_name);
        cardholderPhoneText= getViewById(R.id.lrt_cardholder_phone);
        agentRealNameText= getViewById(R.id.lrt_agent_realname);
        cityText= getViewById(R.id.lrt_city);
        addressText= getViewById(R.id.lrt_address);
        agentPhoneText= getViewById(R.id.lrt_agent_phone);
        replyRemarksText= getViewById(R.id.lrt_replyremarks);
        // Caps the remark at 100 characters, and the scrolling movement method lets a long remark
        // scroll inside its row.
        replyRemarksText.getRighTextView().setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(100)});
        replyRemarksText.getRighTextView().setMovementMethod(ScrollingMovementMethod.getInstance());
        replyTimeText= getViewById(R.id.lrt_replytime);
        confirmButton = getViewById(R.id.btn_confirm);
        // Puts the toolbar icon in place; the popup it opens is built later, from the flags of the
        // latest load.
        initRightButton();

    }

    @Override
    public void onClick(View v) {
        // This activity also listens for the two popup entries, so one switch handles the bottom
        // button and the popup menu.
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The label set in showSurveyOrderDetail picks the action; for example ownStatus
                // "1" with reply status "1" gives "提交回复", so a tap submits through the presenter.
                String text = confirmButton.getText().toString().trim();
                if (TextUtils.equals(text,"立即回复")) {//跳转到回复界面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("replyRecordInfo", replyDetail);
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("agentNode", agentNode);
                    goActivity("/dallot/DollotReplyActivity",bundle);
                } else if (TextUtils.equals(text,"提交回复")) {
                    submitReply();
                } else {//跳转到回复记录界面
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    goActivity("/dallot/ReplyRecordActivity",bundle);
                }
                break;
            // The popup edit entry closes the popup, then opens the reply screen with the same
            // extras as the "立即回复" path.
            case R.id.tv_updatedollot:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("agentNode", agentNode);
                bundle.putSerializable("replyRecordInfo", replyDetail);
                goActivity("/dallot/DollotReplyActivity",bundle);
                break;
            case R.id.tv_morereplay:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("orderNo", orderNo);
                goActivity("/dallot/ReplyRecordActivity",bundle2);
                break;
        }
    }

    // Reloading on every resume means the page shows fresh data after coming back from the reply
    // screens; with no network nothing is requested and the old content stays.
    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable(SuperApplication.getInstance().getApplicationContext())) {
            presenter.loadSurveyOrderDetail(orderNo);
        }
    }

    @Override
    public void showSurveyOrderDetail(SurveyOrderDetailInfo surveyOrderDetailInfo) {
        // A response without an order detail is ignored, which leaves the views and flags from the
        // previous load.
        SurveyOrderDetailInfo.SurveyOrderDetailBean surveyOrderDetail = surveyOrderDetailInfo.getSurveyOrderDetail();
        if (surveyOrderDetail == null) {
            return;
        }
        // This server flag later overrides updateAllowed, whatever the status branches below set.
        orderFlag = surveyOrderDetailInfo.isFlag();
        if (TextUtils.isEmpty(agentNode)) {
            agentNode = surveyOrderDetail.getAgent_node();
        }
        orderNoText.setRightText(surveyOrderDetail.getTrans_order_no());//订单号
        orderTypeText.setRightText(surveyOrderDetail.getOrder_type_code());//订单类型
        businessTypeText.setRightText(surveyOrderDetail.getOrder_service_code());//业务类型
        systemNoText.setRightText(surveyOrderDetail.getAcq_reference_no());//系统参考号
        replyStatusText.setRightText(surveyOrderDetail.getReply_status());//回复状态
        processingStatusText.setRightText(surveyOrderDetail.getDeal_status());//处理状态
        // Appending "" turns the count into text for the row.
        reminderCountText.setRightText(surveyOrderDetail.getUrge_num()+"");//催单次数
        agentNoText.setRightText(surveyOrderDetail.getMerchant_no());//商户编号
        cardNumText.setRightText(BankCardUtils.maskBankCard(surveyOrderDetail.getTrans_account_no()));//卡号
        transactionAmountText.setRightText(NumberUtils2.formatAmount(surveyOrderDetail.getTrans_amount())+"");//交易金额
        settleAmountText.setRightText(NumberUtils2.formatAmount(surveyOrderDetail.getAmount())+"");//结算金额
        affiliateAgentText.setRightText(surveyOrderDetail.getAgent_name());//所属代理商
        transactionTypeText.setRightText(surveyOrderDetail.getPay_method());//交易类型
        transactionStatusText.setRightText(surveyOrderDetail.getTrans_status());//交易状态
        sendDateText.setRightText(surveyOrderDetail.getCreate_time());//发单日期
        endDateText.setRightText(surveyOrderDetail.getReply_end_time());//回复截止日期
        List<SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean> picsListsDetail = surveyOrderDetail.getPicsList();
        fillPicList(picsListsDetail,orderPicsLayout);
        surveyOrderDetail.getReply_status();
        String replyStatusValue = surveyOrderDetail.getReply_status_value();//回复状态值
        String dealStatusName = surveyOrderDetail.getDeal_status();//处理状态
        String dealStatusValue = surveyOrderDetail.getDeal_status_value();//处理状态值
        processingStatus2Text.setRightText(dealStatusName);
        // The deal remark is shown only when the deal status value is "8"; otherwise the row is
        // cleared.
        if(TextUtils.equals(dealStatusValue, "8")){
            remarksText.setRightText(surveyOrderDetail.getDeal_remark());//备注
        } else {
            remarksText.setRightText("");
        }
        // Stays "0" when there is no reply, so setReplyRecordFlag then sets hasReplyRecord to
        // false.
        String reply_record_count = "0";//默认无回复记录
        SurveyOrderDetailInfo.ReplyDetailBean replyDetailBean = surveyOrderDetailInfo.getReplyDetail();
        // replyDetail is only replaced when a reply is present, so a load without one keeps the
        // earlier reply for the reply screen.
        if (replyDetailBean != null) {
            replyDetail = replyDetailBean;
            reply_record_count = replyDetailBean.getReply_record_count();
            replyRecordLayout.setVisibility(View.VISIBLE);
            replyResultText.setRightText(replyDetailBean.getReply_result());//回复结果
            agentNameText.setRightText(replyDetailBean.getMer_name());//商户名称
            cardholderNameText.setRightText(replyDetailBean.getCard_person_name());//持卡人姓名
            cardholderPhoneText.setRightText(replyDetailBean.getCard_person_mobile());//持卡人手机号
            agentRealNameText.setRightText(replyDetailBean.getReal_name());//实名
            cityText.setRightText(replyDetailBean.getProvince() + "-" + replyDetailBean.getCity());//城市
            addressText.setRightText(replyDetailBean.getTrans_address());//地址
            agentPhoneText.setRightText(replyDetailBean.getMer_mobile());//商户电话
            replyRemarksText.setRightText(replyDetailBean.getReply_remark());//回复备注
            replyTimeText.setRightText(replyDetailBean.getCreate_time());//回复时间
            List<SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean> picsListBeens = replyDetailBean.getPicsList();
            fillPicList(picsListBeens,replyPicsLayout);
        } else {
            replyRecordLayout.setVisibility(View.GONE);
        }
        // Every branch below calls setReplyRecordFlag. For example, ownStatus "2" with reply
        // status "0" shows "立即回复", and with reply status "1" or "4" it hides the button.
        if (TextUtils.equals(ownStatus, "0")) {
            updateAllowed = false;
            confirmButton.setVisibility(View.GONE);//隐藏底部按钮
            setReplyRecordFlag(reply_record_count);
        } else if (TextUtils.equals(ownStatus, "2")) {
            if (TextUtils.equals(replyStatusValue, "0")
                    || TextUtils.equals(replyStatusValue, "3")) {
                updateAllowed = false;
                confirmButton.setText("立即回复");
                setReplyRecordFlag(reply_record_count);
            } else if (TextUtils.equals(replyStatusValue, "1")
                    || TextUtils.equals(replyStatusValue, "4")) {
                updateAllowed = true;
                confirmButton.setVisibility(View.GONE);
                setReplyRecordFlag(reply_record_count);
            } else {
                updateAllowed = false;
                confirmButton.setVisibility(View.GONE);
                setReplyRecordFlag(reply_record_count);
            }
        } else if (TextUtils.equals(ownStatus, "1")) {
            if (TextUtils.equals(replyStatusValue, "0")
                    || TextUtils.equals(replyStatusValue, "3")) {
                updateAllowed = false;
                confirmButton.setText("立即回复");
                setReplyRecordFlag(reply_record_count);
            } else if (TextUtils.equals(replyStatusValue, "1")
                    || TextUtils.equals(replyStatusValue, "4")) {
                updateAllowed = true;
                confirmButton.setText("提交回复");
                setReplyRecordFlag(reply_record_count);
            } else if (TextUtils.equals(replyStatusValue, "2")
                    || TextUtils.equals(replyStatusValue, "5")) {
                // Reply status "2" or "5": deal status "0" or "8" hides the button; "1", "4", "5"
                // or "7" shows "立即回复"; any other value hides it.
                if (TextUtils.equals(dealStatusValue, "0")
                        || TextUtils.equals(dealStatusValue, "8")) {
                    confirmButton.setVisibility(View.GONE);
                    updateAllowed = true;
                    setReplyRecordFlag(reply_record_count);
                } else if (TextUtils.equals(replyStatusValue, "2")
                        || TextUtils.equals(replyStatusValue, "5")) {
                    if (TextUtils.equals(dealStatusValue, "1")
                            || TextUtils.equals(dealStatusValue, "4")
                            || TextUtils.equals(dealStatusValue, "5")
                            || TextUtils.equals(dealStatusValue, "7")) {
                        confirmButton.setText("立即回复");
                        updateAllowed = false;
                        setReplyRecordFlag(reply_record_count);
                    } else {
                        confirmButton.setVisibility(View.GONE);
                        updateAllowed = false;
                        setReplyRecordFlag(reply_record_count);
                    }
                }
            } else {
                confirmButton.setVisibility(View.GONE);
                updateAllowed = false;
                setReplyRecordFlag(reply_record_count);
            }
        } else {
            confirmButton.setVisibility(View.GONE);
            updateAllowed = false;
            setReplyRecordFlag(reply_record_count);
        }
        // Whatever the branches above chose, updateAllowed now matches orderFlag.
        if (orderFlag) {
            updateAllowed = true;
        } else {
            updateAllowed = false;
        }
        // The toolbar icon is hidden only when the popup would have no entry; for example
        // orderFlag false with a record count of "0" hides it.
        if (!updateAllowed && !hasReplyRecord) {
            mRightTitle.setVisibility(View.GONE);
        } else {
            mRightTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 动态填充文件列表
     * @param picsListsDetail 数据集合
     * @param container 容纳的LinearLayout
     */
    private void fillPicList(List<SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean> picsListsDetail, @NonNull LinearLayout container) {
        // The container is cleared on every call, so rows don't pile up when the page reloads on
        // each resume.
        if (picsListsDetail == null || picsListsDetail.isEmpty()) {//为null或空，说明无附件列表
            container.removeAllViews();//清空容器
            container.setVisibility(View.GONE);
            return;
        }
        container.removeAllViews();//清空容器
        container.setVisibility(View.VISIBLE);
        int length = picsListsDetail.size();//附件数量

        for(int i = 0; i < length; i++) {//为每个附件创建item，设置文件点击下载功能
            SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean picBean = picsListsDetail.get(i);
            String picPath = picBean.getAliYunUrl();//获取附件url
            String picName = picBean.getPictureName();//获取附件名称
            // Each row reads "附件n", counting from 1, with the file name in blue on the right; the
            // right TextView's tag holds the URL that picClickListener reads.
            LeftRightText leftRightText = new LeftRightText(mContext);
            leftRightText.setRightTextClick(picClickListener);
            leftRightText.setLeftText("附件" + (i + 1));
            leftRightText.getRighTextView().setTag(picPath);
            leftRightText.setRightTextColor(picName, R.color.unify_blue);
            container.addView(leftRightText);
        }
    }

    /**
     * 附件点击事件
     */
    final View.OnClickListener picClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast relies on this listener being set on a row's right TextView, whose text is
            // the file name and whose tag is the URL.
            final TextView textView = (TextView) view;
            String fileUrl = (String) textView.getTag();
            String fileName = textView.getText().toString().trim();
            // Nothing happens when the URL or name is empty, or when the URL is not http or https.
            if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(fileName)) {
                return;
            }
            if (!URLUtil.isNetworkUrl(fileUrl)) {
                return;
            }
            //判断当前网络类型
            int type = KeyboardUtils.getNetworkType(mContext);
            if (type == 0) {//无网不允许下载
                return;
            }
            boolean isSpecialType = AppConstants.isSpecialFile(fileName);
            if (1 == type || isSpecialType) {//wifi网络或特殊文件，直接下载附件
                FileDownloader.newBuilder(mContext).setDownloadUrl(fileUrl).setFileName(fileName).build().start();
                return;
            }
            showDownloadDialog(fileName, fileUrl);
        }
    };

    /**
     * 展示 普通网络下载提示
     * @param downloadName 文件名称
     * @param downloadPath 文件的 服务器保存地址
     */
    private void showDownloadDialog(final String downloadName, final String downloadPath) {
        String titleStr = "温馨提示";
        String msgStr = "您正在使用手机网络，\n是否继续下载文件？";
        String cancelStr = "取消";
        String ensureStr = "继续";
        // Only the confirm button starts the download, with the same builder as the direct path.
        Dialog dialog = DialogUtil.getDoubleCustomDialog(mContext, titleStr, msgStr, cancelStr, ensureStr,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileDownloader.newBuilder(mContext).setDownloadUrl(downloadPath).setFileName(downloadName).build().start();
                    }
                });
        // The dialog is shown only while the activity is not finishing and the dialog is not
        // already open.
        if (dialog != null && !isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 根据 回复记录条数 设置回复记录标识
     * @param replyRecordCount 回复记录条数
     */
    private void setReplyRecordFlag(String replyRecordCount) {
        // A count of one or more counts as having a record; "0" or an unreadable count give false.
        int count;
        try {
            count = Integer.parseInt(replyRecordCount.trim());
        } catch (NumberFormatException | NullPointerException e) {
            count = 0;
        }
        // Examples: " 2 " trims to 2 and gives true; null throws on trim, counts as 0 and gives
        // false.
        if (count >= 1) {
            hasReplyRecord = true;
        } else {
            hasReplyRecord = false;
        }
    }


    // Each tap on the toolbar icon builds a new popup, so it shows the flags from the latest load.
    private void initRightButton() {
        setRightResource(R.mipmap.nav_record, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMorePopup();
            }
        });
    }

    private View popupView;
    private TextView editTv, replyRecordTv;

    private void showMorePopup() {
        popupView = LayoutInflater.from(this).inflate(R.layout.item_popupview_detail, null);
        editTv = (TextView) popupView.findViewById(R.id.tv_updatedollot);
        replyRecordTv = (TextView) popupView.findViewById(R.id.tv_morereplay);
        // The edit entry needs both updateAllowed and orderFlag; the record entry needs only
        // hasReplyRecord.
        if (updateAllowed && orderFlag) {
            editTv.setVisibility(View.VISIBLE);
        } else {
            editTv.setVisibility(View.GONE);
        }
        if (hasReplyRecord) {
            replyRecordTv.setVisibility(View.VISIBLE);
        } else {
            replyRecordTv.setVisibility(View.GONE);
        }
        editTv.setOnClickListener(this);
        replyRecordTv.setOnClickListener(this);
        // -2 is WRAP_CONTENT. When both entries can show, the height wraps both rows; otherwise it
        // is fixed at 45dp for one row.
        if (updateAllowed && hasReplyRecord) {
            popupWindow = new PopupWindow(popupView, -2, -2);
        } else {
            popupWindow = new PopupWindow(popupView, -2, DensityUtils.dip2px(45, mContext));
        }
        // With a background set, focusable and outside-touchable let a tap outside the popup or
        // the back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Clears the field when the popup closes; the popup cases in onClick use the field while
        // the popup is still open.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                dismissPopup();
            }
        });
        if (popupWindow.isShowing())
            popupWindow.dismiss();
        popupWindow.showAsDropDown(mRightTitle);
    }

    private PopupWindow popupWindow;

    // Dismisses and drops the current popup; when the field is already null, nothing happens.
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    // While a finger is down, the parent may not intercept touches, so the remark text scrolls and
    // the page does not; releasing the finger gives control back. onTouch returns false so the
    // TextView still gets the event.
    public class ListTouchListener implements View.OnTouchListener{
        public ListTouchListener() {
        }

        public boolean onTouch(View v, MotionEvent event) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if(event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    }

    // The presenter sends only the order number; its result comes back through showMessage, which
    // closes the screen.
    private void submitReply() {
        presenter.loadOrderComm(orderNo);
    }

    // Shows a toast only for a non-empty message, but always finishes the activity.
    @Override
    public void showMessage(String s) {
        if (!TextUtils.isEmpty(s)) {
            ToastUtils.showToast(s);
        }
        finish();
    }

}
