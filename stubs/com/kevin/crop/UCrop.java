package com.kevin.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the image cropper, which no registry serves: builds the crop request for the crop
 * activity (see UCropActivity) and reads its result.
 */
public class UCrop {
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT = "com.kevin.crop.InputUri";
    static final String EXTRA_OUTPUT = "com.kevin.crop.OutputUri";
    static final String EXTRA_ERROR = "com.kevin.crop.Error";
    static final String EXTRA_ASPECT_X = "com.kevin.crop.AspectRatioX";
    static final String EXTRA_ASPECT_Y = "com.kevin.crop.AspectRatioY";
    static final String EXTRA_MAX_X = "com.kevin.crop.MaxSizeX";
    static final String EXTRA_MAX_Y = "com.kevin.crop.MaxSizeY";

    private final Intent intent = new Intent();
    /**
     * By default start opens this package's UCropActivity, which crops the centre at once and
     * shows no screen, unlike the library's, where the user picks the area.
     */
    private Class<?> target = UCropActivity.class;

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT, source).putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_X, x).putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_X, width).putExtra(EXTRA_MAX_Y, height);
        return this;
    }

    public UCrop withTargetActivity(Class<?> activity) {
        target = activity;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent.setClass(activity, target), requestCode);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
