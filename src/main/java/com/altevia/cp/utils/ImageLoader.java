package com.altevia.cp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from a URL into an image view.
 */
public class ImageLoader {
    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }
}
