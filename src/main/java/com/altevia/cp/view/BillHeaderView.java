/*
 * A vertical, centred, clickable stack of two text views built in code: an 18 sp count on top and
 * a title read from the layout attributes below it.
 */
package com.altevia.cp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altevia.cp.R;

/**
 * A total of the bills tab's header: the amount above its title, grey while it is zero.
 */
public class BillHeaderView extends LinearLayout {
    private final TextView count;

    public BillHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        count = new TextView(context);
        count.setTextSize(18);
        count.setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // Reuses the ValueTitleView styleable, so the layout XML sets this title with the same
        // valueTitle attribute. The array is recycled once it has been read.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ValueTitleView);
        title.setText(types.getString(R.styleable.ValueTitleView_valueTitle));
        types.recycle();
        addView(count);
        addView(title);
    }

    /**
     * Sets the text only; the colour changes only when setTextColor is called.
     */
    public void setBillAllCoun(String text) {
        count.setText(text);
    }

    /**
     * The caller decides what counts as zero. True gives light grey #BBBBBB and false gives dark
     * grey #333333. Until this is first called, the default text colour stays.
     */
    public void setTextColor(boolean isZero) {
        count.setTextColor(isZero ? Color.parseColor("#BBBBBB") : Color.parseColor("#333333"));
    }
}
