/*
 * A labelled one-line input built on AbsView from layout_short_input_view. initView reads the
 * title and hint from the ShortInputView attributes. Callers read the entry with getText and watch
 * it with addTextChangedListener.
 */
package com.altevia.cp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altevia.cp.R;

/**
 * A labelled one-line input with a divider under it.
 */
public class ShortInputView extends AbsView {
    private EditText input;
    private View divider;

    public ShortInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_short_input_view;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        input = (EditText) findViewById(R.id.et_short_input);
        divider = findViewById(R.id.view_short_divider);
        // A missing attribute gives null, which leaves that title or hint empty.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ShortInputView);
        ((TextView) findViewById(R.id.tv_short_title)).setText(types.getString(R.styleable.ShortInputView_inputTitle));
        input.setHint(types.getString(R.styleable.ShortInputView_inputHint));
        types.recycle();
    }

    /**
     * The text is trimmed, so an entry of only spaces reads as the empty string.
     */
    public String getText() {
        return input.getText().toString().trim();
    }

    /**
     * Watchers see the raw, untrimmed text, unlike getText.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    /**
     * GONE hides the divider and frees its space.
     */
    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }
}
