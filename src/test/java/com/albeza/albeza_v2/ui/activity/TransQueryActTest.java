/*
 * Opens the transaction query screen with stubbed summary and first-page replies, and finds its
 * two fragments by type. The summary must be requested with queryScope ALL and show a product
 * total row ahead of the product rows. The detail must request successful orders in the same
 * scope, format the total with thousands separators and two decimals, and list the orders.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2.ui.fragment.TransCollect2Fragment;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.LeftRightText;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Transaction query: the summary tab shows the grouped totals, the detail tab the paged orders. */
public class TransQueryActTest extends AppTestCase {

    @Test
    public void showsSummaryAndDetails() {
        backend.replyData("agentApi2/order/groupSummaryTransOrder", "{\"productGroup\":{\"totalCountOrder\":\"3\",\"totalSumOrderAmount\":\"300\","
                + "\"groupList\":[{\"name\":\"电签POS\",\"sumOrderAmount\":\"300\",\"countOrder\":\"3\",\"key\":\"P1\"}]},"
                + "\"agentGroup\":{\"totalCountOrder\":\"3\",\"totalSumOrderAmount\":\"300\",\"groupList\":[]}}");
        backend.replyData("agentApi2/order/queryTransOrderForPage/1/10", "{\"totalTransAmount\":1234.5,\"pageBean\":[{\"order_no\":\"O1\","
                + "\"merchant_name\":\"好运超市\",\"trans_amount\":\"1234.5\",\"trans_time\":\"2020-01-02 10:00\"}]}");
        TransQueryAct act = Robolectric.buildActivity(TransQueryAct.class).setup().get();
        // 500 ms of simulated time lets both fragments finish loading.
        idleFor(500);

        View collect = null, detail = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // Any fragment that is not the summary is taken as the detail one, which relies on the
            // screen holding just these two.
            if (f instanceof TransCollect2Fragment) collect = f.getView(); else detail = f.getView();
        }
        assertTrue(backend.last("agentApi2/order/groupSummaryTransOrder").getBody().readUtf8().contains("\"queryScope\":\"ALL\""));
        RecyclerView sums = layout(collect.findViewById(R.id.listview));
        // Row 0 is the product-summary header showing the total, 300 displayed as 300.00 with a
        // currency suffix. Product rows start at index 1.
        assertEquals("产品汇总", ((TextView) sums.getChildAt(0).findViewById(R.id.tv_collect_label)).getText().toString());
        assertEquals("300.00元", ((TextView) sums.getChildAt(0).findViewById(R.id.tv_sum)).getText().toString());
        assertEquals("电签POS", ((TextView) sums.getChildAt(1).findViewById(R.id.tv_product_name)).getText().toString());

        String body = backend.last("agentApi2/order/queryTransOrderForPage/1/10").getBody().readUtf8();
        assertTrue(body, body.contains("\"transStatus\":\"SUCCESS\"") && body.contains("\"queryScope\":\"ALL\""));
        // The reply's 1234.5 is shown as 1,234.50.
        assertEquals("1,234.50", ((TextView) detail.findViewById(R.id.tv_totalAmount)).getText().toString());
        RecyclerView orders = layout(detail.findViewById(R.id.listview));
        assertEquals("好运超市", ((LeftRightText) orders.getChildAt(0).findViewById(R.id.lrt_merchant_name)).getRightText());
    }

    /**
     * Measures and lays out a list in a 1080 by 1920 frame so its rows exist as children.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
