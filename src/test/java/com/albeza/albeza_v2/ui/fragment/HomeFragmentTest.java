/*
 * Checks the home tab of the main screen. With a logged-in session and canned replies for the
 * index figures, home messages, popup notices and banners, it builds MainActivity, then reads the
 * first fragment's views and the activity it starts.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2.ui.activity.PopupNoticeInfoDialogAct;
import com.albeza.albeza_v2_sqb.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main screen: today's figures, the rotating notices, the banners and the popup notices. */
public class HomeFragmentTest extends AppTestCase {

    @Test
    public void homeTabShowsIndexDataNoticesAndBanners() {
        UserSession session = UserSession.getInstance();
        session.setAgentNo("A100");
        session.setLoginToken("t");
        session.setLoggedIn(true);
        session.setPubData(new PubDataInfo.DataBean());
        // 12345.6 is expected as ¥ and two spaces before 12,345.60, grouped and padded to two
        // decimals.
        backend.replyData("agentApi2/order/loadIndexData", "{\"allMerchant\":120,\"daySumTransAmount\":12345.6,\"todayNewlyMerchant\":3}");
        backend.replyData("agentApi2/notice/getHomeMsg", "[{\"nt_id\":\"1\",\"title\":\"系统升级通知\"},{\"nt_id\":\"2\",\"title\":\"费率调整\"}]");
        // The notice with show_status 1 is what the started PopupNoticeInfoDialogAct is expected
        // to carry.
        backend.replyData("agentApi2/notice/getMsgList", "[{\"nt_id\":\"9\",\"title\":\"新政策\",\"show_status\":\"1\",\"notice_type\":\"0\"}]");
        // The second banner has no attachment yet still counts, so the adapter is expected to hold
        // 2 pages.
        backend.replyData("agentApi2/banner/findBanner", "[{\"banner_name\":\"活动\",\"banner_attachment\":\"http://x/a.png\"},{\"banner_name\":\"推广\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("¥  12,345.60", ((TextView) home.findViewById(R.id.tv_todayTrade_count)).getText().toString());
        assertEquals("120", ((TextView) home.findViewById(R.id.tv_myBis_count)).getText().toString());
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_newBis_count)).getText().toString());
        // The notice text is read only after the clock moves on 3000 ms, when the first home
        // message title is expected.
        idleFor(3000);
        VerticalTextview notice = home.findViewById(R.id.vtv_notice_content2);
        assertEquals("系统升级通知", ((TextView) notice.getCurrentView()).getText().toString());
        ViewPager banner = home.findViewById(R.id.display_viewpager);
        assertEquals(2, banner.getAdapter().getCount());
        Intent popup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PopupNoticeInfoDialogAct.class.getName(), popup.getComponent().getClassName());
        // The popup notices arrive as a list of beans in the dataSerializable extra, cast back to
        // List without a type check.
        assertEquals("新政策", ((List<NoticeInfo.DataBean>) popup.getSerializableExtra("dataSerializable")).get(0).getTitle());
    }
}
