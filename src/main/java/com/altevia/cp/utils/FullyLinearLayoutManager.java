package com.altevia.cp.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list layout that lays out all rows, for a list inside a scrolling parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
