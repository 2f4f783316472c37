package com.altevia.cp.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.altevia.cp.main.common.BlueWithShareWebViewActivity;
import com.altevia.cp.main.common.ShowWithWebViewActivity;

/**
 * Opens the link of an advert, a banner or an offer in a web page that can be shared.
 */
public class Navigator {
    private static final Navigator INSTANCE = new Navigator();

    public static Navigator getInstance() {
        return INSTANCE;
    }

    /** A link without a URL opens nothing. */
    public void openUrl(Activity activity, String url, String title) {
        if (!TextUtils.isEmpty(url))
            ShowWithWebViewActivity.launch(activity, title, url, BlueWithShareWebViewActivity.class);
    }
}
