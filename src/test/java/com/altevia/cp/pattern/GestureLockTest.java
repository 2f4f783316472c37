/*
 * Tests the gesture lock: creating a pattern, unlocking with it after the app locks, and logging
 * out after five wrong patterns. draw turns row and column pairs into touch events on a 300 by 300
 * lock view. GesturePasswordStore is read back to check the saved pattern and the failure count
 * for each number. lockApp sets BaseActivity's static locked flag directly, and a new main screen
 * then sends the user to the unlock screen.
 */
package com.altevia.cp.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.global.App;
import com.altevia.utils.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** Drags across these dots (row, column pairs) of a 300 x 300 pattern view. */
    static void draw(View lock, int... cells) {
        // A fixed 300 by 300 layout makes each of the nine dots a 100-pixel cell. A dot's centre
        // is therefore 100 times its column or row plus 50, so row 1, column 2 lies at x 250, y
        // 150.
        lock.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        lock.layout(0, 0, 300, 300);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i += 2) {
            float x = cells[i + 1] * 100 + 50;
            float y = cells[i] * 100 + 50;
            // The first point presses down and the rest are moves, so one stroke joins every given
            // dot. The up event afterwards ends the stroke.
            lock.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        lock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * These are dots (0,0), (0,1), (0,2) and (1,2). Numbered as row times 3 plus column, they are
     * 0, 1, 2 and 5, which is the 0125 the store is expected to keep.
     */
    private static final int[] PATTERN = {0, 0, 0, 1, 0, 2, 1, 2};

    /** As when the app comes back from the background. */
    private static void lockApp() throws Exception {
        // The field is private and static, so reflection sets it with no instance.
        Field locked = BaseActivity.class.getDeclaredField("locked");
        locked.setAccessible(true);
        locked.set(null, true);
    }

    @Test
    public void aCreatedPatternUnlocksTheAppOnReturn() throws Exception {
        StubServerRule.logIn("13800000001");
        CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
        draw(create.findViewById(R.id.gesturepwd_create_lockview), PATTERN);
        // A confirming drawing follows the first one. Idling here lets the first drawing's
        // follow-up work run before the second drawing.
        StubServerRule.idleUntil(() -> false);
        draw(create.findViewById(R.id.gesturepwd_create_lockview), PATTERN);
        StubServerRule.idleUntil(create::isFinishing);
        assertEquals("0125", GesturePasswordStore.getInstance(RuntimeEnvironment.getApplication()).getPattern("13800000001"));

        lockApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(CheckGesturePasswordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        CheckGesturePasswordActivity check = Robolectric.buildActivity(CheckGesturePasswordActivity.class).setup().get();
        // Dots 6, 7, 8 and 4 do not match the saved pattern, so the failure count goes to 1.
        draw(check.findViewById(R.id.gesturepwd_unlock_lockview), 2, 0, 2, 1, 2, 2, 1, 1);
        assertEquals(1, GesturePasswordStore.getInstance(RuntimeEnvironment.getApplication()).getFailCount("13800000001"));
        // Advancing the looper one second lets delayed work from the failed try run before the
        // next drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        draw(check.findViewById(R.id.gesturepwd_unlock_lockview), PATTERN);
        assertTrue(check.isFinishing());
        // An unlock starts the count of failures again.
        assertEquals(0, GesturePasswordStore.getInstance(RuntimeEnvironment.getApplication()).getFailCount("13800000001"));
    }

    @Test
    public void fiveWrongPatternsLogOut() throws Exception {
        StubServerRule.logIn("13800000001");
        // The pattern is saved straight to the store, without going through the create screen.
        GesturePasswordStore.getInstance(RuntimeEnvironment.getApplication()).savePattern("13800000001", "0125");
        CheckGesturePasswordActivity check = Robolectric.buildActivity(CheckGesturePasswordActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            draw(check.findViewById(R.id.gesturepwd_unlock_lockview), 2, 0, 2, 1, 2, 2, 1, 1);
            StubServerRule.idleUntil(() -> false);
        }
        assertEquals(5, GesturePasswordStore.getInstance(RuntimeEnvironment.getApplication()).getFailCount("13800000001"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.isLogined);
        assertEquals("", GesturePasswordStore.getInstance(RuntimeEnvironment.getApplication()).getPattern("13800000001"));
        assertEquals(LoginActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }
}
