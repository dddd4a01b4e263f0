/*
 * Walks from the main screen's fourth page to the notice list and into one notice. It logs a
 * session in, pages MainActivity's ViewPager to index 3, clicks that fragment's tv_right and
 * follows each started intent. NewsCenterActivity requests getMsgList and lists the stubbed
 * notice, and a row click opens WebViewActivity with the notice's HTML. Last, it calls the web
 * view's chrome client geolocation prompt with a callback that records the allow flag, and checks
 * that nothing is granted until the dialog's positive button is pressed.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notice list opened from the "my" tab: loads notices from the backend, a tap opens the notice's content, whose page gets the location only if the user allows it. */
public class NewsCenterActivityTest extends AppTestCase {

    @Test
    public void listsNoticesAndOpensOne() {
        backend.replyData("agentApi2/notice/getMsgList", "[{\"nt_id\":\"7\",\"title\":\"系统升级\","
                + "\"issued_time\":\"2020-01-02\",\"content\":\"<p>今晚升级</p>\",\"strong\":1}]");
        UserSession session = UserSession.getInstance();
        session.setAgentNo("A100");
        session.setLoginToken("t");
        session.setLoggedIn(true);
        session.setPubData(new PubDataInfo.DataBean());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_2)).setCurrentItem(3);
        idle();
        // Fragment index 3 matches the page selected above; the intent its tv_right starts is read
        // from the application's shadow.
        main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.tv_right).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsCenterActivity.class.getName(), open.getComponent().getClassName());
        NewsCenterActivity news = Robolectric.buildActivity(NewsCenterActivity.class, open).setup().get();
        // idleFor(500) advances the test clock so any delayed first load runs, and idle() then
        // drains what remains.
        idleFor(500);
        idle();

        String body = backend.last("agentApi2/notice/getMsgList").getBody().readUtf8();
        // The first request asks for page 1 with isPopup 0.
        assertTrue(body, body.contains("\"pageNo\":\"1\"") && body.contains("\"isPopup\":\"0\""));
        ListView list = news.findViewById(R.id.lv_content);
        assertEquals(1, list.getAdapter().getCount());
        // A ListView only has children after measure and layout, so the list is laid out at 1080
        // by 1920 before getChildAt(0).
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("系统升级", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // Clicking the laid-out child at position 0 opens that notice.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("news_center", next.getStringExtra("intent_flag"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // The notice content is loaded as data with a base URL and reaches the web view unchanged.
        assertEquals("<p>今晚升级</p>", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);

        // A page that asks for the location gets it only when the user allows it.
        List<Boolean> granted = new ArrayList<>();
        // The callback adds each allow flag it receives, so the list stays empty while the prompt
        // dialog waits.
        shadowOf((WebView) web.findViewById(R.id.web_view)).getWebChromeClient()
                .onGeolocationPermissionsShowPrompt("https://h5.example", (origin, allow, retain) -> granted.add(allow));
        assertTrue(granted.isEmpty());
        // Pressing the positive button makes exactly one callback, with allow true.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals(Collections.singletonList(true), granted);
    }
}
