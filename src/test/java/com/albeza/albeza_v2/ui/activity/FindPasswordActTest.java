/*
 * Drives password recovery across three screens in a fixed order: the login screen's retrieve link
 * starts the first step, the first step sends two requests, and the second step sends the last
 * one. The first step's requests are the SMS code, sent through a captcha dialog, and the verify
 * request. Each screen is built from the intent the previous one started, so data passes only
 * through those intents and the replies queued on backend. The token and agent list from the first
 * step's reply must reappear in the second step's request, together with the new password as
 * PasswordEncryptor encrypts it.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.encrypt.PasswordEncryptor;
import com.albeza.common.lib.view.LabelEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding the password: phone and codes in step 1, then agent and new password with the step-1 token. */
public class FindPasswordActTest extends AppTestCase {

    @Test
    public void bothStepsSendTheirRequests() throws Exception {
        LoginAct login = Robolectric.setupActivity(LoginAct.class);
        login.findViewById(R.id.tv_login_retrieve).performClick();
        // The recovery screen is built from the exact intent the login screen started, so any
        // extras that intent carries reach it.
        FindPasswordAct find = Robolectric.buildActivity(FindPasswordAct.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((LabelEditText) find.findViewById(R.id.let_phone)).setEditContent("13800138000");
        find.findViewById(R.id.btn_captcha).performClick();
        idle();
        // The captcha dialog is the latest one shown after the captcha button; no SMS request is
        // checked until its code is submitted.
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText("x7k2");
        captcha.findViewById(R.id.submit).performClick();
        idle();
        String sms = backend.last("agentApi2/agentPassword/sendSmsValidateCode").getBody().readUtf8();
        assertTrue(sms, sms.contains("\"captcha\":\"x7k2\"") && sms.contains("\"type\":\"SEEK_LOGIN_PWD\""));

        // This reply is queued before the next click, so the verify request gets the token tk9 and
        // one agent, and both are passed on to the second screen.
        backend.replyData("agentApi2/agentPassword/seekLoginPwdFirst",
                "{\"token\":\"tk9\",\"agentList\":[{\"agentNo\":\"A100\",\"agentName\":\"张三\"}]}");
        ((EditText) find.findViewById(R.id.et_sms_code)).setText("123456");
        find.findViewById(R.id.btn_next).performClick();
        idle();
        String first = backend.last("agentApi2/agentPassword/seekLoginPwdFirst").getBody().readUtf8();
        assertTrue(first, first.contains("\"verifyCode\":\"123456\"") && first.contains("\"mobileNo\":\"13800138000\""));
        Intent next = shadowOf(find).getNextStartedActivity();
        // Only the target class is checked here; the token and agent travel inside this intent to
        // the second screen.
        assertEquals(FindPasswordStep2Act.class.getName(), next.getComponent().getClassName());

        FindPasswordStep2Act step2 = Robolectric.buildActivity(FindPasswordStep2Act.class, next).setup().get();
        step2.findViewById(R.id.hiv_agent_type).performClick();
        idle();
        AlertDialog agents = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 is the only agent from the first step's reply, which is why A100 must show up
        // in the final request.
        agents.getListView().performItemClick(null, 0, 0);
        ((LabelEditText) step2.findViewById(R.id.let_new_pass)).setEditContent("Abcdefg1!");
        ((LabelEditText) step2.findViewById(R.id.let_new_pass2)).setEditContent("Abcdefg1!");
        step2.findViewById(R.id.btn_confirm).performClick();
        idle();
        String second = backend.last("agentApi2/agentPassword/seekLoginPwdSecond").getBody().readUtf8();
        assertTrue(second, second.contains("\"token\":\"tk9\"") && second.contains("\"agentNo\":\"A100\""));
        // The expected value is computed with the same encryptor, so the request must carry the
        // encrypted form rather than the typed text.
        assertTrue(second, second.contains("\"newLoginPwd\":\"" + PasswordEncryptor.encrypt("Abcdefg1!") + "\""));
        assertTrue(step2.isFinishing());
    }
}
