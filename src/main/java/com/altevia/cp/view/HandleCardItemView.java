/*
 * A TextView that is centred and shows, above its text, the drawable named by the itemIcon
 * attribute in the layout XML.
 */
package com.altevia.cp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.altevia.cp.R;

/**
 * A card category tile: its icon above its name.
 */
public class HandleCardItemView extends TextView {
    public HandleCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.HandleCardItemView);
        // Resource id 0 means no drawable, so a tile without itemIcon shows only its text.
        setCompoundDrawablesWithIntrinsicBounds(0, types.getResourceId(R.styleable.HandleCardItemView_itemIcon, 0), 0, 0);
        types.recycle();
    }
}
