package com.altevia.cp.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * Sharing of files.
 */
public class ShareUtils {
    /** The part of a path or URL after its last '/'. */
    public static String getFileName(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Shares a downloaded file to WeChat through the share SDK. */
    public static void shareFileToWeChat(Activity activity, String path, String filename) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withFile(new File(path)).withTitle(filename).share();
    }
}
