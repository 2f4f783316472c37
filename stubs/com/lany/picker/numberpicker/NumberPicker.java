package com.lany.picker.numberpicker;

import android.content.Context;

/**
 * Stand-in for the number-picker library, which no registry serves: the platform NumberPicker
 * does the work.
 */
public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context) {
        super(context);
    }
}
