/*
 * Shows reply records with their attachments and starts attachment downloads. onBind fills ten
 * LeftRightText rows and rebuilds a container with one clickable row per picture, storing the
 * picture URL as the tag of that row's right text view. The adapter itself is the click listener
 * for those rows. onClick reads the tag back as the URL and the text as the file name, checks them
 * and the network type, then either starts DownLoadManager directly or calls showDownloadConfirm,
 * which starts the same download only after the user picks "继续".
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.common.lib.utils.DownLoadManager;
import com.albeza.common.lib.utils.FileUtils;
import com.albeza.common.lib.utils.NetworkUtils;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.common.lib.view.dialog.CustomDialog;
import com.albeza.common.lib.view.dialog.DialogUtil;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 回复记录列表适配器
 */

public class ReplyRecordAdapter extends SuperAdapter<ReplayRecordInfo.ListBean> implements View.OnClickListener {

    public ReplyRecordAdapter(Context context, List<ReplayRecordInfo.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onClick(View v) {

        // onClick expects a TextView whose tag is a String URL and whose text is the file name,
        // exactly as onBind prepares the attachment rows.
        TextView tv = (TextView) v;
        String tag = (String) tv.getTag();
        String fileName = tv.getText().toString().trim();
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(fileName)) {
            return;
        }
        // Only http or https URLs go further. Anything else, such as a relative path, is ignored
        // without a message.
        if (!URLUtil.isNetworkUrl(tag)) {
            return;
        }
        //把这个文件交给DownLoadManager进行下载
        int netWorkType = NetworkUtils.getNetworkType(getContext());
        // Network type 0 ends the click with nothing shown to the user.
        if (netWorkType == 0) {
            return;
        }
        boolean isExist = FileUtils.isFileExists(fileName);
        // Type 1, which the code's own comment calls Wi-Fi, downloads at once, as does a file that
        // already exists under that name. Any other type asks the user first.
        if (1 == netWorkType|| isExist) {
            // wifi下 要么文件已存在 无需提示 直接下载
            DownLoadManager.getInstance(getContext()).setUrl(tag).setFileName(fileName).build().start();
        } else {
            showDownloadConfirm(fileName,tag);
        }

    }

    /**
     * 显示下载确认弹框
     */
    private void showDownloadConfirm(final String fileName,final String url) {
        CustomDialog doubleCustomDialog = DialogUtil.getDoubleCustomDialog(getContext(), "温馨提示", "您正在使用手机网络，\n是否继续下载文件？", "取消", "继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownLoadManager.getInstance(getContext()).setUrl(url).setFileName(fileName).build().start();
            }
        });
        // The dialog is shown only if DialogUtil returned one, the context is still set, and that
        // dialog is not already on screen.
        if (doubleCustomDialog != null && getContext() != null && (!doubleCustomDialog.isShowing())) {
            doubleCustomDialog.show();
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ReplayRecordInfo.ListBean item) {
        // A null item returns before any view is touched, so the row keeps whatever the recycled
        // holder showed last.
        if (item == null) return;
        LeftRightText lrtReplyResult = (LeftRightText) holder.findViewById(R.id.lrt_reply_result);
        LeftRightText lrtAgentName = (LeftRightText) holder.findViewById(R.id.lrt_agent_name);
        LeftRightText lrtScardholderName = (LeftRightText) holder.findViewById(R.id.lrt_scardholder_name);
        LeftRightText lrtCardholderPhone = (LeftRightText) holder.findViewById(R.id.lrt_cardholder_phone);
        LeftRightText lrtAgentRealname = (LeftRightText) holder.findViewById(R.id.lrt_agent_realname);
        LeftRightText lrtCity = (LeftRightText) holder.findViewById(R.id.lrt_city);
        LeftRightText lrtAddress = (LeftRightText) holder.findViewById(R.id.lrt_address);
        LeftRightText lrtAgentPhone = (LeftRightText) holder.findViewById(R.id.lrt_agent_phone);
        LeftRightText lrtReplyremarks = (LeftRightText) holder.findViewById(R.id.lrt_replyremarks);
        LeftRightText lrtReplytime = (LeftRightText) holder.findViewById(R.id.lrt_replytime);
        lrtReplyResult.setRightText(item.getReply_result());
        lrtAgentName.setRightText(item.getMer_name());
        lrtScardholderName.setRightText(item.getCard_person_name());
        lrtCardholderPhone.setRightText(item.getCard_person_mobile());
        lrtAgentRealname.setRightText(item.getReal_name());
        lrtCity.setRightText(item.getProvinceCity());
        lrtAddress.setRightText(item.getTrans_address());
        lrtAgentPhone.setRightText(item.getMer_mobile());
        lrtReplyremarks.setRightText(item.getReply_remark());
        lrtReplytime.setRightText(item.getCreateTime());
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
        List<ReplayRecordInfo.ListBean.PicsListBean> picsList = item.getPicsList();
        // Both branches clear the container first, because a recycled row would otherwise keep the
        // attachment rows of the item it showed before.
        if (picsList == null || picsList.isEmpty()) {
            ll.removeAllViews();
            ll.setVisibility(View.GONE);
        } else {
            ll.removeAllViews();
            ll.setVisibility(View.VISIBLE);
            for (int j = 0; j < picsList.size(); j++) {
                ReplayRecordInfo.ListBean.PicsListBean picsListBean = picsList.get(j);
                String aliYunUrl = picsListBean.getAliYunUrl();
                String pictureName = picsListBean.getPictureName();
                LeftRightText lrtAttchment1 = new LeftRightText(getContext());
                lrtAttchment1.setRightTextClick(this);
                // Attachment labels are one-based, so the first picture appears as "附件1".
                lrtAttchment1.setLeftText("附件" + (j + 1));
                // The URL travels on the right text view's tag, where onClick reads it back. The
                // visible picture name doubles as the download file name.
                lrtAttchment1.getRighTextView().setTag(aliYunUrl);
                lrtAttchment1.setRightTextColor(pictureName, R.color.unify_blue);
                ll.addView(lrtAttchment1);

            }
        }

    }
}
