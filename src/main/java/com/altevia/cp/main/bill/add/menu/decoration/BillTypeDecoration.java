/*
 * Draws a grey band with the index letter above each platform row that begins a new letter.
 * getItemOffsets reserves the space and onDraw paints it, and both ask startsGroup. startsGroup
 * compares a row's index tag with the tag of the row before it in billTypes, so that list must be
 * in the adapter's order. setBillTypes swaps the list when the data changes.
 */
package com.altevia.cp.main.bill.add.menu.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.altevia.cp.main.bill.add.menu.entities.BillTypeBean;

import java.util.List;

/**
 * A header with the index letter above the first platform of each letter.
 */
public class BillTypeDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<BillTypeBean> billTypes;

    public BillTypeDecoration(Context context, List<BillTypeBean> billTypes) {
        this.billTypes = billTypes;
        float density = context.getResources().getDisplayMetrics().density;
        // 28 dp in pixels: at density 3 this is 84 px. It is both the band's height and the space
        // left above a group's first row.
        height = (int) (28 * density);
        background.setColor(Color.parseColor("#F2F2F2"));
        text.setColor(Color.parseColor("#666666"));
        text.setTextSize(13 * density);
    }

    public void setBillTypes(List<BillTypeBean> billTypes) {
        this.billTypes = billTypes;
    }

    private boolean startsGroup(int position) {
        if (position < 0 || position >= billTypes.size())
            return false;
        String tag = billTypes.get(position).getBaseIndexTag();
        // A null tag never starts a group, and the first row starts one whenever its tag is set.
        // Tags A, A, B give headers at positions 0 and 2.
        return tag != null && (position == 0 || !tag.equals(billTypes.get(position - 1).getBaseIndexTag()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report -1 (NO_POSITION), and the range check in startsGroup
        // then returns false.
        if (startsGroup(parent.getChildAdapterPosition(view)))
            outRect.top = height;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                // The band fills the gap that getItemOffsets reserved, from height above the
                // child's top down to that top, within the parent's horizontal padding.
                canvas.drawRect(parent.getPaddingLeft(), child.getTop() - height, parent.getWidth() - parent.getPaddingRight(),
                        child.getTop(), background);
                // The text starts half a band in from the left padding, with its baseline a third
                // of a band above the child's top. At 84 px that is 42 px in and 28 px up.
                canvas.drawText(billTypes.get(position).getBaseIndexTag(), parent.getPaddingLeft() + height / 2f,
                        child.getTop() - height / 3f, text);
            }
        }
    }
}
