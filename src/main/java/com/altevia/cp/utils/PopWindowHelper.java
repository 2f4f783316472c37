/*
 * Builds a pop-up menu that drops down under an anchor view. showPopMenu turns each MenuItem into
 * a padded text row in a white vertical list, puts the rows in a PopupWindow and shows it at once.
 * A tap on a row first dismisses the window, then calls that item's listener, if one was set, with
 * the tapped row as its view. An empty list shows an empty white window.
 */
package com.altevia.cp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altevia.cp.R;

import java.util.List;

/**
 * A pop-up menu under a view: one row per item; a row carries its item under cb_item_tag and a tap
 * closes the menu and goes to the item's listener.
 */
public class PopWindowHelper {

    /**
     * One menu entry built with chained setters. textRes is a string resource id. An entry without
     * a listener only closes the menu when tapped.
     */
    public static class MenuItem {
        private int textRes;
        private View.OnClickListener clickListener;

        public MenuItem setTextRes(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public MenuItem setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public int getTextRes() {
            return textRes;
        }
    }

    public static PopupWindow showPopMenu(Activity activity, View anchor, List<MenuItem> items) {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        // Passing true makes the window focusable, so it takes key and touch input while shown.
        final PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Converts 12 dp to pixels. At density 2.0 the padding is 24 px; rows get 24 px above and
        // below and 48 px on each side.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (final MenuItem item : items) {
            TextView row = new TextView(activity);
            row.setText(item.getTextRes());
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setTag(R.id.cb_item_tag, item);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the listener runs means a listener that opens another
                    // screen or menu does so with this one already closed.
                    window.dismiss();
                    if (item.clickListener != null)
                        item.clickListener.onClick(v);
                }
            });
            menu.addView(row);
        }
        // A background drawable must be set before showing for touches outside the window to close
        // it.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.showAsDropDown(anchor);
        return window;
    }
}
