/*
 * A row of dots for a paged RecyclerView. initIndicator builds one dot per page and highlights the
 * first. setRcv keeps the highlight in step with scrolling by dividing the first visible position
 * by perPage. initIndicator must run with the list's real columns and rows, or the page mapping is
 * off.
 */
package com.altevia.cp.view.page;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Dots for a horizontally paged list: one per page of columns x rows items, the current one full.
 */
public class PageIndicatorView extends LinearLayout {
    /**
     * The number of items per page. It starts at 1 so the scroll mapping works even before
     * initIndicator is called.
     */
    private int perPage = 1;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public PageIndicatorView initIndicator(int count, int columns, int rows) {
        // Kept at least 1 so the divisions below never divide by zero, for example when columns or
        // rows is 0.
        perPage = Math.max(1, columns * rows);
        removeAllViews();
        // Ceiling division. With 10 items at 4 columns by 2 rows, (10 + 7) / 8 = 2 pages. With 0
        // items there are 0 dots.
        int pages = (count + perPage - 1) / perPage;
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages; i++) {
            View dot = new View(getContext());
            dot.setBackgroundColor(Color.parseColor("#2F7BEF"));
            LayoutParams params = new LayoutParams(size, size);
            // Each dot gets half its width as a margin on each side and its full size above and
            // below. At density 2 a dot is 12 px with 6 px side margins.
            params.setMargins(size / 2, size, size / 2, size);
            addView(dot, params);
        }
        select(0);
        return this;
    }

    public void setRcv(RecyclerView list) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Only a LinearLayoutManager, which GridLayoutManager extends, is read. Item 9
                // with 8 per page selects page 1. When nothing is visible the position is -1, and
                // -1 / 8 is 0 in Java.
                if (manager instanceof LinearLayoutManager)
                    select(((LinearLayoutManager) manager).findFirstVisibleItemPosition() / perPage);
            }
        });
    }

    /**
     * The selected dot is fully opaque and the others are at 30% alpha. A page number out of range
     * leaves every dot dimmed.
     */
    private void select(int page) {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setAlpha(i == page ? 1f : 0.3f);
    }
}
