package com.altevia.cp.main.common;

import android.view.View;

/**
 * A row's click listener that tells the list's listener which position was clicked.
 */
public class ItemClickDispatcher implements View.OnClickListener {
    private final int position;
    private final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public ItemClickDispatcher(int position, ItemClickListener listener) {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null)
            listener.onItemClick(view, position);
    }
}
