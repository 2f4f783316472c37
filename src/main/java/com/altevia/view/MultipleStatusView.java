/*
 * A FrameLayout that adds its own centred ProgressBar and switches it on and off; the content
 * stays in place under it.
 */
package com.altevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows its content, or a spinner over it while loading.
 */
public class MultipleStatusView extends FrameLayout {
    private final ProgressBar loading;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        // Added in the constructor, before children from the layout file are inflated, so it
        // starts below them.
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading() {
        // Moves the spinner to the last child, so it draws above the content.
        loading.bringToFront();
        loading.setVisibility(VISIBLE);
    }

    public void showContent() {
        loading.setVisibility(GONE);
    }
}
