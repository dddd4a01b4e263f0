/*
 * Drives the add-agent flow through Robolectric activities and checks one cashback list row. The
 * first test clicks confirm on step 1 with fields missing and checks each refusal toast in turn.
 * It then fills in the name, phone, area and address, follows the started intent into step 2 and
 * toggles the public/private radio pair. The second test stubs the backend replies for the
 * business list, the services and insertAgent, starts step 3 with a prepared Add_AgentInfo, walks
 * into step 4 and parses the JSON body sent to insertAgent. The third binds a cashback row twice
 * and checks the text and cursor of its amount field.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.LabelEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding an agent: step 1 checks the base info, the last step sends insertAgent with what was collected; a cashback field
 * being typed in keeps its cursor when its row is bound again.
 */
public class AddAgentTest extends AppTestCase {

    @Test
    public void stepOneRefusesIncompleteInputThenPassesTheAgentOn() {
        // setupActivity creates, starts and resumes step 1, so its views exist and take clicks
        // before the first confirm.
        AddAgentStep1Act step1 = Robolectric.setupActivity(AddAgentStep1Act.class);
        step1.findViewById(R.id.btn_confirm).performClick();
        // idle() after each click lets queued main-looper work, such as showing the toast, run
        // before the toast is read.
        idle();
        // With every field empty, the first check to fail is the agent name; the later asserts
        // show the checks run name, then phone, then area.
        assertEquals("请输入代理商名称", ShadowToast.getTextOfLatestToast());
        ((LabelEditText) step1.findViewById(R.id.let_agent_name)).setEditContent("杭州一代");
        ((LabelEditText) step1.findViewById(R.id.let_phone)).setEditContent("1380013");
        // A seven-digit phone fails the format check, so the toast moves on to the phone message
        // rather than the area.
        step1.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((LabelEditText) step1.findViewById(R.id.let_phone)).setEditContent("13800138000");
        step1.findViewById(R.id.btn_confirm).performClick();
        idle();
        // Name and an eleven-digit phone now pass, so the missing area is the next refusal.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // None of the three refused clicks started step 2.
        assertNull(shadowOf(step1).getNextStartedActivity());

        // Clicking the area field opens a picker dialog, taken as the latest dialog shown.
        step1.findViewById(R.id.stv_agent_address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The choice is reached by child index under the dialog content: the third child of the
        // first child of the first child is clicked, so a change to the dialog's layout breaks
        // this path.
        ViewGroup content = picker.findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        ((LabelEditText) step1.findViewById(R.id.let_address)).setEditContent("文三路1号");
        step1.findViewById(R.id.btn_confirm).performClick();
        idle();

        // Step 1 passes the agent on as a Serializable extra under agentInfo, holding the phone
        // that was typed last.
        Intent next = shadowOf(step1).getNextStartedActivity();
        assertEquals(AddAgentStep2Act.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", ((Add_AgentInfo) next.getSerializableExtra("agentInfo")).getMobilephone());
        // Step 2 is built from that same intent so it receives the agentInfo extra.
        AddAgentStep2Act step2 = Robolectric.buildActivity(AddAgentStep2Act.class, next).setup().get();
        // 对公 and back to 对私: the pair switches, and the public account's joint number goes again.
        step2.findViewById(R.id.rb_public).performClick();
        assertEquals(View.VISIBLE, step2.findViewById(R.id.let_jointnumber).getVisibility());
        step2.findViewById(R.id.rb_private).performClick();
        // Checking private leaves public unchecked.
        assertFalse(((RadioButton) step2.findViewById(R.id.rb_public)).isChecked());
        assertEquals(View.GONE, step2.findViewById(R.id.let_jointnumber).getVisibility());
    }

    @Test
    public void theLastStepSendsTheCollectedAgent() {
        // The user id is set before setup because the business-list path ends with it, getBpId/u1.
        UserSession.getInstance().setAgentNo("A100");
        UserSession.getInstance().setUserId("u1");
        // Canned replies: one business B1 for getBpId, one service with serviceId 7 for
        // getAgentServices, and a success message for insertAgent.
        backend.replyData("agentApi2/merchantInfo/getBpId/u1", "[{\"bp_id\":\"B1\",\"bp_name\":\"小微收单\",\"bp_type\":\"1\"}]");
        backend.replyData("agentApi2/agentInfo/getAgentServices", "[{\"bpName\":\"小微收单\",\"cardType\":\"1\","
                + "\"holidaysMark\":\"0\",\"serviceId\":\"7\",\"serviceType\":\"10000\",\"serviceTypeName\":\"POS\",\"rateType\":\"1\"}]");
        backend.replyData("agentApi2/agentInfo/insertAgent", "{\"status\":true,\"msg\":\"添加成功\"}");
        // Step 3 starts from a hand-built agent; only the name and account number are set, and
        // both are checked in the sent body.
        Add_AgentInfo info = new Add_AgentInfo();
        info.setAgentName("杭州一代");
        info.setAccountNo("6222020202020202");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAgentStep3Act.class).putExtra("agentInfo", info);
        AddAgentStep3Act step3 = Robolectric.buildActivity(AddAgentStep3Act.class, intent).setup().get();
        // idle() lets the business-list request finish so the list has a row 0 to click.
        idle();
        // Clicking row 0 selects business B1, which later appears as bpIdList ["B1"].
        shadowOf((ListView) step3.findViewById(R.id.lv_add_agent)).performItemClick(0);
        step3.findViewById(R.id.btn_confirm).performClick();
        // Step 4 is built from the intent that step 3 started on confirm.
        AddAgentStep4Act step4 = Robolectric.buildActivity(AddAgentStep4Act.class, shadowOf(step3).getNextStartedActivity()).setup().get();
        idle();
        // Binding row 0 with a null convertView inflates the service row, and the 0.5 typed into
        // its share field is what is later sent as cost.
        ListView services = step4.findViewById(R.id.lv_add_agent);
        ((EditText) services.getAdapter().getView(0, null, services).findViewById(R.id.et_shareData)).setText("0.5");
        step4.findViewById(R.id.btn_confirm).performClick();
        idle();

        // The insertAgent body is JSON whose agentInfo, bpIdList and shareDataList fields are
        // themselves JSON strings, so agentInfo is parsed a second time and the lists are compared
        // as text.
        JsonObject body = new JsonParser().parse(backend.last("agentApi2/agentInfo/insertAgent").getBody().readUtf8()).getAsJsonObject();
        JsonObject agent = new JsonParser().parse(body.get("agentInfo").getAsString()).getAsJsonObject();
        assertEquals("杭州一代", agent.get("agentName").getAsString());
        assertEquals("6222020202020202", agent.get("accountNo").getAsString());
        assertEquals("[\"B1\"]", body.get("bpIdList").getAsString());
        String share = body.get("shareDataList").getAsString();
        // The share entry pairs the typed cost 0.5 with serviceId 7 from getAgentServices.
        assertTrue(share, share.contains("\"cost\":\"0.5\"") && share.contains("\"serviceId\":\"7\""));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // On success the reply's msg is shown as a toast and MainActivity is started.
        assertEquals(MainActivity.class.getName(), shadowOf(step4).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCashbackFieldKeepsItsCursorAtTheEndWhenItsRowIsBoundAgain() {
        // One cashback entry with amount 12 goes in through the intent as an ArrayList extra.
        HappyBackInfo cashback = new HappyBackInfo();
        cashback.setCashBackAmount("12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HappyReturnSettingAct.class)
                .putExtra("happybackdata_list", new ArrayList<>(Collections.singletonList(cashback)));
        HappyReturnSettingAct act = Robolectric.buildActivity(HappyReturnSettingAct.class, intent).setup().get();
        ListView list = act.findViewById(R.id.listView);
        // The first bind of row 0 inflates a new view.
        View row = list.getAdapter().getView(0, null, list);
        EditText amount = row.findViewById(R.id.et_returnamount);
        // A touch-down is sent to the field before typing, as a user tapping into it would.
        amount.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        amount.setText("125");
        // Position 0 is bound again with the same row as convertView; the asserts show the typed
        // 125 is kept over the stored 12, with the cursor at index 3, after its three characters.
        list.getAdapter().getView(0, row, list);

        assertEquals("125", amount.getText().toString());
        assertEquals(3, amount.getSelectionStart());
    }
}
