package com.altevia.cp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a list's items one after another, a few seconds each.
 */
public class MarqueeTextView extends TextView {
    private static final long SHOW_MS = 3000;
    private List<?> items;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (items != null && !items.isEmpty()) {
                index = (index + 1) % items.size();
                show();
                postDelayed(this, SHOW_MS);
            }
        }
    };

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these items; the list is kept, not copied. */
    public void setContentList(List<?> items) {
        this.items = items;
        index = 0;
        show();
        removeCallbacks(next);
        postDelayed(next, SHOW_MS);
    }

    public int getCurrnetIndex() {
        return index;
    }

    /** Removes the item shown from the list and shows the next one. */
    public void removeItem() {
        if (items == null || items.isEmpty())
            return;
        items.remove(index);
        if (index >= items.size())
            index = 0;
        show();
    }

    private void show() {
        setText(items == null || items.isEmpty() ? "" : String.valueOf(items.get(index)));
    }
}
