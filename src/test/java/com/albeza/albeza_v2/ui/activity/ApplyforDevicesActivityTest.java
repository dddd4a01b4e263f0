/*
 * Opens the terminal-apply screen against a canned page of two records and checks what the first
 * fragment's list shows. The RecyclerView is measured and laid out by hand at 1080x1920 so its
 * rows exist as children. Row 0 has status 0 and need_operation Y; row 1 has status 1 and no
 * need_operation.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.allen.library.SuperTextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Terminal applications: the pending tab lists the apply records of the user. */
public class ApplyforDevicesActivityTest extends AppTestCase {

    @Test
    public void listsTheApplyRecords() {
        UserSession.getInstance().setUserId("u1");
        // The path carries page 1 and size 10; the user id travels in the body.
        backend.replyData("agentApi2/terminalApplyRecord/getTerminalApplyRecord/1/10",
                "{\"list\":[{\"id\":7,\"merchant_name\":\"小店\",\"merchant_no\":\"M1\",\"bp_name\":\"POS\","
                        + "\"create_time\":\"2020-01-02\",\"status\":0,\"need_operation\":\"Y\"},"
                        + "{\"id\":8,\"merchant_name\":\"二店\",\"merchant_no\":\"M2\",\"bp_name\":\"POS\",\"create_time\":\"2020-01-03\",\"status\":1}]}");
        ApplyforDevicesActivity act = Robolectric.buildActivity(ApplyforDevicesActivity.class).setup().get();
        idleFor(600);

        // Fragment 0 is the pending tab.
        View pending = act.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = pending.findViewById(R.id.lv_deviceRecord);
        // Without this layout pass the RecyclerView has no child rows to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("小店", ((SuperTextView) row.findViewById(R.id.lrv_agentName)).getRightTextView().getText().toString());
        // Status 0 shows as 待直属处理, and need_operation Y makes the handle button visible.
        assertEquals("待直属处理", ((SuperTextView) row.findViewById(R.id.tv_handleState)).getRightTextView().getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_handle).getVisibility());
        // A record without need_operation has nothing to handle.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.btn_handle).getVisibility());
        String body = backend.last("agentApi2/terminalApplyRecord/getTerminalApplyRecord/1/10").getBody().readUtf8();
        assertTrue(body, body.contains("\"user_id\":\"u1\""));
    }
}
