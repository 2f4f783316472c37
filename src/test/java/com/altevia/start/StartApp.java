package com.altevia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.altevia.utils.StubServerRule;

/**
 * The README's start: the host's part only. Starts the backend stand-in, launches the manifest's
 * launcher activity, starts each activity and service the app asks for, hands results back, and
 * writes the screen shown last to target/screen.png and its visible texts to target/screen.txt.
 * Run with -Dtest=StartApp;
 * -Dactions="tap id; type id text; choose text; draw id; wait seconds; back" (view id names, ';' between actions) does
 * what a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();

    @Test
    public void start() throws Exception {
        // A bind creates the app's own service and hands on its binder, as Android does.
        System.setProperty("robolectric.bindRealServices", "true");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        stack.add(Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        settle();
        for (String action : System.getProperty("actions", "").split(";")) {
            String[] words = action.trim().split(" ", 3);
            Activity top = top();
            if (words[0].equals("back"))
                top.onBackPressed();
            else if (words[0].equals("tap"))
                tap(find(top, words[1]));
            else if (words[0].equals("type"))
                field(find(top, words[1])).setText(words[2]);
            else if (words[0].equals("choose"))
                choose(top, action.trim().substring(7));
            else if (words[0].equals("draw"))
                draw(find(top, words[1]));
            else if (words[0].equals("wait"))
                pass(Long.parseLong(words[1]) * 1000);
            settle();
        }
        Activity shown = top();
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png");
             PrintWriter texts = new PrintWriter("target/screen.txt", "UTF-8")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            texts.println(shown.getClass().getName());
            for (View window : windows(shown))
                writeTexts(window, texts);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The windows shown: the activity's, then its shown dialogs over it. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing())
                windows.add(dialog.getWindow().getDecorView());
        return windows;
    }

    /**
     * The shown view with this id name (android:name for the platform's, as a dialog's buttons)
     * whose id is the last one found: the top window's, and the last where pages of a pager repeat ids.
     */
    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        for (View window : windows(activity))
            collect(window, id, found);
        if (found.isEmpty())
            throw new IllegalArgumentException("no shown view " + idName + " on " + activity.getClass().getName());
        return found.get(found.size() - 1);
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown())
            return;
        if (view.getId() == id)
            found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), id, found);
    }

    /** A finger's tap: a disabled view ignores it. */
    private static void tap(View view) {
        if (view.isEnabled())
            view.performClick();
    }

    /** The text field typed into: the view itself, or the first one in it (a labelled input row). */
    private static TextView field(View view) {
        if (view instanceof TextView)
            return (TextView) view;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            TextView found = child instanceof ViewGroup ? field(child) : child instanceof EditText ? (EditText) child : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Picks the item with this text in the top shown list (a dialog's choices), else taps the first
     * shown text that reads so where a finger would: on the row or button that holds it.
     */
    private static void choose(Activity activity, String text) {
        List<View> lists = new ArrayList<>();
        for (View window : windows(activity))
            lists(window, lists, null);
        ListView list = lists.isEmpty() ? null : (ListView) lists.get(lists.size() - 1);
        for (int i = 0; list != null && i < list.getCount(); i++)
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                return;
            }
        List<View> texts = new ArrayList<>();
        for (View window : windows(activity))
            lists(window, texts, text);
        View view = texts.get(0);
        while (!view.isClickable())
            view = (View) view.getParent();
        tap(view);
    }

    /** The shown lists, or with a text the shown texts that read so. */
    private static void lists(View view, List<View> found, String text) {
        if (view.isShown() && (text == null ? view instanceof ListView
                : view instanceof TextView && text.equals(((TextView) view).getText().toString())))
            found.add(view);
        else if (view.isShown() && view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                lists(((ViewGroup) view).getChildAt(i), found, text);
    }

    /**
     * A finger's stroke across the view, as the host hands it on: the surfaces in it are created
     * first (the host does so when a surface view shows), then down, moves and up; then the pause
     * a handwriting pad waits for passes.
     */
    private void draw(View view) throws InterruptedException {
        createSurfaces(view);
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 4f, y = view.getHeight() / 2f, step = view.getWidth() / 20f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, MotionEvent.ACTION_MOVE, x + step * i, y + (i % 2 == 0 ? step : -step), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x + step * 10, y, 0));
        pass(1300);
    }

    /** Lets this long pass on the wall clock and on the looper's. */
    private static void pass(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 10)
            tick();
    }

    /**
     * Runs what is due on the main looper, then lets 10 ms pass on both clocks: an animation that
     * posts itself again goes on at the next tick, as frame by frame on a device.
     */
    private static void tick() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int task = 0; task < 100 && !looper.isIdle(); task++)
            looper.runOneTask();
        Thread.sleep(10);
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
    }

    private final Set<SurfaceView> surfaces = new HashSet<>();

    private void createSurfaces(View view) {
        if (view instanceof SurfaceView && surfaces.add((SurfaceView) view))
            for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(((SurfaceView) view).getHolder());
                callback.surfaceChanged(((SurfaceView) view).getHolder(), PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                createSurfaces(((ViewGroup) view).getChildAt(i));
    }

    /** For a second: runs the main looper, starts what the app asks for and hands results back. */
    private void settle() throws Exception {
        for (int i = 0; i < 100; i++) {
            tick();
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                stack.get(stack.size() - 1).pause().stop();
                ActivityController<? extends Activity> started = Robolectric.buildActivity(
                        Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class),
                        next.intent).setup();
                requestCodes.put(started.get(), next.requestCode);
                if (next.requestCode >= 0)
                    shadowOf(started.get()).setCallingActivity(top().getComponentName());
                stack.add(started);
            }
            for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
                startService(service);
            while (stack.size() > 1 && top().isFinishing()) {
                Activity done = stack.remove(stack.size() - 1).get();
                ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
                if (requestCodes.get(done) >= 0)
                    shadowOf(under.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                            shadowOf(done).getResultIntent());
                under.restart().resume();
            }
            for (int j = stack.size() - 2; j >= 0; j--)
                if (stack.get(j).get().isFinishing())
                    stack.remove(j);
        }
    }

    /** Creates a service the app starts, once, and hands it each start, as Android does. */
    private void startService(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        if (!services.containsKey(name))
            services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
        services.get(name).withIntent(intent).startCommand(0, ++startId);
    }

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    private static void writeTexts(View view, PrintWriter out) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                writeTexts(((ViewGroup) view).getChildAt(i), out);
    }
}
