/*
 * Shows short toasts, including the message of a server reply, and builds AlertDialogs with an
 * optional title and optional buttons. Every showDialog overload ends in the one that takes a
 * title; the cancelable overload changes the dialog after it is already on screen. It also holds
 * two helpers that touch neither toasts nor dialogs: a media-scan broadcast for a file path and a
 * margin setter for a view.
 */
package com.altevia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.altevia.cp.entities.ResultInfo;

import java.io.File;

/**
 * Messages (toasts, so an application context will do) and confirm dialogs.
 */
public class DialogUtils {

    public static void showMessage(Context context, String message) {
        showMessage(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String message, int duration) {
        // A null or empty message shows nothing, so callers may pass a reply's text without
        // checking it first.
        if (!TextUtils.isEmpty(message))
            Toast.makeText(context, message, duration).show();
    }

    /** The server's message of a reply. */
    public static void showResult(Context context, ResultInfo result) {
        // A null result is ignored; otherwise its display text goes through the same empty check.
        if (result != null)
            showMessage(context, result.getDisplayInfo());
    }

    /** A dialog without a title; a null button text leaves that button out. */
    public static AlertDialog showDialog(Context context, String message,
                                         DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener,
                                         String okText, String cancelText) {
        return showDialog(context, null, message, okListener, cancelListener, okText, cancelText);
    }

    public static AlertDialog showDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener,
                                         String okText, String cancelText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        // An empty title is treated like null, so the dialog gets no title.
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        // A button is added only when its text is non-null; an empty string still adds a button,
        // with no label.
        if (okText != null)
            builder.setPositiveButton(okText, okListener);
        if (cancelText != null)
            builder.setNegativeButton(cancelText, cancelListener);
        // show() both creates and displays the dialog, so the returned dialog is already on
        // screen.
        return builder.show();
    }

    /** Tells the gallery about a new picture file. */
    public static void refreshGallery(Context context, String path) {
        // The file URI is built from the path without checking that the file exists.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /** A dialog without a title that the back key may close (cancelable) or not. */
    public static AlertDialog showDialog(Context context, String message,
                                         DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener,
                                         String okText, String cancelText, boolean cancelable) {
        // Unlike the other overloads, an empty cancel text here drops the cancel button too,
        // because it is turned into null before the check.
        AlertDialog dialog = showDialog(context, message, okListener, cancelListener, okText,
                TextUtils.isEmpty(cancelText) ? null : cancelText);
        // Applied to the dialog after it is shown; false stops the back key and outside taps from
        // closing it.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The view must already have margin layout params; the cast fails for any other kind.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        // Setting the params again requests a new layout; changing them in place alone would not.
        view.setLayoutParams(params);
    }
}
