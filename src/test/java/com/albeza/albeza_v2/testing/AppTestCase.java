/*
 * Gives each Robolectric test a fresh local MockWebServer, cleared preferences and session, and an
 * ApiClient aimed at that server. After the test it drains the main looper, destroys ARouter,
 * drops bus subscribers and stops the server. Order matters here: the io scheduler is swapped
 * before any request can run, and preferences are cleared before the server URL is written into
 * them.
 */
package com.albeza.albeza_v2.testing;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.squareup.otto.Bus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app under Robolectric: requests run on the test thread and their
 * results are delivered on the main looper (idle() runs them), as on a device; the app is
 * pointed at a backend stand-in on this machine the way its own address screen does it (preference
 * test_key = 3 with test_key_url, then ApiClient re-initialised).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        // Trampoline runs Rx io work synchronously on the calling thread, so a request finishes
        // before the test's next line; only main-looper delivery still needs idle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The app keeps its preferences and session in statics, which outlive one test's app.
        PreferenceUtils.clear();
        UserSession.getInstance().clearUserInfo();
        backend = new Backend();
        String url = backend.url();
        PreferenceUtils.putInt("test_key", 3);
        PreferenceUtils.putString("test_key_url", url);
        ApiClient.getInstance().init(url);
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the test left posted, e.g. ButterKnife re-enabling clicks after the last one.
        idle();
        // ARouter is a singleton that outlives this test's app, so it is destroyed here.
        ARouter.getInstance().destroy();
        // Screens a test leaves open stay subscribed to the app-wide bus; the next test starts clean.
        Field handlers = Bus.class.getDeclaredField("handlersByType");
        handlers.setAccessible(true);
        ((Map<?, ?>) handlers.get(AppBus.getInstance())).clear();
        backend.shutdown();
        // Undone last, after idle() has run the leftover posted work with the trampoline still
        // installed.
        RxJavaPlugins.reset();
    }

    /** Runs what is posted to the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread's clock run on, running what falls due, e.g. a delayed post. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
