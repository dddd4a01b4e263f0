/*
 * Covers two flows that start on the settings screen. Logout needs the confirmation dialog's
 * positive button, after which the test expects a request to the logout path, a session that
 * reports not logged in, the login screen started and the settings screen finishing. The
 * safe-password change opens from a settings item and refuses to save while either field is empty,
 * naming the missing one. Once both fields are filled it posts both values encrypted.
 */
package com.albeza.albeza_v2.ui.activity;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.encrypt.PasswordEncryptor;
import com.albeza.common.lib.view.LabelEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings: logging out (the logout request, an empty session, the login screen) and changing the safe password. */
public class SettingActivityTest extends AppTestCase {

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        // The session is set up as logged in, with an agent number, a token and public data, so
        // the logout has something to clear.
        UserSession session = UserSession.getInstance();
        session.setAgentNo("A100");
        session.setLoginToken("t");
        session.setLoggedIn(true);
        session.setPubData(new PubDataInfo.DataBean());
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.findViewById(R.id.btn_exit).performClick();
        // The exit button only asks for confirmation; the dialog's positive button does the
        // logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        idle();

        assertNotNull(backend.last("agentApi2/logout/"));
        assertFalse(UserSession.getInstance().isLogin());
        assertEquals(LoginAct.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void changingTheSafePasswordAsksForTheMissingOneAndSendsBothEncrypted() throws Exception {
        PubDataInfo.DataBean pub = new PubDataInfo.DataBean();
        pub.setAgent_safe_phone("13800138000");
        UserSession.getInstance().setPubData(pub);
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.findViewById(R.id.hiv_update_money_pwd).performClick();
        UpdateMoneyPwdAct change = Robolectric.buildActivity(UpdateMoneyPwdAct.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        LabelEditText oldPwd = change.findViewById(R.id.let_oldPwd);
        LabelEditText newPwd = change.findViewById(R.id.let_newPwd);

        // Only the old password is filled, so the toast names the new one as missing.
        oldPwd.setEditContent("123456");
        change.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入新资金密码", ShadowToast.getTextOfLatestToast());
        // The fields are checked and reported one at a time, so clearing the old one and filling
        // the new one produces the other message.
        oldPwd.setEditContent("");
        newPwd.setEditContent("654321");
        change.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入原资金密码", ShadowToast.getTextOfLatestToast());
        oldPwd.setEditContent("123456");
        change.findViewById(R.id.btn_save).performClick();
        idle();
        String body = backend.last("agentApi2/setting/operateSafePassword").getBody().readUtf8();
        // Both encrypted values are compared by substring, which relies on
        // PasswordEncryptor.encrypt giving the same text for the same input every time.
        assertTrue(body, body.contains(PasswordEncryptor.encrypt("654321")) && body.contains(PasswordEncryptor.encrypt("123456")));
    }
}
