package com.altevia.liveness;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.oliveapp.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the liveness SDK's detection screen (a camera device, not rebuilt): it initialises
 * at once, and a started check passes with the one frame there is, a blank picture, as JPEG.
 */
public class LivenessDetectionMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitializeSucc();
    }

    public void onInitializeSucc() {
    }

    public void onInitializeFail(Throwable throwable) {
    }

    public void startVerification() {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, frame);
        onLivenessSuccess(new LivenessDetectionFrames(frame.toByteArray(), frame.toByteArray()));
    }

    public void onLivenessSuccess(LivenessDetectionFrames frames) {
    }

    public void onLivenessFail(int type, LivenessDetectionFrames frames) {
    }
}
