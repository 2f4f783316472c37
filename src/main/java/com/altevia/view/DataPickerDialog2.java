/*
 * Wraps an AlertDialog whose view holds a zero-height divider above a NumberPicker. The setters
 * change the picker or the builder and return this for chaining, and show builds and displays the
 * dialog. On OK the listener gets the same picker and its selected value twice, filling both pairs
 * of its two-column signature; cancel does nothing.
 */
package com.altevia.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.view.View;

import com.lany.picker.numberpicker.NumberPicker;

/**
 * Picks one of a list of values; the chosen index goes to the listener with the picker, which
 * carries the tag given with setTag.
 */
public class DataPickerDialog2 {
    /**
     * Builder changes, such as setTitle, reach only dialogs shown after them.
     */
    private final AlertDialog.Builder builder;
    private final NumberPicker picker;
    private final View divider;
    private final OnDataSetListener listener;

    public interface OnDataSetListener {
        void onDataSet(NumberPicker view, int position1, NumberPicker view2, int position2);
    }

    public DataPickerDialog2(Context context, OnDataSetListener listener) {
        this.listener = listener;
        picker = new NumberPicker(context);
        // Keeps focus out of the picker's text field, so values are scrolled, not typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        divider = new View(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Zero height hides the divider until setSelectionDividerHeight gives it one.
        content.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        content.addView(picker);
        builder = new AlertDialog.Builder(context).setView(content).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both positions are the one selected value, which with setDisplayedValues
                        // is the index into that array.
                        DataPickerDialog2.this.listener.onDataSet(picker, picker.getValue(), picker, picker.getValue());
                    }
                });
    }

    /** The line under the title. */
    public DataPickerDialog2 setSelectionDivider(Drawable drawable) {
        divider.setBackground(drawable);
        return this;
    }

    public DataPickerDialog2 setSelectionDividerHeight(int height) {
        // Changes the params in place, so call it before show for the height to apply on the first
        // layout.
        divider.getLayoutParams().height = height;
        return this;
    }

    public DataPickerDialog2 setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public DataPickerDialog2 setDisplayedValues(Object[] values) {
        // Labels come from String.valueOf, so a null entry reads "null".
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++)
            labels[i] = String.valueOf(values[i]);
        // The old labels are cleared before the range changes, so the range never meets a labels
        // array of another length.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty array would set the maximum to -1, below the minimum of 0, so values must not
        // be empty.
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        return this;
    }

    /** Selects the value at this index. */
    public DataPickerDialog2 upData(int index) {
        // Call after setDisplayedValues; the index is a value within that range.
        picker.setValue(index);
        return this;
    }

    public DataPickerDialog2 setTag(Object tag) {
        // The tag rides on the picker the listener receives, so one listener can tell dialogs
        // apart.
        picker.setTag(tag);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
