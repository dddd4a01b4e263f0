/*
 * Covers the final merchant-entry screen. In the first test every section is marked done in
 * ApplyInfoStore, and the merchant, card and paper list are saved as preferences under the keys
 * the screen reads. With the agreement checked, the submit posts a multipart insertMerchantInfo
 * request whose params part holds the merchant. The second test enters through MerInfoListAct's
 * edit button, so the screen is filled from queryMerItemDetails and sends updateMerchantInfo for
 * M001 with its rate and quota terms.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2.util.ApplyInfoStore;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.LabelEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant entry: with every section done and the agreement checked, the submit sends the merchant with the phone as last typed; an edited one goes back with its service terms. */
public class CompleteDataActTest extends AppTestCase {

    @Test
    public void submitSendsTheCollectedMerchant() {
        UserSession.getInstance().setAgentNo("A100");
        UserSession.getInstance().setUserId("u1");
        InsertMerParams.MerInfo merInfo = new InsertMerParams.MerInfo();
        merInfo.setMobilephone("13800138000");
        merInfo.setLawyer("张三");
        merInfo.setIdCardNo("110101199003074514");
        merInfo.setMerchantName("好运超市");
        merInfo.setArea("北京市-北京市-东城区");
        merInfo.setAddress("长安街1号");
        InsertMerParams.MerCardInfo card = new InsertMerParams.MerCardInfo();
        card.setAccountType("1");
        card.setAccountName("张三");
        card.setAccountNo("6222020200112233445");
        // These keys are where CompleteDataAct finds the merchant, the card and the papers.
        PreferenceUtils.putObject(merInfo, "KEY_MER_INFO");
        PreferenceUtils.putObject(card, "KEY_MER_CARD_INFO");
        PreferenceUtils.putList(new ArrayList<>(), "KEY_PAPERS_FILE");
        ApplyInfoStore store = ApplyInfoStore.getInstance();
        // All six sections read 已完成.
        store.setPaper("已完成"); store.setBasicData("已完成"); store.setBisInfo("已完成");
        store.setSettlement("已完成"); store.setRate("已完成"); store.setQuota("已完成");

        // The sn and bp_id extras come back in the params as sns and bpId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteDataAct.class)
                .putExtra("sn", "SN0001").putExtra("bp_id", "BP1");
        CompleteDataAct act = Robolectric.buildActivity(CompleteDataAct.class, intent).setup().get();
        // Before the agreement is checked, the submit is disabled.
        assertFalse(act.findViewById(R.id.btn_commit).isEnabled());
        ((LabelEditText) act.findViewById(R.id.let_mobilephone)).setEditContent("13912345678");
        ((CheckBox) act.findViewById(R.id.cb_agreement)).setChecked(true);
        act.findViewById(R.id.btn_commit).performClick();
        idle();

        String body = backend.last("agentApi2/merchantInfo/insertMerchantInfo").getBody().readUtf8();
        // The phone typed on this screen replaces the saved 13800138000 in the request.
        assertTrue(body, body.contains("13912345678") && !body.contains("13800138000"));
        // The merchant goes in the multipart part named params, as JSON with a space after each
        // colon, which the substrings expect.
        assertTrue(body, body.contains("name=\"params\"") && body.contains("\"sns\": \"SN0001\"") && body.contains("\"bpId\": \"BP1\""));
        // Area and address are joined with a hyphen into one string.
        assertTrue(body, body.contains("北京市-北京市-东城区-长安街1号") && body.contains("6222020200112233445"));
        // The screen finishes after the submit.
        assertTrue(act.isFinishing());
    }

    @Test
    public void editedMerchantIsResubmittedWithItsServiceTerms() {
        UserSession.getInstance().setPubData(new PubDataInfo.DataBean());
        backend.replyData("agentApi2/merchantInfo/getMerchantInfoList", "{\"list\":[{\"merchant_no\":\"M001\",\"bp_id\":\"BP1\",\"sn\":\"SN0001\",\"status\":\"3\"}]}");
        // The detail reply uses snake_case keys such as ladder1_rate, and the update body carries
        // them as ladder1Rate, so each field is mapped by the screen.
        backend.replyData("agentApi2/merchantInfo/queryMerItemDetails", "{\"merInfo\":{\"merchantNo\":\"M001\",\"mobilephone\":\"13800138000\"},"
                + "\"merServiceRateList\":[{\"rate_type\":\"2\",\"ladder1_rate\":\"0.1\",\"ladder2_rate\":\"0.2\",\"ladder3_rate\":\"0.3\",\"ladder4_rate\":\"0.4\"}],"
                + "\"merServiceQuotaList\":[{\"single_daycard_amount\":\"5000\",\"single_daycard_count\":\"3\"}],"
                + "\"photoRequireItemList\":[],\"prayerRequireItemList\":[{\"mri_id\":\"1\",\"content\":\"对私\"}]}");
        MerInfoListAct list = Robolectric.buildActivity(MerInfoListAct.class).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.listview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Edit loads the merchant's details and starts CompleteDataAct with them.
        rows.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        idle();

        CompleteDataAct act = Robolectric.buildActivity(CompleteDataAct.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((CheckBox) act.findViewById(R.id.cb_agreement)).setChecked(true);
        act.findViewById(R.id.btn_commit).performClick();
        idle();
        // The terms sit in the body with escaped quotes; stripping the backslashes lets the plain
        // substrings match.
        String body = backend.last("agentApi2/merchantInfo/updateMerchantInfo/M001").getBody().readUtf8().replace("\\", "");
        assertTrue(body, body.contains("\"ladder1Rate\": \"0.1\"") && body.contains("\"ladder3Rate\": \"0.3\"") && body.contains("\"ladder4Rate\": \"0.4\""));
        assertTrue(body, body.contains("\"singleDaycardAmount\": \"5000\"") && body.contains("\"singleDaycardCount\": \"3\""));
        // The listed row's sn and bp_id come back as sns and bpId.
        assertTrue(body, body.contains("\"sns\": \"SN0001\"") && body.contains("\"bpId\": \"BP1\""));
    }
}
