/*
 * Shows a modal dialog whose text carries the user agreement and privacy policy titles as tappable
 * links, and reports the user's choice to a ProtocolDialogListener. Each link opens its page
 * through the WebViewActivity route in ARouter. Either button closes the dialog before it calls
 * back.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.albeza_v2_sqb.R;

/**
 * 用户协议和隐私政策弹窗：同意后才能继续使用
 */
public class ProtocolDialog {

    public static void show(Activity activity, ProtocolDialogListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_protocol);
        // Back key and outside taps cannot close the dialog, so one of the two buttons must be
        // pressed to close it.
        dialog.setCancelable(false);
        SpannableStringBuilder text = new SpannableStringBuilder("请您仔细阅读");
        appendLink(text, "用户协议", "https://www.provider.example/v2oem/sdb/ServiceAgreement-sdb.html");
        text.append("和");
        appendLink(text, "隐私政策", "https://www.provider.example/v2oem/sdb/PrivacyPolicy-sdb.html");
        text.append("，点击“同意”即表示您已阅读并同意上述条款。");
        TextView content = dialog.findViewById(R.id.tv_protocol_content);
        content.setText(text);
        // Without LinkMovementMethod the TextView would draw the spans but never pass taps on to
        // their onClick.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.tv_protocol_agree).setOnClickListener(v -> {
            dialog.dismiss();
            // onAgree may throw; the exception is printed and dropped, and the dialog is already
            // gone by then.
            try {
                listener.onAgree(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.findViewById(R.id.tv_protocol_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDisagree(v);
        });
        dialog.show();
    }

    private static void appendLink(SpannableStringBuilder text, String title, String url) {
        // The span runs from before the opening bracket to after the closing one, so the brackets
        // are tappable too; EXCLUSIVE_EXCLUSIVE keeps text appended later, such as "和", outside
        // the span.
        int start = text.length();
        text.append("《").append(title).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("intent_flag", "canps_query");
                bundle.putString("canps_query", url);
                ARouter.getInstance().build("/config/path/WebViewActivity").with(bundle).navigation();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface ProtocolDialogListener {
        void onAgree(View v) throws Exception;

        void onDisagree(View v);
    }
}
