/*
 * Covers the KaKa loan apply flow through liveness detection, and the handwritten signature
 * screen. applyWith builds the apply page, confirms its dialog and runs the started
 * SampleLivenessActivity with a caller-supplied step. It then hands that screen's result back
 * through receiveResult, so the page decides what to send. The liveness tests set realNameAuth in
 * the store first, then check the toast and faceAuth. The signature test sets the recognised text
 * through the handwriting.text system property, which is cleared after every test.
 */
package com.altevia.cp.main.credit.loan.kk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.altevia.cp.R;
import com.altevia.handwrite.view.HandWritenView;
import com.altevia.liveness.SampleLivenessActivity;
import com.altevia.utils.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/**
 * Native graphics mode gives bitmaps real pixels, which the saved picture's colour check reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KaKaApplyTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Clears the property so that a later test in the same JVM does not inherit a leftover value.
     */
    @After
    public void noHandwriting() {
        System.clearProperty("handwriting.text");
    }

    /**
     * Same lookup as in the loan tests: the first user's live credit object in the store.
     */
    private JsonObject credit() {
        return stub.server.store().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("credit");
    }

    /** Taps apply, confirms the liveness dialog and returns the liveness screen's result to the page. */
    private Activity applyWith(Consumer<SampleLivenessActivity> check) throws Exception {
        // The check runs after the liveness screen is set up and before its posted work is run.
        Activity page = Robolectric.buildActivity(KaKaLoanApplyActivty.class).setup().get();
        page.findViewById(R.id.btn_apply).performClick();
        // Idles so that the confirm dialog posted by the click is shown before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_sure).performClick();
        assertFalse(confirm.isShowing());
        // The confirm starts liveness for a result. Its intent both builds the liveness screen and
        // routes the result back.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        SampleLivenessActivity liveness = Robolectric.buildActivity(SampleLivenessActivity.class, started.intent).setup().get();
        check.accept(liveness);
        // Advances looper time by 600 ms so that the liveness screen's posted work, including its
        // finish, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(liveness.isFinishing());
        // Delivers the liveness result code and data to the page, as happens on return from that
        // screen.
        shadowOf(page).receiveResult(started.intent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        return page;
    }

    @Test
    public void aPassedLivenessSendsTheFaceForComparison() throws Exception {
        StubServerRule.logIn("13800000001");
        credit().addProperty("realNameAuth", "2");
        applyWith(liveness -> { });
        // The comparison reply arrives asynchronously; on success the toast shows and the store
        // records faceAuth as 2.
        StubServerRule.idleUntil(() -> "人脸比对通过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", credit().get("faceAuth").getAsString());
    }

    @Test
    public void aFailedLivenessShowsItsMessageAndSendsNothing() throws Exception {
        StubServerRule.logIn("13800000001");
        credit().addProperty("realNameAuth", "2");
        // onLivenessFail(0, null) drives the failure path: the page shows the failure toast and
        // sends no comparison, so faceAuth stays absent.
        applyWith(liveness -> liveness.onLivenessFail(0, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("活体检测失败", ShadowToast.getTextOfLatestToast());
        assertNull(credit().get("faceAuth"));
    }

    /**
     * Draws one stroke. It goes down at (10,10), makes five moves of 8 right and 6 down each,
     * ending at (50,40) when i is 5, then goes up there. It then waits 1300 ms of wall time and
     * idles the main looper so that work posted meanwhile is handled.
     */
    private static void write(HandWritenView pad) throws InterruptedException {
        long time = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++)
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 10 + 8 * i, 10 + 6 * i, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 50, 40, 0));
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writingThePromptedNameSavesAWhitePicture() throws Exception {
        // The prompt carries the name given as KEY_SIGNNAME, while the property sets a different
        // written character, so the first stroke gets the sign_wrong toast.
        System.setProperty("handwriting.text", "李");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKSignatureActivity.class).putExtra(KKSignatureActivity.KEY_SIGNNAME, "张");
        KKSignatureActivity screen = Robolectric.buildActivity(KKSignatureActivity.class, intent).setup().get();
        HandWritenView pad = screen.findViewById(R.id.handWrittenView);
        SurfaceView surface = pad.findViewById(R.id.surface);
        // The fake surface holder reports no surface by itself, so each callback registered on it
        // is told of one before drawing starts.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(surface.getHolder());
        write(pad);
        assertEquals(screen.getString(R.string.sign_wrong), ShadowToast.getTextOfLatestToast());
        // Once the written text matches the prompt, the next stroke enables the save button.
        System.setProperty("handwriting.text", "张");
        write(pad);
        assertTrue(screen.findViewById(R.id.btn_save).isEnabled());
        screen.findViewById(R.id.btn_save).performClick();
        // Gives save 1000 ms of looper time to write the picture and finish with RESULT_OK and the
        // file path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        File saved = new File(shadowOf(screen).getResultIntent().getStringExtra(KKSignatureActivity.KEY_SIGN_PATH));
        BufferedImage picture = ImageIO.read(saved);
        // The bottom-right pixel must be opaque white, far from the stroke, which stays within
        // (10,10) to (50,40).
        assertEquals(0xFFFFFFFF, picture.getRGB(picture.getWidth() - 1, picture.getHeight() - 1));
    }
}
