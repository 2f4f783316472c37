/*
 * Wraps an AlertDialog whose only content is a ListView; title and adapter go straight to the
 * dialog and list, so they can be set before or after show, and the 关闭 button only dismisses.
 */
package com.altevia.cp.main.bill;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.altevia.base.ViewHolderAdapter;

/**
 * A pop-up list under a title, for the bills tab's header totals.
 */
public class BillPopWindow {
    private final AlertDialog dialog;
    private final ListView list;

    public BillPopWindow(Activity activity) {
        list = new ListView(activity);
        dialog = new AlertDialog.Builder(activity).setView(list).setPositiveButton("关闭", null).create();
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setAdapter(ViewHolderAdapter adapter) {
        list.setAdapter(adapter);
    }

    public void show() {
        dialog.show();
    }
}
