/*
 * Checks the login screen's outcomes. A good login sends the phone as userName and the password
 * encrypted, marks the session logged in with the reply's agent number, and opens the main screen.
 * A malformed phone, a server error and a dead connection each show their own toast, and after
 * them the user is still logged out with no screen started. A service code typed as the password
 * opens the address setting screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.widget.EditText;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.encrypt.PasswordEncryptor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: the password goes out encrypted, the session keeps the user, the main screen opens. */
public class LoginActTest extends AppTestCase {

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() throws Exception {
        // The reply is queued before the screen is built, so the first login request is answered
        // with agent A100 and a login token.
        backend.replyData("agentApi2/login/", "{\"userName\":\"张三\",\"userId\":\"u1\",\"agentNo\":\"A100\","
                + "\"loginToken\":\"tok-1\",\"mobilePhone\":\"13800138000\",\"manage\":\"1\"}");
        LoginAct login = Robolectric.setupActivity(LoginAct.class);
        idle();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret1");
        login.findViewById(R.id.btn_login_confirm).performClick();
        idle();

        RecordedRequest request = backend.last("agentApi2/login/");
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"userName\":\"13800138000\""));
        // The expected text is computed with the same PasswordEncryptor, so this only matches if
        // encrypting the same password twice gives the same result.
        assertTrue(body, body.contains(PasswordEncryptor.encrypt("secret1")));
        UserSession session = UserSession.getInstance();
        assertTrue(session.isLogin());
        // The session's agent number is taken from the login reply.
        assertEquals("A100", session.getAgentNo());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedOrFailedLoginsShowWhyAndKeepTheUserOut() throws Exception {
        LoginAct login = Robolectric.setupActivity(LoginAct.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("12345");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret1");
        // A five-digit phone is rejected on the screen: a toast is shown and the null below proves
        // no login request was recorded.
        login.findViewById(R.id.btn_login_confirm).performClick();
        idle();
        assertEquals("请输入正确手机号.", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("agentApi2/login/"));

        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        // An error status with a message makes the toast show the server's own message text.
        backend.replyError("agentApi2/login/", 500, "用户名或密码错误");
        login.findViewById(R.id.btn_login_confirm).performClick();
        idle();
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        // With the backend shut down the request fails to connect, which gives the generic network
        // toast instead of a server message.
        backend.shutdown();
        login.findViewById(R.id.btn_login_confirm).performClick();
        idle();
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // After all three failures the session stays logged out and no screen was started.
        assertFalse(UserSession.getInstance().isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theServiceCodeAsPasswordOpensTheAddressSetting() {
        LoginAct login = Robolectric.setupActivity(LoginAct.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("#*apptype*#");
        // With a valid phone, this password text opens TestUpdateIPAct; no login reply is queued
        // in this test.
        login.findViewById(R.id.btn_login_confirm).performClick();

        assertEquals(TestUpdateIPAct.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
