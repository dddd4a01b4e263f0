/*
 * Builds MainActivity under Robolectric with a logged-in session, then clicks the today-trade
 * count view inside the first fragment the support manager holds. It checks that the pager moves
 * from page 0 to page 1, that tab 1 becomes selected, and that a request reached the month-sum
 * path.
 */
package com.albeza.albeza_v2;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Tab switching through the app's own event: tapping today's amount on the home tab opens the data tab. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void tappingTodaysAmountSwitchesToTheDataTab() {
        // The session singleton is filled before the activity is built because the screens read it
        // when they are created; AppTestCase clears it before each test.
        UserSession session = UserSession.getInstance();
        session.setAgentNo("A100");
        session.setLoginToken("t");
        session.setLoggedIn(true);
        session.setPubData(new PubDataInfo.DataBean());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_2)).getCurrentItem());

        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_todayTrade_count).performClick();
        idle();

        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_2)).getCurrentItem());
        assertTrue(((TabLayout) main.findViewById(R.id.tl_2)).getTabAt(1).isSelected());
        assertNotNull(backend.last("agentApi2/order/monthSumTransAmount"));
    }
}
