package com.kevin.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the cropper's screen (see UCrop): crops the middle of the image to the aspect
 * ratio asked for, scales it down to the maximum size, writes it as JPEG to the output Uri and
 * finishes with RESULT_OK, or with RESULT_ERROR and the error.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try (InputStream source = getContentResolver().openInputStream((Uri) in.getParcelableExtra(UCrop.EXTRA_INPUT))) {
            Bitmap image = BitmapFactory.decodeStream(source);
            if (image == null)
                throw new IOException("not an image");
            float aspect = in.getFloatExtra(UCrop.EXTRA_ASPECT_X, image.getWidth())
                    / in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, image.getHeight());
            int width = Math.min(image.getWidth(), Math.round(image.getHeight() * aspect));
            int height = Math.round(width / aspect);
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2,
                    width, height);
            float scale = Math.min(1f, Math.min((float) in.getIntExtra(UCrop.EXTRA_MAX_X, width) / width,
                    (float) in.getIntExtra(UCrop.EXTRA_MAX_Y, height) / height));
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
