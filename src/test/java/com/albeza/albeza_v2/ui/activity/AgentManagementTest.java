/*
 * Checks the agent management screens against canned replies. The list activity posts
 * queryAgentInfoList with its intent's filters and paging, shows each agent in a row, and a tapped
 * row opens the detail activity, which loads that agent and turns its codes into labels. A second
 * test opens the filter screen for a result and feeds that result back, so the list asks again
 * with the new phone. Both tests start from openList, which sets the session and the extras the
 * list reads.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.LabelEditText;
import com.allen.library.SuperTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agent management: the list from queryAgentInfoList, narrowed by its filter screen; a tapped agent's detail with its base info. */
public class AgentManagementTest extends AppTestCase {

    @Test
    public void listsAgentsAndTheTappedOneShowsItsBaseInfo() {
        // A single agent, A200; its number ends the path of the detail request below.
        backend.replyData("agentApi2/agentInfo/queryAgentInfoList",
                "{\"list\":[{\"agentName\":\"杭州一代\",\"agentNo\":\"A200\",\"linkName\":\"李四\",\"status\":\"1\"}]}");
        // Status 2 and accountType 1 are raw codes; the detail shows them as 冻结 and 对公.
        backend.replyData("agentApi2/agentInfo/queryAgentInfoByNo/A200",
                "{\"agentName\":\"杭州一代\",\"linkName\":\"李四\",\"status\":\"2\",\"accountType\":\"1\",\"bankName\":\"招商银行\"}");
        AgentListActivity list = openList();
        // Waits so the list request has been sent and answered before it is read.
        idleFor(600);

        String body = backend.last("agentApi2/agentInfo/queryAgentInfoList").getBody().readUtf8();
        // hasChild comes from the has_child extra, and paging starts at page 1.
        assertTrue(body, body.contains("\"hasChild\":\"OTHERALL\"") && body.contains("\"pageNo\":\"1\""));
        ListView lv = list.findViewById(R.id.lv_result);
        assertEquals(1, lv.getAdapter().getCount());
        // The row is obtained through the adapter, so no layout pass is needed.
        SuperTextView name = lv.getAdapter().getView(0, null, lv).findViewById(R.id.stv_agent_name);
        assertEquals("杭州一代", name.getRightString());

        // Tapping the row starts AgentDetailInfoAct for that agent.
        shadowOf(lv).performItemClick(0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AgentDetailInfoAct.class.getName(), next.getComponent().getClassName());
        AgentDetailInfoAct detail = Robolectric.buildActivity(AgentDetailInfoAct.class, next).setup().get();
        idleFor(600);
        // The detail title is the agent's name.
        assertEquals("杭州一代", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李四", ((SuperTextView) detail.findViewById(R.id.stv_contact)).getRightString());
        assertEquals("冻结", ((SuperTextView) detail.findViewById(R.id.stv_status)).getRightString());
        assertEquals("对公", ((SuperTextView) detail.findViewById(R.id.stv_accounttype)).getRightString());
    }

    /**
     * Opens the list as logged-in agent A100 with empty pub data, with every filter extra present
     * and empty except has_child.
     */
    private static AgentListActivity openList() {
        UserSession.getInstance().setAgentNo("A100");
        UserSession.getInstance().setLoginToken("t");
        UserSession.getInstance().setLoggedIn(true);
        UserSession.getInstance().setPubData(new PubDataInfo.DataBean());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentListActivity.class)
                .putExtra("agent_name", "").putExtra("agentNo", "").putExtra("create_start_time", "")
                .putExtra("create_end_time", "").putExtra("has_child", "OTHERALL").putExtra("mobilephone", "");
        return Robolectric.buildActivity(AgentListActivity.class, intent).setup().get();
    }

    @Test
    public void theFilterScreenNarrowsTheList() {
        AgentListActivity list = openList();
        // Sets the session user's openFloor9Points before the filter screen opens.
        UserSession.getInstance().getUser().setOpenFloor9Points(1);
        idleFor(2000);
        list.findViewById(R.id.tv_rightTitle).performClick();
        // The right title opens the filter screen for a result; the request is kept so the result
        // can be fed back against it.
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AgentManagerAct.class.getName(), open.intent.getComponent().getClassName());
        AgentManagerAct filter = Robolectric.buildActivity(AgentManagerAct.class, open.intent).setup().get();
        ((LabelEditText) filter.findViewById(R.id.let_agentphone)).setEditContent("13900139000");
        // 未开通 and back to 已开通: the pair switches, and the opened agents are asked for.
        filter.findViewById(R.id.rb_not_opened).performClick();
        filter.findViewById(R.id.rb_opened).performClick();
        assertFalse(((RadioButton) filter.findViewById(R.id.rb_not_opened)).isChecked());
        filter.findViewById(R.id.btn_confirm).performClick();
        idle();
        // With 已开通 chosen, the result carries openFloor9Points 1; -1 would mean the extra is
        // absent.
        assertEquals(1, shadowOf(filter).getResultIntent().getIntExtra("openFloor9Points", -1));

        // Feeding the filter's result back makes the list query again, now with the new phone and
        // still the original hasChild.
        shadowOf(list).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        idle();
        String body = backend.last("agentApi2/agentInfo/queryAgentInfoList").getBody().readUtf8();
        assertTrue(body, body.contains("\"mobilephone\":\"13900139000\"") && body.contains("\"hasChild\":\"OTHERALL\""));
    }
}
