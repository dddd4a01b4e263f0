/*
 * Opens ActCodeManageActivity with the backend returning codes C001 and C002, ticks codes in the
 * first fragment's list, and opens ActCodeLowerActivity from the intent the screen started. It
 * then feeds back agent A200, confirms, and reads the JSON body of the divide request. unusedCodes
 * must run first, because it sets act, which unused and openLower read.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activation codes: the unused tab lists the codes, the ticked ones are divided to a lower agent. */
public class ActCodeManageActivityTest extends AppTestCase {

    private ActCodeManageActivity act;

    private RecyclerView unusedCodes() {
        UserSession.getInstance().setAgentNo("A100");
        UserSession.getInstance().setPubData(new PubDataInfo.DataBean());
        // Keyed to this exact path; a list request with other page numbers would get the default
        // empty success instead.
        backend.replyData("agentApi2/activationCode/listNfcActivationCode/1/10", "{\"pageData\":["
                + "{\"id\":\"C001\",\"publicFlag\":\"否\",\"status\":\"1\"},{\"id\":\"C002\",\"publicFlag\":\"是\",\"status\":\"1\"}]}");
        act = Robolectric.buildActivity(ActCodeManageActivity.class).setup().get();
        idle();
        RecyclerView list = unused().findViewById(R.id.listview);
        // Robolectric does not lay views out on its own, so measuring and laying out in a
        // 1080x1920 box makes the RecyclerView create its rows; getChildAt depends on this.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private View unused() {
        return act.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private String divideToA200(ActCodeLowerActivity lower) {
        lower.findViewById(R.id.hiv_agentName).performClick();
        // The agent field starts a picker for result, and receiveResult hands back A200 as if it
        // had been chosen.
        ShadowActivity.IntentForResult pick = shadowOf(lower).getNextStartedActivityForResult();
        shadowOf(lower).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("agentNo", "A200"));
        lower.findViewById(R.id.btn_confirm).performClick();
        idle();
        return backend.last("agentApi2/activationCode/divideNfcActivationCodeTo/A200").getBody().readUtf8();
    }

    private ActCodeLowerActivity openLower() {
        unused().findViewById(R.id.btn_xf).performClick();
        // Reusing the started intent gives ActCodeLowerActivity the same extras the management
        // screen passed.
        Intent intent = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(ActCodeLowerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActCodeLowerActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheCodesAndDividesTheTickedOnesToAnAgent() {
        RecyclerView list = unusedCodes();
        assertEquals("C002", ((TextView) list.getChildAt(1).findViewById(R.id.tv_codeNo)).getText().toString());
        list.getChildAt(0).findViewById(R.id.cb_code_check).performClick();
        ActCodeLowerActivity lower = openLower();

        assertEquals("已选1个，可下发1个", ((TextView) lower.findViewById(R.id.tv_num)).getText().toString());
        String body = divideToA200(lower);
        assertTrue(body, body.contains("\"idArray\":[\"C001\"]"));
    }

    @Test
    public void aCodeUntickedBySelectAllIsNotDivided() {
        RecyclerView list = unusedCodes();
        list.getChildAt(0).findViewById(R.id.cb_code_check).performClick();
        // Select-all is clicked twice, on then off, which unticks C001. Only C002, ticked
        // afterwards, is expected in idArray.
        unused().findViewById(R.id.cb_check).performClick();
        unused().findViewById(R.id.cb_check).performClick();
        list.getChildAt(1).findViewById(R.id.cb_code_check).performClick();

        String body = divideToA200(openLower());
        assertTrue(body, body.contains("\"idArray\":[\"C002\"]"));
    }
}
