/*
 * Connects FilterDialog's annotated fields and handlers to views found in a source view. Each
 * required id is looked up, cast into its matching field where one exists, and given a listener
 * that forwards to onClick or onCheckedChanged. Each bound view is also kept in a private field so
 * unbind can detach its listener and drop the reference. FilterDialog binds through the
 * two-argument constructor with its inflated root. After unbind, the dialog's view fields are null
 * and a second unbind throws.
 */
package com.altevia.cp.main.discover.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.SelectView;

public class FilterDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null marks the bindings as cleared.
     */
    private FilterDialog target;

    private View viewFilterCity;
    private View viewFilterArea;
    private View viewFilterSubscribeSwitch;
    private View viewDialogCancel;
    private View viewDialogSure;
    private View viewFilterSubscribe;

    @UiThread
    public FilterDialog_ViewBinding(FilterDialog target) {
        // Searches the window's decor view, which holds the dialog's views only once content has
        // been set on the dialog.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterDialog_ViewBinding(final FilterDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is not
        // under source. castView throws if the view is not a SelectView.
        view = Utils.findRequiredView(source, R.id.filter_city, "field 'svCity' and method 'onClick'");
        target.svCity = Utils.castView(view, R.id.filter_city, "field 'svCity'", SelectView.class);
        viewFilterCity = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the next
        // main-thread pass, so a fast double tap cannot start the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_area, "field 'svArea' and method 'onClick'");
        target.svArea = Utils.castView(view, R.id.filter_area, "field 'svArea'", SelectView.class);
        viewFilterArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The switch gets a checked-change listener rather than a click listener, so a setChecked
        // call from code also reaches onCheckedChanged.
        view = Utils.findRequiredView(source, R.id.filter_subscribe_w, "field 'scSubscribe' and method 'onCheckedChanged'");
        target.scSubscribe = Utils.castView(view, R.id.filter_subscribe_w, "field 'scSubscribe'", SwitchCompat.class);
        viewFilterSubscribeSwitch = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        // Cancel, confirm and the subscribe row have no field in the dialog. Only their listeners
        // are bound, and each view is kept so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onClick'");
        viewDialogCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_sure, "method 'onClick'");
        viewDialogSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_subscribe, "method 'onClick'");
        viewFilterSubscribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterDialog target = this.target;
        // The first unbind clears target, so any later call stops here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields null, calling setCity, setArea or setSubscribed after unbind would
        // throw NullPointerException.
        target.svCity = null;
        target.svArea = null;
        target.scSubscribe = null;

        // Removing each listener stops the views from holding anonymous listeners that reference
        // the dialog.
        viewFilterCity.setOnClickListener(null);
        viewFilterCity = null;
        viewFilterArea.setOnClickListener(null);
        viewFilterArea = null;
        ((CompoundButton) viewFilterSubscribeSwitch).setOnCheckedChangeListener(null);
        viewFilterSubscribeSwitch = null;
        viewDialogCancel.setOnClickListener(null);
        viewDialogCancel = null;
        viewDialogSure.setOnClickListener(null);
        viewDialogSure = null;
        viewFilterSubscribe.setOnClickListener(null);
        viewFilterSubscribe = null;
    }
}
