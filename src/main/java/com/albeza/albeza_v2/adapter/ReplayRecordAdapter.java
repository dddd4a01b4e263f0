/*
 * Shows reply records as label and value rows, plus one clickable line per attachment that names
 * the file. The adapter is the click listener for those lines. onClick reads the download URL from
 * the view's tag and the file name from its text. It then starts the download at once on network
 * type 1 or when a file of that name already exists. Other non-zero types ask for confirmation
 * first, and type 0 does nothing.
 */
package com.albeza.albeza_v2.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.common.lib.utils.AppConstants;
import com.albeza.common.lib.utils.FileDownloader;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.common.lib.view.dialog.DialogUtil;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ReplayRecordAdapter extends SuperAdapter<ReplayRecordInfo.ListBean> implements View.OnClickListener {

    public ReplayRecordAdapter(Context mContext, List<ReplayRecordInfo.ListBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    /**
     * The listener passed to the dialog starts the same download as the direct path in onClick.
     * The dialog is shown only when it was created, a context exists and it is not already
     * showing.
     */
    private void showDownloadDialog(final String fileName, final String downloadUrl) {
        Dialog dialog = DialogUtil.getDoubleCustomDialog(getContext(), "温馨提示", "您正在使用手机网络，\n是否继续下载文件？", "取消", "继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileDownloader.newBuilder(getContext()).setDownloadUrl(downloadUrl).setFileName(fileName).build().start();
            }
        });
        if (dialog != null && getContext() != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {

        // The cast relies on clicks coming only from the right-hand text views wired in onBind,
        // which carry the URL as their tag and the file name as their text.
        TextView tv = ((TextView) v);
        String downUrl = (String) tv.getTag();
        String fileName = tv.getText().toString().trim();
        // A missing URL, a missing name or a URL that is not http or https ends the click with no
        // feedback.
        if (TextUtils.isEmpty(downUrl) || TextUtils.isEmpty(fileName) || !URLUtil.isNetworkUrl(downUrl)) {
            return;
        }
        int networkType = KeyboardUtils.getNetworkType(getContext());
        if (networkType == 0) {
            return;
        }

        // The existence check goes by file name only. For example, type 2 with no such file shows
        // the dialog, while type 2 with the file present downloads straight away.
        boolean isExist = AppConstants.isFileExists(fileName);

        if (1 == networkType || isExist) {
            FileDownloader.newBuilder(getContext()).setDownloadUrl(downUrl).setFileName(fileName).build().start();
        } else {
            showDownloadDialog(fileName, downUrl);
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final ReplayRecordInfo.ListBean item) {
        if (item == null) {
            return;
        }
        LeftRightText lrtReplyResult = holder.getView(R.id.lrt_reply_result);
        LeftRightText lrtAgentName = holder.getView(R.id.lrt_agent_name);
        LeftRightText lrtSCardholderName = holder.getView(R.id.lrt_scardholder_name);
        LeftRightText lrtCardholderPhone = holder.getView(R.id.lrt_cardholder_phone);
        LeftRightText lrtAgentRealName = holder.getView(R.id.lrt_agent_realname);
        LeftRightText lrtCity = holder.getView(R.id.lrt_city);
        LeftRightText lrtAddress = holder.getView(R.id.lrt_address);
        LeftRightText lrtAgentPhone = holder.getView(R.id.lrt_agent_phone);
        LeftRightText lrtReplyRemarks = holder.getView(R.id.lrt_replyremarks);
        LeftRightText lrtReplyTime = holder.getView(R.id.lrt_replytime);

        lrtReplyResult.setRightText(item.getReply_result());
        lrtAgentName.setRightText(item.getMer_name());
        lrtSCardholderName.setRightText(item.getCard_person_name());
        lrtCardholderPhone.setRightText(item.getCard_person_mobile());
        lrtAgentRealName.setRightText(item.getReal_name());
        lrtCity.setRightText(item.getProvinceCity());
        lrtAddress.setRightText(item.getTrans_address());
        lrtAgentPhone.setRightText(item.getMer_mobile());
        lrtReplyRemarks.setRightText(item.getReply_remark());
        lrtReplyTime.setRightText(item.getCreateTime());

        // The attachment rows are rebuilt on each bind, so the old children are removed first to
        // keep a recycled view from stacking rows from a previous item.
        LinearLayout le_ll = holder.findViewById(R.id.ll);
        List<ReplayRecordInfo.ListBean.PicsListBean> picsList = item.getPicsList();

        if (picsList != null && !picsList.isEmpty()) {
            le_ll.removeAllViews();
            le_ll.setVisibility(View.VISIBLE);
            for (int i = 0; i < picsList.size(); i++) {
                ReplayRecordInfo.ListBean.PicsListBean picsListBean = picsList.get(i);
                String aliYunUrl = picsListBean.getAliYunUrl();
                String fileName = picsListBean.getPictureName();
                LeftRightText leftRightText = new LeftRightText(getContext());
                leftRightText.setRightTextClick(this);
                // Attachments are numbered from 1. The URL is stored as the tag of the right-hand
                // text view, where onClick reads it back.
                leftRightText.setLeftText("附件" + (i + 1));
                leftRightText.getRighTextView().setTag(aliYunUrl);
                leftRightText.setRightTextColor(fileName, R.color.unify_blue);
                le_ll.addView(leftRightText);
            }
        } else {
            // With a null or empty attachment list, the container is emptied and hidden.
            le_ll.removeAllViews();
            le_ll.setVisibility(View.GONE);
        }
    }

}
