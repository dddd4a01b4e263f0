/*
 * Drives the withdrawal screen under Robolectric against canned backend replies. A setup step
 * queues the bank list, the settlement card and the profit figures, then builds the activity. Each
 * test types into the amount field, then checks the screen text, the password popup and the
 * withdraw request that was or was not recorded.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.encrypt.PasswordEncryptor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawal: the withdrawable amount and card show, the fee follows the typed amount, the amount and encrypted pay password are sent. */
public class WithDrawActTest extends AppTestCase {

    private WithDrawAct act;

    @Before
    public void openProfitWithdrawal() {
        // All three replies are registered before the activity is built, because the tests read
        // its views straight after setup and idle.
        backend.replyData("agentApi2/settleCard/getBankInfoList", "{\"bankInfoList\":[{\"bankCode\":\"ICBC\",\"logo\":\"\"}]}");
        backend.replyData("agentApi2/settleCard/getSettlementCardList", "[{\"id\":\"9\",\"bank_name\":\"工商银行\","
                + "\"account_name\":\"张三\",\"account_no\":\"6222****1234\",\"account_type\":\"2\",\"bank_code\":\"ICBC\"}]");
        backend.replyData("agentApi2/profit/getProfitPubData", "{\"available_balance\":\"100.00\",\"retain_amount\":\"30\","
                + "\"freeze_amount\":\"0\",\"pre_freeze_amount\":\"0\",\"rate_type\":\"1\",\"single_num_amount\":\"2\",\"idCardStatus\":\"1\"}");
        // The select_key extra of "1" is what the sent select_type of "1" is checked against.
        act = Robolectric.buildActivity(WithDrawAct.class, new Intent().putExtra("select_key", "1")).setup().get();
        idle();
    }

    @Test
    public void sendsAmountAndEncryptedPassword() throws Exception {
        // With 100.00 available, 30 retained and nothing frozen, the expected withdrawable amount
        // is 100.00 − 30 = 70.00.
        assertEquals("可提现金额:70.00元", ((TextView) act.findViewById(R.id.tv_txmoney)).getText().toString());
        assertEquals("工商银行(张三 6222****1234)", ((TextView) act.findViewById(R.id.tv_all_name)).getText().toString());
        ((EditText) act.findViewById(R.id.et_money)).setText("50");
        act.findViewById(R.id.btn_tx).performClick();
        // Clicking withdraw with 50, under the 70.00 limit, is expected to open the password
        // popup, which is read here as the application's latest popup window.
        EditText password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_pass_code);
        // No confirm button is pressed: typing the six digits and idling is expected to send the
        // request.
        password.setText("123456");
        idle();

        String body = backend.last("agentApi2/profit/withdrawDeposit").getBody().readUtf8();
        // Substring checks make the test independent of field order, and the body serves as the
        // failure message.
        assertTrue(body, body.contains("\"money\":\"50\"") && body.contains("\"cardId\":\"9\"") && body.contains("\"select_type\":\"1\""));
        // This check relies on encrypt giving the same text for the same password.
        assertTrue(body, body.contains(PasswordEncryptor.encrypt("123456")));
    }

    @Test
    public void aLoneDecimalPointShowsNoFee() {
        EditText money = act.findViewById(R.id.et_money);
        money.setText("50");
        // Typing 50 first fills the hint, so this shows the hint resets when the text becomes a
        // lone "." with no digits.
        money.setText(".");

        assertEquals("提现手续费为0.00元,到账金额为0.00元", ((TextView) act.findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void refusesAnAmountAboveTheWithdrawable() {
        ((EditText) act.findViewById(R.id.et_money)).setText("80");
        // 80 exceeds the 70.00 withdrawable, so a toast is expected, with no password popup and no
        // withdraw request.
        act.findViewById(R.id.btn_tx).performClick();
        idle();

        assertEquals("提现金额超过可提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNull(backend.last("agentApi2/profit/withdrawDeposit"));
    }
}
