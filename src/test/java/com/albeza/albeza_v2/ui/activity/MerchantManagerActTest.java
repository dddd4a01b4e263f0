/*
 * Checks the merchant management list and its detail screen. The first load asks for all
 * merchants. Choosing a search type from the filter tag's drop-down reloads the list with that
 * type and a current-month sort. A tapped row opens the detail screen, whose range radio buttons
 * switch the chart labels between the seven-day and half-year data of the detail reply. The search
 * types come from cached merchant parameters that are set before the screen is built.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.api.AppCache;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant management: the list loads, a search type changes the request, a row opens its detail and its trade chart. */
public class MerchantManagerActTest extends AppTestCase {

    @Test
    public void listsFiltersAndOpensTheDetail() {
        // The cache holds one search type, QUALITY, so the drop-down offers it at position 0.
        AppCache.getInstance().setMerchantParams(new Gson().fromJson("{\"searchTypes\":[{\"key\":\"QUALITY\",\"value\":\"优质商户\"}]}", MerchantParamsInfo.DataBean.class));
        backend.replyData("agentApi2/merchant/listMerchantInfo/1/10", "[{\"merchantName\":\"好运超市\",\"merchantNo\":\"M001\","
                + "\"mobilePhone\":\"13800138000\",\"transMoney\":\"1200\",\"directMerchant\":true}]");
        // The intent carries an empty extras Bundle, and the first request below asks for ALL as
        // both queryScope and searchType.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MerchantManagerAct.class).putExtras(new Bundle());
        MerchantManagerAct act = Robolectric.buildActivity(MerchantManagerAct.class, open).setup().get();
        // Time is advanced by 500 before the request is read, and the reload after the filter pick
        // waits the same way.
        idleFor(500);
        String first = backend.last("agentApi2/merchant/listMerchantInfo/1/10").getBody().readUtf8();
        assertTrue(first, first.contains("\"queryScope\":\"ALL\"") && first.contains("\"searchType\":\"ALL\""));
        RecyclerView list = act.findViewById(R.id.lv_merchantRecord);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        SuperTextView row = list.getChildAt(0).findViewById(R.id.stv_merchant_children);
        assertEquals("好运超市", row.getLeftTopTextView().getText().toString());

        SuperTextView filterTag = act.findViewById(R.id.stv_filter_tag);
        filterTag.getLeftTextView().performClick();
        // The drop-down's option list is child 1 of drop_down_view.
        ListView options = (ListView) ((android.view.ViewGroup) act.findViewById(R.id.drop_down_view)).getChildAt(1);
        shadowOf(options).performItemClick(0);
        idleFor(500);
        String body = backend.last("agentApi2/merchant/listMerchantInfo/1/10").getBody().readUtf8();
        // Picking QUALITY sends that searchType together with sortType CUR_MONTH_TRANS_DESC.
        assertTrue(body, body.contains("\"searchType\":\"QUALITY\"") && body.contains("\"sortType\":\"CUR_MONTH_TRANS_DESC\""));

        // The list is laid out again after the reload, so child 0 is a row of the refreshed data
        // before it is clicked.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(MenchantdetailedAct.class.getName(), detail.getComponent().getClassName());
        // The detail reply is queued after the intent is read but before the detail screen is
        // built and idled, so its load finds the reply.
        backend.replyData("agentApi2/merchant/getMerchantDetails/M001", "{\"directMerchant\":true,\"acqMerStatus\":\"\",\"allTransMoney\":\"5000\","
                + "\"currentTransMoney\":\"1200\",\"bpDatas\":[],\"sevenDayDatas\":[{\"key\":\"05-01\",\"value\":\"300\"}],\"halfYearDatas\":[{\"key\":\"1月\",\"value\":\"900\"}],"
                + "\"merchantInfo\":{\"merchantName\":\"好运超市\",\"merchantNo\":\"M001\",\"mobilephone\":\"13800138000\"}}");
        MenchantdetailedAct detailAct = Robolectric.buildActivity(MenchantdetailedAct.class, detail).setup().get();
        idle();
        assertEquals("好运超市", ((TextView) detailAct.findViewById(R.id.tv_merchant_name)).getText().toString());
        // The merchant number is shown with the 商户编号： prefix.
        assertEquals("商户编号：M001", ((SuperTextView) detailAct.findViewById(R.id.stv_merchant_no)).getLeftTextView().getText().toString());
        RadioGroup range = detailAct.findViewById(R.id.marklayout_group);
        ((RadioButton) range.getChildAt(1)).setChecked(true);
        // Radio child 1 selects the half-year data, whose only key is 1月; xLabels is read straight
        // from the detail screen.
        assertEquals("[1月]", detailAct.xLabels.toString());
        ((RadioButton) range.getChildAt(0)).setChecked(true);
        // Radio child 0 switches back to the seven-day data, whose only key is 05-01.
        assertEquals("[05-01]", detailAct.xLabels.toString());
    }
}
