/*
 * Gives every RecyclerView item the same padding by insetting all four sides by one pixel amount.
 */
package com.altevia.cp.main.discover.discount;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Neighbours each add space, so with space 8, adjacent items sit 16 apart and the list
        // edges get 8.
        outRect.top = space;
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

    }
}
