/*
 * Follows a device selection through a result round trip. Two devices are checked in the first
 * fragment of the device screen, and the count label opens the selected-devices screen for a
 * result. One device is deleted there and the back button sets the result. That result is fed back
 * to the device screen with receiveResult, and the test then checks the count and the checkbox of
 * the removed device.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The device selection cache carries the selection to the selected-devices screen and back. */
public class SelectedDevicesActTest extends AppTestCase {

    /**
     * Gives a RecyclerView a measure pass and a layout pass in a 1080 by 1920 frame so its visible
     * rows exist as children. It is called again after changes so the rows are bound again.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aDeviceRemovedOnTheSelectedScreenIsDeselectedInTheList() {
        UserSession.getInstance().setAgentNo("A100");
        UserSession.getInstance().setPubData(new PubDataInfo.DataBean());
        backend.replyData("agentApi2/machinemanage/getAllByCondition",
                "[{\"SN\":\"SN001\",\"agent_name\":\"张三\"},{\"SN\":\"SN002\",\"agent_name\":\"张三\"}]");
        DevicesManageAct act = Robolectric.buildActivity(DevicesManageAct.class).setup().get();
        // The load is given 300 ms of simulated time before the list is read.
        idleFor(300);
        // Fragment 0 holds the device list that the checks act on.
        View kxf = act.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = laidOut(kxf.findViewById(R.id.listview));
        list.getChildAt(0).findViewById(R.id.cb_dev_check).performClick();
        list.getChildAt(1).findViewById(R.id.cb_dev_check).performClick();
        kxf.findViewById(R.id.tv_check_number).performClick();
        ShadowActivity.IntentForResult open = shadowOf(act).getNextStartedActivityForResult();

        SelectedDevicesAct selected = Robolectric.buildActivity(SelectedDevicesAct.class, open.intent).setup().get();
        RecyclerView chosen = laidOut(selected.findViewById(R.id.listview));
        assertEquals(2, chosen.getChildCount());
        View first = chosen.getChildAt(0);
        // The row text has a prefix before the SN, which is stripped to learn which device was
        // deleted. This way the order of rows on the selected screen is not assumed.
        String removed = ((TextView) first.findViewById(R.id.tv_sno)).getText().toString().replace("机具SN号 ", "");
        first.findViewById(R.id.tv_dev_delete).performClick();
        selected.findViewById(R.id.iv_back).performClick();
        // The result code and intent set by the selected screen are handed to the device screen,
        // as if that screen had returned.
        shadowOf(act).receiveResult(open.intent, shadowOf(selected).getResultCode(), shadowOf(selected).getResultIntent());

        // Two devices checked minus one removed leaves a count of one.
        assertEquals("已选1台", ((TextView) kxf.findViewById(R.id.tv_check_number)).getText().toString());
        laidOut(list);
        // SN001 was first in the stubbed reply, so its checkbox is in row 0.
        int removedRow = removed.equals("SN001") ? 0 : 1;
        assertFalse(((CheckBox) list.getChildAt(removedRow).findViewById(R.id.cb_dev_check)).isChecked());
    }
}
