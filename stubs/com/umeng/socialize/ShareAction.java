package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the share SDK (a sign-in/share service, not rebuilt): a share is kept in
 * {@link #SHARED} and reported to the listener as done.
 */
public class ShareAction {
    /** Every share made, in order. */
    public static final List<ShareAction> SHARED = new ArrayList<>();

    private final Activity activity;
    private UMShareListener listener;
    public SHARE_MEDIA platform;
    public String title;
    public String text;
    public String targetUrl;
    public UMImage media;
    public File file;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withFile(File file) {
        this.file = file;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        SHARED.add(this);
        // In this stub onResult comes at once on the calling thread, and onError or onCancel
        // never, unlike the SDK, which reports after the share app returns.
        if (listener != null)
            listener.onResult(platform);
    }
}
