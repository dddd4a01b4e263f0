package com.albeza.albeza_v2.ui.activity;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from the settings: the logout request, an empty session, the login screen. */
public class SettingActivityTest extends AppTestCase {

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        UserSession session = UserSession.getInstance();
        session.setAgentNo("A100");
        session.setLoginToken("t");
        session.setLoggedIn(true);
        session.setPubData(new PubDataInfo.DataBean());
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.findViewById(R.id.btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        idle();

        assertNotNull(backend.last("agentApi2/logout/"));
        assertFalse(UserSession.getInstance().isLogin());
        assertEquals(LoginAct.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }
}
