/*
 * Runs the splash screen against a stubbed version check. On a first run the protocol dialog
 * appears; agreeing stores the protocol version from the reply and opens the guide. With isfirst
 * false, a matching stored protocol version and a login token set, the main screen opens and no
 * dialog is needed.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Dialog;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: version check, the protocol the user must accept, then the guide on the first run. */
public class SplashActivityTest extends AppTestCase {

    @Test
    public void firstRunAcceptsTheProtocolAndOpensTheGuide() {
        // The reply's protocolVersion of 2 is the value stored under PROTOCOLVER after agreeing.
        backend.replyData("agentApi2/checkVersion", "{\"version\":\"3.4.6\",\"down_flag\":\"1\",\"protocolVersion\":\"2\"}");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idle();

        Dialog protocol = ShadowDialog.getLatestDialog();
        protocol.findViewById(R.id.tv_protocol_agree).performClick();
        // 600 ms of simulated time covers any delay before the next screen starts.
        idleFor(600);

        assertEquals("2", PreferenceUtils.getString("PROTOCOLVER"));
        assertEquals(GuidePageActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aReturningUserWithASessionGoesStraightToTheMainScreen() {
        PreferenceUtils.putBoolean("isfirst", false);
        // The stored version equals the one in the reply, so the protocol dialog is not expected.
        PreferenceUtils.putString("PROTOCOLVER", "2");
        UserSession.getInstance().setLoginToken("tok-1");
        backend.replyData("agentApi2/checkVersion", "{\"version\":\"3.4.6\",\"down_flag\":\"1\",\"protocolVersion\":\"2\"}");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idleFor(600);

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
