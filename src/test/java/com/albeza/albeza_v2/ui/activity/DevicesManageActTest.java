/*
 * Loads the device-management screen with two canned devices and ticks the first in the issuable
 * tab. It then picks a receiving agent through ListAgentInfoAct for a result and confirms the
 * dialog. The test checks that manageTerminal gets only the ticked SN plus the picked agent's
 * number and node. Dialogs are reached through ShadowDialog as the latest one shown.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device management: the issuable tab lists the devices, the selected ones go to the chosen lower agent. */
public class DevicesManageActTest extends AppTestCase {

    @Test
    public void listsTheDevicesAndDispatchesTheSelectedOnesToAnAgent() {
        UserSession.getInstance().setAgentNo("A100");
        UserSession.getInstance().setPubData(new PubDataInfo.DataBean());
        // SN002 has no activity_type, yet both devices are listed, giving two rows.
        backend.replyData("agentApi2/machinemanage/getAllByCondition",
                "[{\"SN\":\"SN001\",\"activity_type\":\"欢乐返\"},{\"SN\":\"SN002\"}]");
        DevicesManageAct act = Robolectric.buildActivity(DevicesManageAct.class).setup().get();
        idleFor(300);

        View kxf = act.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = kxf.findViewById(R.id.listview);
        list.measure(0, 0);
        // Lays the list out so its rows exist as children.
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        // Only row 0 is ticked, so SN002 must stay out of sn_array_str.
        list.getChildAt(0).findViewById(R.id.cb_dev_check).performClick();
        kxf.findViewById(R.id.btn_dev_xf).performClick();
        // The dispatch dialog's receiver field opens the agent picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_receiver).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(ListAgentInfoAct.class.getName(), pick.intent.getComponent().getClassName());
        // The picked agent's number and node become receive_agent_no and receive_agent_node.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("agentNo", "A200").putExtra("agentName", "李四").putExtra("agentNode", "0-1"));
        // The latest dialog's confirm sends the manageTerminal request.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();

        String body = backend.last("agentApi2/machinemanage/manageTerminal").getBody().readUtf8();
        assertTrue(body, body.contains("\"sn_array_str\":\"SN001\""));
        assertTrue(body, body.contains("\"receive_agent_no\":\"A200\""));
        assertTrue(body, body.contains("\"receive_agent_node\":\"0-1\""));
    }
}
