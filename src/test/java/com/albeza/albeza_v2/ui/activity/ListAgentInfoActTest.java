/*
 * Covers the agent picker as two different screens use it. Opened from the agent filter, the
 * picker lists agents from listAgentInfo. A tap finishes it with the agent's number and node, and
 * the filter shows the agent's name once that result is delivered back. Opened from the data
 * screen, the picker shows the agents from that screen's getChildrenAgent reply and sends no
 * listAgentInfo request.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.HorizontalItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking an agent: the list from listAgentInfo, the tapped agent returned to the screen that asked. */
public class ListAgentInfoActTest extends AppTestCase {

    @Test
    public void returnsTheTappedAgentToTheCaller() {
        UserSession.getInstance().setAgentNo("A100");
        UserSession.getInstance().setPubData(new PubDataInfo.DataBean());
        backend.replyData("agentApi2/agentInfo/listAgentInfo/1/10", "[{\"agentName\":\"杭州一代\",\"agentNo\":\"A200\","
                + "\"agentNode\":\"0.1\"},{\"agentName\":\"\",\"agentNo\":\"A300\",\"agentNode\":\"0.1.3\"}]");
        AgentManagerAct filter = Robolectric.setupActivity(AgentManagerAct.class);
        filter.findViewById(R.id.let_agentNo).performClick();
        // The filter starts the picker for a result; the same intent is used both to build the
        // picker and to hand its result back.
        ShadowActivity.IntentForResult open = shadowOf(filter).getNextStartedActivityForResult();
        ListAgentInfoAct picker = Robolectric.buildActivity(ListAgentInfoAct.class, open.intent).setup().get();
        idle();

        ListView lv = picker.findViewById(R.id.lv_content);
        assertEquals(2, lv.getAdapter().getCount());
        // The row is read straight from the adapter's getView, so the ListView needs no layout
        // here.
        TextView second = lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_agentName);
        // The second agent has an empty name, and its row shows the agent number A300 in the name
        // field.
        assertEquals("A300", second.getText().toString());
        shadowOf(lv).performItemClick(0);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("A200", result.getStringExtra("agentNo"));
        // Number and node come back exactly as the reply gave them, with the node unchanged as
        // 0.1.
        assertEquals("0.1", result.getStringExtra("agentNode"));
        // Only after this result arrives with RESULT_OK does the filter's field show the picked
        // agent's name.
        shadowOf(filter).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertEquals("杭州一代", ((HorizontalItemView) filter.findViewById(R.id.let_agentNo)).getRightText());
    }

    @Test
    public void theDataScreenPicksFromTheAgentsOfItsSearch() {
        UserSession.getInstance().setAgentNo("A100");
        // One child agent is queued; the picker opened from this screen must show exactly this one
        // row.
        backend.replyData("agentApi2/threeData/getChildrenAgent/1/10", "[{\"agentName\":\"华信\",\"agentNo\":\"A101\",\"agentNode\":\"0-A100-A101-\"}]");
        ThreeDataAct data = Robolectric.setupActivity(ThreeDataAct.class);
        data.findViewById(R.id.tv_rightTitle).performClick();
        ListAgentInfoAct picker = Robolectric.buildActivity(ListAgentInfoAct.class, shadowOf(data).getNextStartedActivityForResult().intent).setup().get();
        idle();

        ListView lv = picker.findViewById(R.id.lv_content);
        assertEquals(1, lv.getAdapter().getCount());
        // A null here means no listAgentInfo request was recorded, so the single row came from the
        // getChildrenAgent reply.
        assertNull(backend.last("agentApi2/agentInfo/listAgentInfo"));
    }
}
