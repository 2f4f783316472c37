/*
 * Tests the code scanning screen. A camera frame holding a QR code ends the screen with the
 * decoded text, and a picked picture without a code shows a failure toast. qr draws a real QR
 * code, so the decoder has something to find.
 */
package com.altevia.cp.main.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.altevia.cp.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    /**
     * Encodes the text into a 200 by 200 matrix. It copies the matrix pixel by pixel into a bitmap
     * of the same size, black where a module is set and white elsewhere.
     */
    static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++)
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        return bitmap;
    }

    @Test
    public void aCameraFrameWithACodeIsReturned() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        CaptureFragment camera = (CaptureFragment) capture.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // A freshly created, all-transparent frame holds no code, so the screen must stay open.
        camera.onFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertFalse(capture.isFinishing());
        // A frame with a code finishes the screen with RESULT_OK and puts the decoded text under
        // result_string.
        camera.onFrame(qr("https://127.0.0.1/pay?id=42"));
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("https://127.0.0.1/pay?id=42", shadowOf(capture).getResultIntent().getStringExtra("result_string"));
    }

    @Test
    public void aPickedPictureWithoutACodeShowsTheFailure() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The title's right button asks for a picture through ACTION_GET_CONTENT. The test answers
        // with a blank 100 by 100 PNG as the picked file.
        capture.findViewById(R.id.title_right_textview).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File blank = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blank)) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blank)));
        // A picture with no code gives the failure toast, and the screen stays open for another
        // try.
        assertEquals("未识别到条码", ShadowToast.getTextOfLatestToast());
        assertFalse(capture.isFinishing());
    }
}
