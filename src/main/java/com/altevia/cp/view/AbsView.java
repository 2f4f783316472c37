/*
 * Base for views built from a layout resource. Each constructor chains to the four-argument one,
 * which inflates getLayout() into this FrameLayout and then hands the same attributes to initView.
 */
package com.altevia.cp.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A view made of a layout: the subclass names the layout and sets up its views in initView.
 */
public abstract class AbsView extends FrameLayout {
    public AbsView(Context context) {
        this(context, null);
    }

    public AbsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Inflation comes before initView so that findViewById in the subclass finds the children.
     * Both run inside the superclass constructor, before any subclass field initializers, so
     * subclasses should assign their view fields in initView and not give them initial values.
     */
    public AbsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(getLayout(), this);
        initView(context, attrs);
    }

    @LayoutRes
    protected abstract int getLayout();

    protected abstract void initView(Context context, AttributeSet attrs);
}
