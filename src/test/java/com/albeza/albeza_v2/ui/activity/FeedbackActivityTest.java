/*
 * Exercises the feedback screen with canned problem types. The grid shows one cell per
 * problemTypeList item, a tapped cell sets the type sent in the multipart submitFeedback request,
 * and the right title submits. A complaint type also needs a target from complainterList, checked
 * in complaint_group, before anything is sent.
 */
package com.albeza.albeza_v2.ui.activity;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Feedback: the problem types load, the chosen type and the text are submitted. */
public class FeedbackActivityTest extends AppTestCase {

    @Test
    public void submitsTheChosenTypeAndText() {
        backend.replyData("agentApi2/problem/getProblemTypeList", "{\"problemTypeList\":[{\"name\":\"功能建议\",\"type\":\"1\"},"
                + "{\"name\":\"投诉\",\"type\":\"7\"}],\"complainterList\":[{\"name\":\"客服\",\"type\":\"2\"}]}");
        UserSession.getInstance().setAgentNo("A100");
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        idle();
        GridView types = feedback.findViewById(R.id.gv_mark);
        // Two problem types give two grid cells; complainterList adds none.
        assertEquals(2, types.getAdapter().getCount());

        // Position 0 is 功能建议 with type 1; a null view is enough for the grid's listener.
        types.performItemClick(null, 0, 0);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加导出功能");
        ((EditText) feedback.findViewById(R.id.et_problem_phone)).setText("13800138000");
        feedback.findViewById(R.id.tv_rightTitle).performClick();
        idle();

        String body = backend.last("agentApi2/problem/submitFeedback").getBody().readUtf8();
        // The regex finds the problemType part, its blank line, then the quoted value "1"; (?s)
        // lets the dot cross line breaks.
        assertTrue(body, body.matches("(?s).*name=\"problemType\".*?\r\n\r\n\"1\".*") && body.contains("希望增加导出功能"));
        // Sending the feedback closes the screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aComplaintNeedsItsTarget() {
        // The only type is 投诉 (7), so position 0 picks a complaint.
        backend.replyData("agentApi2/problem/getProblemTypeList", "{\"problemTypeList\":[{\"name\":\"投诉\",\"type\":\"7\"}],"
                + "\"complainterList\":[{\"name\":\"客服\",\"type\":\"2\"}]}");
        UserSession.getInstance().setAgentNo("A100");
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        idle();
        ((GridView) feedback.findViewById(R.id.gv_mark)).performItemClick(null, 0, 0);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("服务态度差");
        ((EditText) feedback.findViewById(R.id.et_problem_phone)).setText("13800138000");
        feedback.findViewById(R.id.tv_rightTitle).performClick();
        // Without a target the submit stops at a toast, and no request is made.
        assertEquals("请选择投诉对象", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("agentApi2/problem/submitFeedback"));

        ((RadioGroup) feedback.findViewById(R.id.complaint_group)).check(2000);
        // With a button of complaint_group checked, the same submit goes through and sends
        // complainterType 2 from complainterList.
        feedback.findViewById(R.id.tv_rightTitle).performClick();
        idle();
        String body = backend.last("agentApi2/problem/submitFeedback").getBody().readUtf8();
        assertTrue(body, body.matches("(?s).*name=\"complainterType\".*?\r\n\r\n\"2\".*"));
    }
}
