/*
 * Opens the merchant list for one agent and starts the query screen from the list's right title.
 * The test types a merchant number and picks a status through the selection screen, then hands the
 * query screen's result back to the list. The list must then request its first page with the typed
 * and picked values, the agent number and searchType QUERY.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.albeza.albeza_v2.api.AppCache;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.LabelEditText;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant query: the conditions typed and picked go back to the merchant list, which reloads with them. */
public class SuperMerchantQueryActTest extends AppTestCase {

    @Test
    public void queryConditionsReloadTheMerchantList() {
        // Cached merchant parameters with one empty echo entry are set before the list screen
        // opens.
        AppCache.getInstance().setMerchantParams(new Gson().fromJson("{\"merchantSearchEcho\":[{}]}", MerchantParamsInfo.DataBean.class));
        // The agent number and name are passed in the intent. The name shows on the query screen,
        // and the number goes out in the list request.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MerchantManagerAct.class).putExtra("agentNo", "A200").putExtra("agentName", "一号代理");
        MerchantManagerAct manager = Robolectric.buildActivity(MerchantManagerAct.class, open).setup().get();
        idleFor(500);
        manager.findViewById(R.id.tv_rightTitle).performClick();
        ShadowActivity.IntentForResult filter = shadowOf(manager).getNextStartedActivityForResult();

        SuperMerchantQueryAct query = Robolectric.buildActivity(SuperMerchantQueryAct.class, filter.intent).setup().get();
        assertEquals("一号代理", query.hiv_agent.getRightText());
        ((LabelEditText) query.findViewById(R.id.let_merchantno)).setEditContent("M001");
        query.hiv_merchant_status.performClick();
        Intent select = shadowOf(query).getNextStartedActivity();
        // The options passed to the selection screen should hold the normal status at index 1.
        assertEquals("正常", select.getStringArrayExtra("select_key")[1]);
        // The selection result is faked with the name shown and the value sent, so the request
        // must carry 1 rather than the label.
        shadowOf(query).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("sys_Name", "正常").putExtra("sys_Value", "1"));
        query.btn_confirm.performClick();
        assertTrue(query.isFinishing());

        // The list reloads only when the query result is handed back to it.
        shadowOf(manager).receiveResult(filter.intent, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        idleFor(500);
        String body = backend.last("agentApi2/merchant/listMerchantInfo/1/10").getBody().readUtf8();
        assertTrue(body, body.contains("\"merchantNo\":\"M001\"") && body.contains("\"merchantStatus\":\"1\""));
        assertTrue(body, body.contains("\"agentNo\":\"A200\"") && body.contains("\"searchType\":\"QUERY\""));
    }
}
