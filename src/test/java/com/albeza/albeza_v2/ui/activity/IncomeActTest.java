/*
 * Checks that the income screen, reached from the main screen's income details entry, loads its
 * balances, today's income and the trend as it opens, and formats each amount. All three replies
 * are queued before the main screen is built, so every request either screen sends on opening
 * finds its reply.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2_sqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Income, opened from the "my" tab: the balances, today's income and the trend load as the screen opens. */
public class IncomeActTest extends AppTestCase {

    @Test
    public void showsBalancesTodayAndTrend() {
        // An empty public data bean is set so the main screen opens with public data present.
        UserSession.getInstance().setPubData(new PubDataInfo.DataBean());
        backend.replyData("agentApi2/profit/getProfitBalance", "{\"accumulated_income\":\"12345.6\",\"month_income\":\"800\","
                + "\"share_account\":\"300.00\",\"activity_subsidy\":\"50.00\"}");
        backend.replyData("agentApi2/profit/getProfitDay", "{\"today_income\":\"66.5\"}");
        backend.replyData("agentApi2/profit/getProfitTendency", "[{\"x\":\"01-01\",\"y\":\"150000\"},{\"x\":\"01-02\",\"y\":\"20\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.stv_income_details).performClick();
        // The income screen is built from this started intent, not created directly, so the path
        // through the main screen is what is tested.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IncomeAct.class.getName(), next.getComponent().getClassName());
        IncomeAct act = Robolectric.buildActivity(IncomeAct.class, next).setup().get();
        idle();

        // Worked formatting: the reply's 12345.6 shows with a thousands separator and two decimals
        // as 12,345.60, and 800 becomes 800.00.
        assertEquals("12,345.60", ((TextView) act.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("800.00", ((TextView) act.findViewById(R.id.tv_month_income)).getText().toString());
        assertEquals("300.00", ((TextView) act.findViewById(R.id.tv_profit_account)).getText().toString());
        assertEquals("50.00", ((TextView) act.findViewById(R.id.tv_activity_subsidy)).getText().toString());
        // The reply's 66.5 is padded to two decimals as 66.50.
        assertEquals("66.50", ((TextView) act.findViewById(R.id.tv_today_income)).getText().toString());
        String body = backend.last("agentApi2/profit/getProfitTendency").getBody().readUtf8();
        // The trend request goes out on opening with select_type 1.
        assertTrue(body, body.contains("\"select_type\":\"1\""));
        // The chart's y label names the unit 万元 for trend values such as 150000.
        assertEquals("收入(万元)", ((BroLineChart) act.findViewById(R.id.blc_income)).getyLabel());
    }
}
