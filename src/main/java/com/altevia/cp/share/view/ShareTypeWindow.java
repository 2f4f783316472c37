/*
 * A dialog pinned to the bottom of the window, holding one row of equal-width buttons, one per
 * ShareType, each with its label below its icon. A tap calls the listener with this window, the
 * shared ShareAction and that button's ShareType, then dismisses the dialog.
 */
package com.altevia.cp.share.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * A bottom sheet with one button per way to share; a tap hands the way to the listener.
 */
public class ShareTypeWindow extends Dialog {

    public interface onShareTypeListener {
        void onTypeClick(ShareTypeWindow shareTypeWindow, ShareAction action, ShareType content);
    }

    /**
     * Describes one choice: the label and icon appear on the button, while title, content and
     * media go to the listener. Media may be null, and the listener decides what that means.
     */
    public static class ShareType {
        public final String label;
        public final String title;
        public final int iconRes;
        public final String content;
        public final SHARE_MEDIA media;

        public ShareType(String label, String title, int iconRes, String content, SHARE_MEDIA media) {
            this.label = label;
            this.title = title;
            this.iconRes = iconRes;
            this.content = content;
            this.media = media;
        }
    }

    public ShareTypeWindow(Activity activity, final ShareAction action, final onShareTypeListener listener,
                           List<ShareType> shareTypes) {
        super(activity);
        LinearLayout row = new LinearLayout(activity);
        for (final ShareType type : shareTypes) {
            TextView button = new TextView(activity);
            button.setText(type.label);
            button.setGravity(Gravity.CENTER);
            button.setCompoundDrawablesWithIntrinsicBounds(0, type.iconRes, 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it can still use this window, for
                    // example its context.
                    listener.onTypeClick(ShareTypeWindow.this, action, type);
                    dismiss();
                }
            });
            // Zero width with weight 1 splits the row evenly, so with five types each button gets
            // a fifth of the width.
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(row);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
