/*
 * A vertical, centred stack of two text views built in code: an 18 sp value on top, starting at
 * "0", and a title from the valueTitle attribute below it.
 */
package com.altevia.cp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altevia.cp.R;

/**
 * A value above its title, e.g. a count in the mine tab's header.
 */
public class ValueTitleView extends LinearLayout {
    private final TextView value;

    public ValueTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        value = new TextView(context);
        value.setTextSize(18);
        // Starts at "0" so a number shows before setValue is first called.
        value.setText("0");
        value.setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // A missing valueTitle attribute gives null, which leaves the title empty.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ValueTitleView);
        title.setText(types.getString(R.styleable.ValueTitleView_valueTitle));
        types.recycle();
        addView(value);
        addView(title);
    }

    /**
     * Shows the text exactly as given, with no formatting.
     */
    public void setValue(String text) {
        value.setText(text);
    }
}
