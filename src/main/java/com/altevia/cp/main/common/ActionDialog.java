/*
 * Shows a two-button dialog through DialogUtils with the two labels passed last. The first click
 * handler calls the listener's onConfirm and the second calls onCancel.
 */
package com.altevia.cp.main.common;

import android.app.Activity;
import android.content.DialogInterface;

import com.altevia.utils.DialogUtils;

/**
 * Asks the user to confirm an action before it is sent.
 */
public class ActionDialog {
    private final Activity activity;
    private final ActionDialogListener listener;

    public interface ActionDialogListener {
        void onCancel();

        void onConfirm();
    }

    public ActionDialog(Activity activity, ActionDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The listener is called without a null check, so one must be given to the constructor before
     * showDialog runs.
     */
    public void showDialog() {
        DialogUtils.showDialog(activity, "确认继续该操作？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirm();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        }, "确定", "取消");
    }
}
