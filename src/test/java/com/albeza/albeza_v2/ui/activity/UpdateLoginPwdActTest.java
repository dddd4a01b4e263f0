/*
 * Submits the login-password form with given values and checks how the screen responds. A valid
 * change posts all three passwords encrypted and closes the screen. A new password that is too
 * short, lacks an uppercase letter or does not match its confirmation gets a toast and sends no
 * request.
 */
package com.albeza.albeza_v2.ui.activity;

import android.widget.EditText;

import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.encrypt.PasswordEncryptor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Changing the login password: the passwords go out encrypted; bad new passwords are refused first. */
public class UpdateLoginPwdActTest extends AppTestCase {

    /**
     * Fills the three fields, presses confirm and idles, then returns the same activity so one
     * screen can be reused across several submits.
     */
    private UpdateLoginPwdAct submit(UpdateLoginPwdAct act, String oldPwd, String newPwd, String confirm) {
        ((EditText) act.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) act.findViewById(R.id.et_new_pwd)).setText(newPwd);
        ((EditText) act.findViewById(R.id.et_pwd_confirm)).setText(confirm);
        act.findViewById(R.id.btn_confirm).performClick();
        idle();
        return act;
    }

    @Test
    public void sendsTheEncryptedPasswordsAndCloses() throws Exception {
        // Abcdefg1! has nine characters with upper and lower case, a digit and a symbol, so it
        // passes.
        UpdateLoginPwdAct act = submit(Robolectric.setupActivity(UpdateLoginPwdAct.class), "Old1pass", "Abcdefg1!", "Abcdefg1!");

        String body = backend.last("agentApi2/setting/updateLoginPwd").getBody().readUtf8();
        assertTrue(body, body.contains("\"oldLoginPwd\":\"" + PasswordEncryptor.encrypt("Old1pass") + "\""));
        assertTrue(body, body.contains("\"newLoginPwd\":\"" + PasswordEncryptor.encrypt("Abcdefg1!") + "\""));
        assertTrue(body, body.contains("\"newConfirmLoginPwd\":\"" + PasswordEncryptor.encrypt("Abcdefg1!") + "\""));
        assertTrue(act.isFinishing());
    }

    @Test
    public void refusesBadNewPasswordsBeforeAnyRequest() {
        UpdateLoginPwdAct act = Robolectric.setupActivity(UpdateLoginPwdAct.class);
        // Eight characters are refused, since the message asks for more than eight.
        submit(act, "Old1pass", "Abcdef1!", "Abcdef1!");
        assertEquals("新密码必须包含大小写字母、数字、特殊字符且密码长度大于八位", ShadowToast.getTextOfLatestToast());
        // Nine characters, but no uppercase letter.
        submit(act, "Old1pass", "abcdefg1!", "abcdefg1!");
        assertEquals("新密码必须包含大小写字母、数字、特殊字符且密码长度大于八位", ShadowToast.getTextOfLatestToast());
        // A valid new password whose confirmation differs by one digit.
        submit(act, "Old1pass", "Abcdefg1!", "Abcdefg2!");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // None of the refused submits sent a request.
        assertNull(backend.last("agentApi2/setting/updateLoginPwd"));
    }
}
