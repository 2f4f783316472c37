package com.altevia.cp.share;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.altevia.global.App;

import java.io.File;

/**
 * Sharing of files.
 */
public class ShareUtils {
    /** The part of a path or URL after its last '/'. */
    public static String getFileName(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Hands a downloaded file to WeChat's share screen. */
    public static void shareFileToWeChat(String path, String filename) {
        Uri uri = FileProvider.getUriForFile(App.getInstance(), App.getInstance().getPackageName() + ".fileprovider",
                new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.tencent.mm");
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TITLE, filename);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        App.getInstance().startActivity(intent);
    }
}
