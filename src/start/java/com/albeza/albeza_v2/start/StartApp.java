/*
 * Runs the app under Robolectric from its launcher Activity and drives it with scripted user steps
 * read from the start.steps property. start() prepares the backend, scheduler and preferences,
 * opens the launcher screen and runs each step through step(), which finds views via roots() and
 * find(), acts by dispatching touch events or calling the view, and always ends with settle(). The
 * controller stack mirrors the app's back stack: open() pushes, settle() pauses, restores and pops
 * as the app starts and finishes screens, and it saves one PNG whenever the app rests.
 */
package com.albeza.albeza_v2.start;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.NumberPicker;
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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
 * real App and the launcher Activity, with the permissions it asks for allowed. The host's part
 * and no more: it runs the main looper (the app's requests run on it, so each reply is in before
 * the screen is drawn), starts each Activity the app asks for and drops those it finishes (a
 * camera or album outside the app gives a plain picture), and does the user's steps that
 * ./start.sh is given: "tap <text or view id>" (a finger's touch on it, or on the words where
 * they are a link), "type <view id> <text>" ({code} stands for the code the backend printed last),
 * "pick <text>" on a wheel, "enter" (the keyboard's action key), "scroll" (down), "swipe left" or
 * "swipe right" (sideways, e.g. to turn a pager's page), "back", "restart" (closes the app and
 * starts it again from the launcher, with what it stored); "name#N" is the N-th view or wheel of
 * that name, and a view out of sight is scrolled to, in lists too. A step reaches only the top
 * screen and the dialogs and popups over it. It saves a PNG of every screen under target/start/
 * and prints the screens it reached, the toasts, the screen it stopped on (or that the app closed)
 * and the texts that one shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Controllers in start order, the last being the top screen; every screen's lifecycle is
     * driven through its controller, and top() throws on an empty stack, so callers check isEmpty
     * first.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Under the build.dir property, or target when it is unset; emptied at the start of each run.
     */
    private final File dir = new File(System.getProperty("build.dir", "target"), "start");
    private Application app;
    private BackendServer backend;
    /**
     * Numbers the Screen lines and counts returns and the app closing too, while screens numbers
     * only the saved PNGs and toasts counts the toasts already printed.
     */
    private int opened;
    private int screens;
    private int toasts;

    @Test
    public void start() throws Exception {
        // Loaded from stubs/backend relative to the working directory; its URL goes both into the
        // stored setting and into ApiClient.
        backend = BackendServer.start(new File("stubs/backend"));
        System.out.println("Backend: the stand-in answers at " + backend.url());
        // Work the app subscribes on Schedulers.io() now runs on the calling thread, so a request
        // and its reply finish while the main looper idles.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Written before any Activity is created, so a screen that reads them at start sees these
        // values.
        PreferenceUtils.putInt("test_key", 3);
        PreferenceUtils.putString("test_key_url", backend.url());
        ApiClient.getInstance().init(backend.url());

        app = RuntimeEnvironment.getApplication();
        // The user has allowed the permissions the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Old PNGs are removed so the numbered files of this run stand alone.
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        // The launcher intent names the main Activity's component, which open needs to load its
        // class.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Lets the first screen make its requests and open whatever it leads to before any step
        // runs.
        settle();
        // One step per line: blank lines are skipped, an unset property gives no steps, and the
        // first failing step ends the run.
        for (String step : System.getProperty("start.steps", "").split("\n")) {
            if (!step.trim().isEmpty() && !step(step.trim())) {
                System.out.println("Step failed (no such view on the screen): " + step);
                break;
            }
        }
        if (stack.isEmpty()) {
            System.out.println("Stopped with the app closed");
        } else {
            System.out.println("Stopped on " + top().getClass().getName());
            List<String> texts = new ArrayList<>();
            // Only the topmost window's texts are listed, so with a dialog open its texts are
            // printed rather than those of the screen under it.
            texts(roots().get(0), texts);
            System.out.println("Shows: " + String.join(" | ", texts));
        }
        backend.stop();
    }

    /** Does one step of the user; false when the view it names is not on the screen. */
    private boolean step(String step) throws Exception {
        System.out.println("Step: " + step);
        // At most three parts, so a typed text keeps its spaces: "type et_name a b" types "a b".
        String[] words = step.split(" ", 3);
        if (words[0].equals("restart")) {
            // The user closes every screen of the app and starts it again from the launcher.
            if (!stack.isEmpty()) {
                // Only the top screen is still running; the ones below were paused and stopped
                // when they were covered.
                stack.get(stack.size() - 1).pause().stop();
            }
            // Finished and destroyed from the top down; the Application and whatever the app
            // stored remain, and the launcher screen starts again.
            while (!stack.isEmpty()) {
                top().finish();
                stack.remove(stack.size() - 1).destroy();
            }
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        } else if (stack.isEmpty()) {
            return false;
        } else if (words[0].equals("back")) {
            // Goes to the Activity itself, not to a dialog over it.
            top().onBackPressed();
        } else if (words[0].equals("enter")) {
            // Focus is looked up in the topmost window, so a field in an open dialog is found.
            View focused = roots().get(0).findFocus();
            if (!(focused instanceof EditText)) {
                return false;
            }
            // The mask keeps only the action bits, e.g. IME_ACTION_SEARCH out of a search action
            // combined with flags; with no action given, Done is sent, and the field's
            // OnEditorActionListener receives it.
            int action = ((EditText) focused).getImeOptions() & EditorInfo.IME_MASK_ACTION;
            ((EditText) focused).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        } else if (words[0].equals("scroll")) {
            scroll();
        } else if (words[0].equals("swipe") && words.length == 2 && words[1].matches("left|right")) {
            // Left runs from 80% to 20% of the width at mid height, right the reverse; any extra
            // words fail the step.
            float from = words[1].equals("left") ? 0.8f : 0.2f;
            swipe(roots().get(0), from, 0.5f, 1 - from, 0.5f);
        } else if (words[0].equals("tap") && words.length > 1) {
            // Everything after "tap " is the name, spaces included, so "tap Log in" looks for "Log
            // in".
            String name = step.substring(4).trim();
            View view = find(name);
            if (view == null || !tap(view, name)) {
                return false;
            }
        } else if (words[0].equals("type") && words.length == 3) {
            // find matches an EditText only by its id, never by its text, so type needs the
            // field's id.
            View view = find(words[1]);
            if (!(view instanceof EditText)) {
                return false;
            }
            // Focusing the field first lets a following "enter" act on it; setText replaces the
            // old text and runs the field's TextWatchers, and every {code} becomes the backend's
            // last code.
            view.requestFocus();
            ((EditText) view).setText(words[2].replace("{code}", backend.lastCode()));
        } else if (words[0].equals("pick") && words.length > 1) {
            if (!pick(step.substring(5).trim())) {
                return false;
            }
        } else {
            return false;
        }
        // Every successful step is followed by settling, so the next step sees the screen it led
        // to; a failed step returns before this.
        settle();
        return true;
    }

    /**
     * Taps the view as a finger does: a touch down and up in the middle of its part in sight (on
     * the words named, where they are a link in its text), given to the window that shows it,
     * which hands it on to whatever takes touches there; false when no part of it is in sight.
     */
    private static boolean tap(View view, String name) {
        Rect seen = new Rect();
        // The rect is in the coordinates of the view's window root, the same space the events
        // below use; false when the view is wholly hidden.
        if (!view.getGlobalVisibleRect(seen)) {
            return false;
        }
        float x = seen.exactCenterX();
        float y = seen.exactCenterY();
        // The layout is null until the text has been laid out, and only Spanned text can hold
        // links.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned && ((TextView) view).getLayout() != null) {
            TextView text = (TextView) view;
            int start = text.getText().toString().indexOf(name);
            // Aims at the middle character of the name: in "Read the Terms" the name "Terms"
            // starts at 9, so at is 9 + 2 = 11.
            int at = start + name.length() / 2;
            // Only a link covering that character moves the touch point; otherwise the middle of
            // the visible rect is kept.
            if (start >= 0 && ((Spanned) text.getText()).getSpans(at, at, ClickableSpan.class).length > 0) {
                int[] origin = new int[2];
                text.getLocationInWindow(origin);
                Layout layout = text.getLayout();
                int line = layout.getLineForOffset(at);
                // The character's position in the window: the view's origin plus its padding, less
                // its scroll, plus the character's offset in the layout; y is the middle of its
                // line.
                x = origin[0] + text.getTotalPaddingLeft() - text.getScrollX() + layout.getPrimaryHorizontal(at);
                y = origin[1] + text.getTotalPaddingTop() - text.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
            }
        }
        // Giving the events to the root rather than clicking the view lets a covering view or an
        // intercepting parent take the touch, as a device would.
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms of event time, far below the long-press timeout, so it
        // reads as a click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /** A finger's stroke over the window from one point to another, given as parts of its size. */
    private static void swipe(View root, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        float w = root.getWidth();
        float h = root.getHeight();
        // Eleven events in all: a down, nine moves and an up at the end point, 10 ms apart; on a
        // 1080-wide window a left swipe goes from x 864 to 216.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX * w, fromY * h, 0));
        for (int i = 1; i <= 10; i++) {
            float x = (fromX + (toX - fromX) * i / 10) * w;
            float y = (fromY + (toY - fromY) * i / 10) * h;
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** Runs the main looper and follows the screens the app opens or closes, until it rests. */
    private void settle() throws Exception {
        while (true) {
            // Advances the main looper's clock by 3 s and runs the tasks due in that time, such as
            // a delayed move on from a splash screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Each started intent is returned once, in start order.
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent without a component names no screen of this app, so it is handed to
            // outside.
            if (next != null && next.getComponent() == null) {
                outside(next);
            } else if (next != null) {
                // The covered screen is paused and stopped but stays on the stack.
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).pause().stop();
                }
                open(next);
            } else if (!stack.isEmpty() && top().isFinishing()) {
                Activity finished = top();
                // Removes the finished top screen and any finished ones under it.
                dropFinished();
                if (stack.isEmpty()) {
                    System.out.println("Screen " + (++opened) + ": none, the app closed");
                    return;
                }
                try {
                    // Robolectric looks up the finished screen's intent among the new top's
                    // startActivityForResult calls to find its request code, and throws when there
                    // is none.
                    shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code: nothing to hand back
                }
                // The result arrives before the screen restarts and resumes, so its onResume
                // already sees it.
                stack.get(stack.size() - 1).restart().resume();
                System.out.println("Screen " + (++opened) + ": " + top().getClass().getName());
            } else {
                // Nothing new started and the top still running: finished screens below it are
                // still cleared out.
                dropFinished();
                if (stack.isEmpty()) {
                    return;
                }
                // Only the latest toast is printed, even when several were shown since the last
                // settle.
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
                }
                // Images load on threads of their own, in real time.
                Thread.sleep(500);
                // idle runs what those threads posted to the main looper, without moving the
                // clock.
                shadowOf(Looper.getMainLooper()).idle();
                // Only reached when the app rests, so at most one PNG is saved per settle.
                saveScreen();
                return;
            }
        }
    }

    /** Destroys the Activities the app has finished, the top one or any below it. */
    private void dropFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            // Walking down from the top keeps the indexes of the entries not yet visited valid
            // while removing.
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).destroy();
            }
        }
    }

    /**
     * An app outside this one, which the host has not: the camera takes a plain picture into the
     * place the app names, the album gives its one plain picture; anything else (dialer, browser)
     * is shown and comes back empty.
     */
    private void outside(Intent intent) throws Exception {
        System.out.println("Outside the app: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()));
        // Defaults for any other action: cancelled, with no data.
        int result = Activity.RESULT_CANCELED;
        Intent data = null;
        // The same plain 320x240 picture serves both the camera and the album.
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF4A90D9);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            // Written to the URI the app passed as EXTRA_OUTPUT; the result then carries no data,
            // the picture being at that URI.
            try (OutputStream out = app.getContentResolver().openOutputStream((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result = Activity.RESULT_OK;
        } else if (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
            // The album holds one plain picture, found by its file path as the media store gives it.
            File file = new File(app.getCacheDir(), "album-picture.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ShadowContentResolver.registerProviderInternal("album", new ContentProvider() {
                @Override
                public boolean onCreate() {
                    return true;
                }

                @Override
                public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                    MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                    cursor.addRow(new Object[]{file.getAbsolutePath()});
                    return cursor;
                }

                @Override
                public String getType(Uri uri) {
                    return "image/jpeg";
                }

                @Override
                public Uri insert(Uri uri, ContentValues values) {
                    return null;
                }

                @Override
                public int delete(Uri uri, String selection, String[] args) {
                    return 0;
                }

                @Override
                public int update(Uri uri, ContentValues values, String selection, String[] args) {
                    return 0;
                }
            });
            // The returned data points into that provider.
            data = new Intent().setData(Uri.parse("content://album/1"));
            result = Activity.RESULT_OK;
        }
        try {
            // Delivered to the top screen, which started the intent.
            shadowOf(top()).receiveResult(intent, result, data);
        } catch (RuntimeException notForResult) {
            // started without a request code: nothing to hand back
        }
    }

    private void open(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        stack.add(controller);
        // setup runs the Activity through create, start and resume and makes its window visible,
        // so roots() can find it.
        controller.setup();
        System.out.println("Screen " + (++opened) + ": " + controller.get().getClass().getName());
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * The root views of the top screen's shown windows, the topmost first: its own, its dialogs'
     * (which carry its token) and the popups over either (which carry their window's token).
     */
    private List<View> roots() throws Exception {
        // Reads, by reflection, the framework's list of every attached window root, in the order
        // the windows were added.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>();
        List<IBinder> tokens = new ArrayList<>();
        // Starts from the Activity window's token; a dialog shares it, and a popup carries the
        // token of the window it is shown over.
        tokens.add(top().getWindow().getAttributes().token);
        for (Object view : (List<?>) views.get(instance)) {
            if (tokens.contains(((WindowManager.LayoutParams) ((View) view).getLayoutParams()).token)) {
                // Adding each match's own token lets a popup added later over a dialog match too:
                // Activity A, dialog D and popup P over D give [P, D, A].
                tokens.add(((View) view).getWindowToken());
                // Hidden windows still pass their token on but are not returned.
                if (((View) view).isShown()) {
                    roots.add(0, (View) view);
                }
            }
        }
        if (roots.isEmpty()) {
            // Falls back to the decor view when none of the windows is in the list.
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * The view with that id name, or else with that text (whole, then in part): one in sight first,
     * else one scrolled out of sight, which is scrolled into it. "name#N" is the N-th such view.
     */
    private View find(String name) throws Exception {
        int n = 1;
        // "Item#2" gives n = 2 and name "Item"; counting starts at 1.
        if (name.matches(".+#\\d+")) {
            n = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
            name = name.substring(0, name.lastIndexOf('#'));
        }
        // 0 when the name is no id, and then only texts can match.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        for (int scrolls = 0; scrolls < 50; scrolls++) {
            // Passes in order: whole text in sight, part in sight, whole anywhere shown, part
            // anywhere shown; pass % 2 picks whole text and pass < 2 requires sight.
            for (int pass = 0; pass < 4; pass++) {
                List<View> found = new ArrayList<>();
                for (View root : roots()) {
                    find(root, name, id, pass % 2 == 0, pass < 2, found);
                }
                // Matches are counted over all windows, topmost first, so #N counts from the
                // topmost window.
                if (found.size() >= n) {
                    View view = found.get(n - 1);
                    if (pass >= 2) {
                        // A view found out of sight is scrolled into view by its scrolling
                        // ancestors, then the looper runs for a second so the scroll can finish.
                        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    }
                    return view;
                }
            }
            // At most 50 rounds of scrolling; a round that moves nothing ends the search.
            if (!scroll()) {
                return null;
            }
        }
        return null;
    }

    /**
     * A swipe up: scrolls the lists and scroll views on the screen down by half their height, or
     * where none can, swipes over the screen (which loads a list's next page); false when neither
     * changed what is on the screen.
     */
    private boolean scroll() throws Exception {
        boolean moved = false;
        for (View root : roots()) {
            // |= rather than || so every window is scrolled, not only the first one that can.
            moved |= scrollDown(root);
        }
        if (!moved) {
            List<String> before = new ArrayList<>();
            texts(roots().get(0), before);
            // An upward stroke over 60% of the height, then two seconds for a next page to load.
            swipe(roots().get(0), 0.5f, 0.8f, 0.5f, 0.2f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            List<String> after = new ArrayList<>();
            texts(roots().get(0), after);
            // Counts as moved when the texts changed or when the swipe made something scrollable.
            moved = !before.equals(after) || scrollDown(roots().get(0));
        }
        // Lets scroll listeners and layout run before the caller looks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return moved;
    }

    /** Scrolls the lists and scroll views under view down by half their height; false when none can. */
    private static boolean scrollDown(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view.canScrollVertically(1)) {
            // ListView's items are not moved by scrollBy, so lists go through scrollListBy; on a
            // 1600px view either way moves 800px.
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy(view.getHeight() / 2);
            } else {
                view.scrollBy(0, view.getHeight() / 2);
            }
            // A scrollable view's children are not visited, so a scrollable inside it moves only
            // with it.
            return true;
        }
        boolean moved = false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                moved |= scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
        return moved;
    }

    private static void find(View view, String name, int id, boolean whole, boolean inSight, List<View> found) {
        // A hidden view hides its whole subtree; in sight means some part of the view is on
        // screen.
        if (!view.isShown() || inSight && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // An id match comes first; buttons are TextViews, so "tap OK" can find a button by its
        // label.
        if (id != 0 && view.getId() == id) {
            found.add(view);
        } else if (view instanceof TextView && !(view instanceof EditText)) {
            String text = ((TextView) view).getText().toString().trim();
            // The text is trimmed; whole compares all of it, part looks for the name inside it.
            if (whole ? text.equals(name) : !text.isEmpty() && text.contains(name)) {
                found.add(view);
            }
        }
        // Children are searched even after a match, in layout order, so a parent comes before its
        // own children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), name, id, whole, inSight, found);
            }
        }
    }

    /** Turns the N-th wheel on the screen (the first that offers it, without "#N") to the text. */
    private boolean pick(String text) throws Exception {
        // 0 means no index, and the first wheel offering the text is used; "#N" counts wheels from
        // 1, topmost window first.
        int n = 0;
        if (text.matches(".+#\\d+")) {
            n = Integer.parseInt(text.substring(text.lastIndexOf('#') + 1));
            text = text.substring(0, text.lastIndexOf('#'));
        }
        List<View> wheels = new ArrayList<>();
        for (View root : roots()) {
            wheels(root, wheels);
        }
        for (int i = 0; i < wheels.size(); i++) {
            NumberPicker wheel = (NumberPicker) wheels.get(i);
            if (n != 0 && i != n - 1) {
                continue;
            }
            for (int value = wheel.getMinValue(); value <= wheel.getMaxValue(); value++) {
                String[] shown = wheel.getDisplayedValues();
                // Displayed values are indexed from the minimum: with min 1 and values {"Jan",
                // ...}, "pick Jan" finds value 1; without them the number itself is compared.
                if ((shown == null ? String.valueOf(value) : shown[value - wheel.getMinValue()]).trim().equals(text)) {
                    int old = wheel.getValue();
                    // setValue does not call the wheel's value-change listener, so notifyChange is
                    // invoked reflectively with the old and new values, as a user's turn would.
                    wheel.setValue(value);
                    Method notify = NumberPicker.class.getDeclaredMethod("notifyChange", int.class, int.class);
                    notify.setAccessible(true);
                    notify.invoke(wheel, old, value);
                    return true;
                }
            }
        }
        return false;
    }

    private static void wheels(View view, List<View> wheels) {
        // Wheels inside a wheel are not searched; isShown takes the ancestors' visibility into
        // account.
        if (view instanceof NumberPicker && view.isShown()) {
            wheels.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static void texts(View view, List<String> texts) {
        // Only texts at least partly on screen are listed, in layout order.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            // Newlines become spaces so the Shows line stays on one line.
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
        // A window not yet laid out has no size and is skipped, leaving the numbering unchanged.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        screens++;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's native graphics mode makes this draw produce real pixels.
        view.draw(new Canvas(bitmap));
        // Named by count and top Activity, e.g. 3-<Activity>.png, even when the window drawn is a
        // dialog.
        try (FileOutputStream out = new FileOutputStream(new File(dir, screens + "-" + top().getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
