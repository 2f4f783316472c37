/*
 * Decodes an image file at full size and turns a failed decode into an IOException that names the
 * path.
 */
package com.altevia.handwrite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * Loads a saved stroke picture.
 */
public class BitmapLoader {
    public static Bitmap load(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null instead of throwing when the file is missing or cannot be
        // decoded.
        if (bitmap == null)
            throw new IOException("can't read " + path);
        return bitmap;
    }
}
