/*
 * Holds one bills-list row with no cached child views; getItemView hands out the row view, which
 * the adapter searches by id on each bind.
 */
package com.altevia.cp.main.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of the bills list.
 */
public class BillAllHelper extends RecyclerView.ViewHolder {
    public BillAllHelper(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }
}
