package com.altevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The strip of the title bar above its title row; it takes the title bar's background.
 */
public class StatusBarLayout extends LinearLayout {

    public StatusBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
