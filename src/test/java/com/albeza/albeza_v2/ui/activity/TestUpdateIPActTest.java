/*
 * Checks the screen that sets a custom backend address. It is reached from the login screen by
 * entering a phone and a special password. The screen stores mode 3 and the address in
 * preferences, and the next login request then reaches the stub server. Resetting the client and
 * running the application's onCreate again shows that the stored address is applied at start.
 * Addresses without a scheme, or with a path, are refused.
 */
package com.albeza.albeza_v2.ui.activity;

import android.widget.EditText;

import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The custom backend address: stored by the address screen, used by the next request and at the next start. */
public class TestUpdateIPActTest extends AppTestCase {

    @Test
    public void theChosenAddressIsStoredAndUsed() {
        // Preferences and the client's base URL are reset so the test starts from an address other
        // than the stub server's.
        PreferenceUtils.clear();
        ApiClient.getInstance().init("http://api.example/");
        LoginAct login = Robolectric.setupActivity(LoginAct.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("#*apptype*#");
        // With that password the login button opens the address screen instead of logging in.
        login.findViewById(R.id.btn_login_confirm).performClick();
        TestUpdateIPAct address = Robolectric.buildActivity(TestUpdateIPAct.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) address.findViewById(R.id.et_custom_address)).setText(backend.url());
        address.findViewById(R.id.btn_custom_confirm).performClick();

        // The mode is stored as 3 alongside the typed address.
        assertEquals(3, PreferenceUtils.getInt("test_key"));
        assertEquals(backend.url(), PreferenceUtils.getString("test_key_url"));
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret1");
        login.findViewById(R.id.btn_login_confirm).performClick();
        idle();
        // The login request reaches the stub server only if the new address was applied to the
        // client.
        assertNotNull(backend.last("agentApi2/login/"));

        ApiClient.getInstance().init("http://api.example/");
        // Running onCreate again reads the stored address and replaces the base URL that was just
        // reset.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(backend.url(), ApiClient.getInstance().getBaseUrl());
    }

    @Test
    public void anAddressRetrofitCannotUseIsRefused() {
        TestUpdateIPAct address = Robolectric.setupActivity(TestUpdateIPAct.class);
        // One value has no scheme, and the other has a path without a trailing slash, which
        // Retrofit does not accept as a base URL. Both must be refused.
        for (String bad : new String[]{"10.0.0.2:8080", "http://10.0.0.2:8080/api"}) {
            ((EditText) address.findViewById(R.id.et_custom_address)).setText(bad);
            address.findViewById(R.id.btn_custom_confirm).performClick();
            assertEquals("请输入正确的地址", ShadowToast.getTextOfLatestToast());
        }
        // After the refusals, the stored address and the client's base URL both still equal the
        // stub server's address.
        assertEquals(backend.url(), PreferenceUtils.getString("test_key_url"));
        assertEquals(backend.url(), ApiClient.getInstance().getBaseUrl());
    }
}
