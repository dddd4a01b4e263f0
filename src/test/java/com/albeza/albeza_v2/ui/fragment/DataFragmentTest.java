/*
 * Checks MainActivity's data tab against stubbed backend figures and warnings. After logging a
 * session in, it stubs monthSumTransAmount and queryMerchantEarlyWarning, selects tab 1 and reads
 * the second fragment's views. It then stubs an empty warning list and clicks reset to show that
 * the warning container is emptied. A small helper reads a TextView's text by id.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.allen.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The data tab: the team figures and merchant warnings the backend sends for the whole team, and a refresh without warnings. */
public class DataFragmentTest extends AppTestCase {

    @Test
    public void dataTabShowsTheTeamFigures() {
        UserSession session = UserSession.getInstance();
        session.setAgentNo("A100");
        session.setLoginToken("t");
        session.setLoggedIn(true);
        session.setPubData(new PubDataInfo.DataBean());
        // The amounts are shown with grouping and two decimals, so 250000 becomes ¥250,000.00 and
        // 1234.5 becomes ¥1,234.50.
        backend.replyData("agentApi2/order/monthSumTransAmount", "{\"sixMonthSumTransAmount\":250000,\"currMonthSumTransAmount\":1234.5,"
                + "\"allAgentCount\":7,\"allMerchant\":{\"total\":88,\"activeNumber\":60},"
                + "\"currentMonthMerchant\":{\"total\":5,\"rate\":\"-12.5%\"},\"currentMonthAgent\":{\"total\":2,\"rate\":\"--\"}}");
        backend.replyData("agentApi2/data/queryMerchantEarlyWarning", "[{\"id\":\"w1\",\"warningType\":\"NO_TRAN\",\"warningTitle\":\"无交易商户\",\"waringCount\":\"4\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((TabLayout) main.findViewById(R.id.tl_2)).getTabAt(1).select();
        idle();

        // The figures are requested for the whole team, with queryScope ALL.
        assertTrue(backend.last("agentApi2/order/monthSumTransAmount").getBody().readUtf8().contains("\"queryScope\":\"ALL\""));
        View data = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("¥250,000.00", text(data, R.id.tv_merchanttrading));
        assertEquals("本月交易量 ¥1,234.50", text(data, R.id.tradingofmonth));
        assertEquals("88", text(data, R.id.tv_summencher));
        assertEquals("已激活 60户", text(data, R.id.tv_activated));
        assertEquals("5", text(data, R.id.tv_addmencherofmonth));
        // The rate -12.5% shows as 12.50% at the end of the text; only that suffix is asserted.
        assertTrue(text(data, R.id.tv_pre_month).endsWith(" 12.50%"));
        assertEquals("2", text(data, R.id.tv_addAgentofmonth));
        assertEquals("7", text(data, R.id.tv_sumagent));
        // Each warning becomes a SuperTextView child of view2, with the title on the left and
        // waringCount on the right.
        SuperTextView warning = (SuperTextView) ((LinearLayout) data.findViewById(R.id.view2)).getChildAt(0);
        assertEquals("无交易商户", warning.getLeftTextView().getText().toString());
        assertEquals("4", warning.getRightTextView().getText().toString());

        // A refresh without warnings leaves none of the earlier ones on screen.
        backend.replyData("agentApi2/data/queryMerchantEarlyWarning", "[]");
        idleFor(1000);
        data.findViewById(R.id.tv_reset).performClick();
        idle();
        // The empty reply leaves view2 with no children, so the earlier warning row was removed
        // rather than kept.
        assertEquals(0, ((LinearLayout) data.findViewById(R.id.view2)).getChildCount());
    }

    /**
     * The found view is cast to TextView, so the id of a view that is not a TextView throws
     * ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
