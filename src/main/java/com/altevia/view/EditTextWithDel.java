/*
 * An EditText that listens to its own text and shows a close icon as its right compound drawable
 * only while it holds text. A touch released over that icon clears the text, which hides the icon
 * again through the same listener.
 */
package com.altevia.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.altevia.cp.R;

/**
 * An edit text with a delete icon on its right while it holds text; a tap on the icon clears it.
 */
public class EditTextWithDel extends EditText implements TextWatcher {
    private final Drawable delete;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        delete = getResources().getDrawable(R.mipmap.close);
        // setCompoundDrawables draws nothing without bounds, so they are set once here.
        delete.setBounds(0, 0, delete.getIntrinsicWidth(), delete.getIntrinsicHeight());
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, null while the text is empty. The hit zone is everything
        // right of width minus right padding minus icon width: with width 600, padding 20 and icon
        // 48, any x above 532.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - delete.getIntrinsicWidth()) {
            setText("");
            // Consuming the event keeps the EditText from also handling this release.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including the setText("") above, so the icon follows whether text is
        // present.
        setCompoundDrawables(null, null, s.length() > 0 ? delete : null, null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
