package com.altevia.cp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A select row whose result starts empty until something is picked.
 */
public class NoneSelectView extends SelectView {
    public NoneSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
