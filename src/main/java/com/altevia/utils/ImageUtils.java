/*
 * Converts between pictures and Base64 text, and turns a picked image's Uri into a file path,
 * asking the media store for any Uri that is not a file Uri.
 */
package com.altevia.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Pictures to and from Base64, and the file behind a picked picture.
 */
public class ImageUtils {
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image it can decode.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The file's bytes as Base64, or null when it can't be read. */
    public static String toBase64(String path) {
        try {
            // NO_WRAP gives one line with no line breaks.
            return Base64.encodeToString(Files.readAllBytes(Paths.get(path)), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            // A null or invalid path throws a runtime exception, so it also ends here with null.
            return null;
        }
    }

    public static String getImagePath(Context context, Uri uri) {
        // A file Uri holds the path itself.
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // Null when the provider gives no cursor or no rows; try-with-resources closes the
            // cursor either way.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
