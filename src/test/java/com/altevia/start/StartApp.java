package com.altevia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.altevia.utils.StubServerRule;

/**
 * The README's start: the host's part only. Starts the backend stand-in, launches the manifest's
 * launcher activity, starts each activity the app asks for, hands results back, and writes the screen
 * shown last to target/screen.png and its visible texts to target/screen.txt. Run with -Dtest=StartApp;
 * -Dactions="tap id; type id text; back" (view id names, ';' between actions) does what a user would.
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
                find(top, words[1]).performClick();
            else if (words[0].equals("type"))
                ((TextView) find(top, words[1])).setText(words[2]);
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
            writeTexts(root, texts);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The shown view with this id name whose id is the last one found (pages of a pager repeat ids). */
    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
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

    /** For a second: runs the main looper, starts what the app asks for and hands results back. */
    private void settle() throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                stack.get(stack.size() - 1).pause().stop();
                ActivityController<? extends Activity> started = Robolectric.buildActivity(
                        Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class),
                        next.intent).setup();
                requestCodes.put(started.get(), next.requestCode);
                stack.add(started);
            }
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
