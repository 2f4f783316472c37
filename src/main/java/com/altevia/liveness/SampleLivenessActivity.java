/*
 * Extends the liveness detection screen so that verification starts once initialization succeeds
 * and each outcome becomes an activity result. A failed initialization returns RESULT_CANCELED
 * with status false. A successful check returns RESULT_OK with status true and both verification
 * packages. A failed check returns RESULT_OK with status false after a delay. Every path ends in
 * handleLivenessFinish, which sets the result and closes the activity.
 */
package com.altevia.liveness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.oliveapp.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;

/**
 * 活体检测demo
 *
 */
public class SampleLivenessActivity extends LivenessDetectionMainActivity {
    public static final String TAG = SampleLivenessActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
    }

    @Override
    public void onInitializeSucc() {
        super.onInitializeSucc();
        // Verification starts here only after the parent reports a successful setup, so it never
        // runs after an initialization failure.
        super.startVerification();
    }

    @Override
    public void onInitializeFail(Throwable aThrowable) {
        super.onInitializeFail(aThrowable);

        Log.e(TAG, "无法初始化活体检测...", aThrowable);
        Toast.makeText(this, "无法初始化活体检测", Toast.LENGTH_LONG).show();

        Intent result = new Intent();
        result.putExtra(LivenessResultKeys.statusKey, false);
        result.putExtra(LivenessResultKeys.descKey, "无法初始化活体检测");

        handleLivenessFinish(Activity.RESULT_CANCELED, result);
    }

    @Override
    public void onLivenessSuccess(LivenessDetectionFrames aFrames) {
        super.onLivenessSuccess(aFrames);

        Intent result = new Intent();
        result.putExtra(LivenessResultKeys.statusKey, true);
        result.putExtra(LivenessResultKeys.descKey, "活体检测成功");
        // Only the success path puts the two packages from the frames into the extras.
        result.putExtra(LivenessResultKeys.verificationPackageKey, aFrames.verificationPackage);
        result.putExtra(LivenessResultKeys.verificationPackageFullKey, aFrames.verificationPackageFull);

        handleLivenessFinish(Activity.RESULT_OK, result);
    }

    @Override
    public void onLivenessFail(int type, LivenessDetectionFrames aFrames) {
        super.onLivenessFail(type, aFrames);
        // A Handler built with no argument posts to the calling thread's Looper, so the result is
        // set and the activity closed 500 ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent result = new Intent();
                result.putExtra(LivenessResultKeys.statusKey, false);
                result.putExtra(LivenessResultKeys.descKey, "活体检测失败");
                // This result code is the same as on the success path, so callers tell the two
                // outcomes apart by the boolean under statusKey.
                handleLivenessFinish(Activity.RESULT_OK, result);
            }
        }, 500L);
    }

    private void handleLivenessFinish(int aResultCode, Intent aData) {
        setResult(aResultCode, aData);
        finish();
    }
}
