/*
 * Keeps at most one ProgressDialog in a static field; show replaces any current one, and dismiss
 * closes it and clears the field.
 */
package com.altevia.view;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading spinner of the app.
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Activity activity) {
        // Closes the previous dialog first, so two never stack.
        dismiss();
        // A finishing activity gets no dialog, and the field stays null.
        if (activity.isFinishing())
            return;
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中…");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // Cleared even when not showing, so no finished activity is held.
        dialog = null;
    }
}
