/*
 * Runs the survey-order flow against canned replies. DallotActivity collects the filter and starts
 * DallotListActivity, which posts selectSurveyOrderByConditions for page 1 of 10 with the session
 * agent number. The list shows the orders and, on a tap, starts DollotDetailActivity, which loads
 * by order number. The second test picks an agent through the filter's for-result picker and
 * checks that the query sends the picked node.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Survey orders: the filter screen's query lists the orders, a tap opens the order's detail; a picked agent narrows them by its node. */
public class DallotListActivityTest extends AppTestCase {

    @Test
    public void listsOrdersAndOpensTheDetail() {
        UserSession.getInstance().setAgentNo("A100");
        // One order, SO1, with transaction number T88; the row shows the transaction number, not
        // the order number.
        backend.replyData("agentApi2/surveyOrderInfo/selectSurveyOrderByConditions/1/10", "{\"list\":[{\"order_no\":\"SO1\","
                + "\"trans_order_no\":\"T88\",\"own_status\":\"1\",\"agent_node\":\"0-A100-\"}]}");
        DallotActivity filter = Robolectric.setupActivity(DallotActivity.class);
        ((LabelEditText) filter.findViewById(R.id.let_order)).setEditContent("SO1");
        filter.findViewById(R.id.btn_confirm).performClick();
        DallotListActivity list = Robolectric.buildActivity(DallotListActivity.class, shadowOf(filter).getNextStartedActivity()).setup().get();
        // Waits until the query has run and its reply has reached the list.
        idleFor(500);
        idle();

        String body = backend.last("agentApi2/surveyOrderInfo/selectSurveyOrderByConditions/1/10").getBody().readUtf8();
        assertTrue(body, body.contains("\"order_no\":\"SO1\"") && body.contains("\"agent_no\":\"A100\""));
        ListView orders = list.findViewById(R.id.lv_result);
        // A ListView also needs a layout pass before getChildAt returns rows.
        orders.measure(0, 0);
        orders.layout(0, 0, 1080, 1920);
        assertEquals("T88", ((TextView) orders.getChildAt(0).findViewById(R.id.lrt_order_no)).getText().toString());

        // Clicking the laid-out row at position 0 fires the list's item listener.
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DollotDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail's reply is registered before the detail is built; its path ends with order
        // number SO1.
        backend.replyData("agentApi2/surveyOrderInfo/selectSurveyOrderDetail/SO1",
                "{\"flag\":true,\"surveyOrderDetail\":{\"trans_order_no\":\"T88\",\"reply_status_value\":\"0\"}}");
        DollotDetailActivity detail = Robolectric.buildActivity(DollotDetailActivity.class, next).setup().get();
        idle();
        assertEquals("T88", ((LeftRightText) detail.findViewById(R.id.lrt_order_no)).getRighTextView().getText().toString());
        // reply_status_value 0 labels the button 立即回复.
        assertEquals("立即回复", ((TextView) detail.findViewById(R.id.btn_confirm)).getText().toString());
    }

    @Test
    public void aPickedAgentIsSentByItsNode() {
        UserSession.getInstance().setAgentNo("A100");
        DallotActivity filter = Robolectric.setupActivity(DallotActivity.class);
        filter.findViewById(R.id.tv_select_agent).performClick();
        Intent pick = shadowOf(filter).getNextStartedActivityForResult().intent;
        // The picker's result carries a number, a name and a node.
        Intent picked = new Intent().putExtra("agentNo", "A101").putExtra("agentName", "华信通讯服务部").putExtra("agentNode", "0-A100-A101-");
        shadowOf(filter).receiveResult(pick, Activity.RESULT_OK, picked);
        filter.findViewById(R.id.btn_confirm).performClick();
        Robolectric.buildActivity(DallotListActivity.class, shadowOf(filter).getNextStartedActivity()).setup();
        idleFor(500);

        String body = backend.last("agentApi2/surveyOrderInfo/selectSurveyOrderByConditions/1/10").getBody().readUtf8();
        // The agent is sent by agent_node, while agent_name goes out empty.
        assertTrue(body, body.contains("\"agent_node\":\"0-A100-A101-\"") && body.contains("\"agent_name\":\"\""));
    }
}
