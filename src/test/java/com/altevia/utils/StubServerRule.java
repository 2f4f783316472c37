package com.altevia.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.altevia.cp.R;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.cp.syc.BillSycService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the backend stand-in on a free port for a test, with the app pointed at it.
 */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // The sync service lives as long as the process; a test starts without an earlier one's tasks.
        Field tasks = BillSycService.class.getDeclaredField("tasks"), polling = BillSycService.class.getDeclaredField("polling");
        tasks.setAccessible(true);
        polling.setAccessible(true);
        ((Map<?, ?>) tasks.get(BillSycService.getInstance())).clear();
        polling.setBoolean(BillSycService.getInstance(), false);
        server = new StubServer("stubs/server/data.json");
        server.start(0);
        System.setProperty("api.url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @Override
    protected void after() {
        // Runs what the test left queued, such as a click listener turning itself on again.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("api.url");
    }

    /** Logs in through the login screen; what it opens next is dropped. */
    public static void logIn(String mobileNo) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobileNo);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(login::isFinishing);
        while (shadowOf(login).getNextStartedActivityForResult() != null | shadowOf(login).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The stand-in's log lines printed while the action runs, e.g. the codes it sends. */
    public static String log(ThrowingRunnable action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return log.toString();
    }

    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    /**
     * Runs the main looper until done holds, for five seconds at most; its clock moves with the
     * real one, so delayed tasks (a poll every second) run too.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The shown dialog holding a view with this id, or null. */
    public static Dialog shownDialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        return null;
    }

    /** The first NumberPicker in this view, or null. */
    public static NumberPicker picker(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The shown dialog holding a NumberPicker, or null. */
    public static AlertDialog shownPicker() {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && picker(dialog.getWindow().getDecorView()) != null) return (AlertDialog) dialog;
        return null;
    }
}
