package com.albeza.albeza_v2.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.common.lib.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app in its host, Robolectric, started the way the system starts it: the real App, then the
 * launcher Activity. The host's part and no more: it runs the main looper and starts each Activity
 * the app asks for, saves a PNG of every screen it reaches under target/start/ and prints the
 * screen it stopped on. No backend runs on this machine, so the app's own address setting points
 * at a port here where nothing listens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/";
        PreferenceUtils.putInt("test_key", 3);
        PreferenceUtils.putString("test_key_url", url);
        ApiClient.getInstance().init(url);

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/start");
        dir.mkdirs();
        Activity current = null;
        for (int screen = 1; intent != null; screen++) {
            current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            save(current.getWindow().getDecorView(), new File(dir, screen + "-" + current.getClass().getSimpleName() + ".png"));
            System.out.println("Screen " + screen + ": " + current.getClass().getName());
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Stopped on " + current.getClass().getName());
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
