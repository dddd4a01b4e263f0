package com.albeza.albeza_v2.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.common.lib.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app in its host, Robolectric, started the way the system starts it: the backend stand-in
 * (stubs/backend) on a loopback port and the app's own address setting pointed at it, then the
 * real App and the launcher Activity. The host's part and no more: it runs the main looper (the
 * app's requests run on it, so each reply is in before the screen is drawn), starts each Activity
 * the app asks for and returns to the one below when one finishes, and does the user's steps that
 * ./start.sh is given ("tap <text or view id>", "type <view id> <text>", "back"). It saves a PNG of
 * every screen under target/start/ and prints the screens it reached, the toasts, the screen it
 * stopped on and the texts that one shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File dir = new File(System.getProperty("build.dir", "target"), "start");
    private Application app;
    private int opened;
    private int screens;
    private int toasts;

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(new File("stubs/backend"));
        System.out.println("Backend: the stand-in answers at " + backend.url());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PreferenceUtils.putInt("test_key", 3);
        PreferenceUtils.putString("test_key_url", backend.url());
        ApiClient.getInstance().init(backend.url());

        app = RuntimeEnvironment.getApplication();
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        for (String step : System.getProperty("start.steps", "").split("\n")) {
            if (!step.trim().isEmpty() && !step(step.trim())) {
                System.out.println("Step failed (no such view on the screen): " + step);
                break;
            }
        }
        Activity current = top();
        System.out.println("Stopped on " + current.getClass().getName());
        List<String> texts = new ArrayList<>();
        texts(roots().get(0), texts);
        System.out.println("Shows: " + String.join(" | ", texts));
        backend.stop();
    }

    /** Does one step of the user; false when the view it names is not on the screen. */
    private boolean step(String step) throws Exception {
        System.out.println("Step: " + step);
        String[] words = step.split(" ", 3);
        if (words[0].equals("back")) {
            top().onBackPressed();
        } else if (words[0].equals("tap") && words.length > 1) {
            View view = find(step.substring(4).trim());
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view == null) {
                return false;
            }
            view.performClick();
        } else if (words[0].equals("type") && words.length == 3) {
            View view = find(words[1]);
            if (!(view instanceof EditText)) {
                return false;
            }
            view.requestFocus();
            ((EditText) view).setText(words[2]);
        } else {
            return false;
        }
        settle();
        return true;
    }

    /** Runs the main looper and follows the screens the app opens or closes, until it rests. */
    private void settle() throws Exception {
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).pause().stop();
                }
                open(next);
            } else if (!stack.isEmpty() && top().isFinishing()) {
                Activity finished = top();
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().isFinishing()) {
                        stack.remove(i).destroy();
                    }
                }
                if (stack.isEmpty()) {
                    return;
                }
                try {
                    shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code: nothing to hand back
                }
                stack.get(stack.size() - 1).restart().resume();
                System.out.println("Screen " + (++opened) + ": " + top().getClass().getName());
            } else {
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
                }
                saveScreen();
                return;
            }
        }
    }

    private void open(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        stack.add(controller);
        controller.setup();
        System.out.println("Screen " + (++opened) + ": " + controller.get().getClass().getName());
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The root views of the shown windows (dialogs too), the topmost first. */
    private List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>();
        for (Object view : (List<?>) views.get(instance)) {
            if (((View) view).isShown()) {
                roots.add(0, (View) view);
            }
        }
        if (roots.isEmpty()) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The view on the screen with that id name, or else with that text (whole, then in part). */
    private View find(String name) throws Exception {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        for (int whole = 1; whole >= 0; whole--) {
            for (View root : roots()) {
                View found = find(root, name, id, whole == 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String name, int id, boolean whole) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (id != 0 && view.getId() == id) {
            return view;
        }
        if (view instanceof TextView && !(view instanceof EditText)) {
            String text = ((TextView) view).getText().toString().trim();
            if (whole ? text.equals(name) : !text.isEmpty() && text.contains(name)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name, id, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Saves the topmost window of the screen as the next PNG. */
    private void saveScreen() throws Exception {
        View view = roots().get(0);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        screens++;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, screens + "-" + top().getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
