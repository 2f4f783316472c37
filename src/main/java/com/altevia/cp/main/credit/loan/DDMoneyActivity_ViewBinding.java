/*
 * Binds DDMoneyActivity's annotated fields to views looked up by id, and routes clicks on the
 * raise button, the agreement text and the apply button to its onClick through debouncing
 * listeners. The three clickable views are also kept here so unbind can detach their listeners.
 * unbind clears the activity's view fields and this binding's references, and a second call
 * throws.
 */
package com.altevia.cp.main.credit.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

public class DDMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private DDMoneyActivity target;
    private View upLimitView;
    private View protoView;
    private View applyView;

    @UiThread
    public DDMoneyActivity_ViewBinding(DDMoneyActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DDMoneyActivity_ViewBinding(final DDMoneyActivity target, View source) {
        this.target = target;

        target.tvDdLimit = Utils.findRequiredViewAsType(source, R.id.tv_dd_limit, "field 'tvDdLimit'", TextView.class);
        // findRequiredView fails with the given description when the id is missing from the
        // layout, instead of leaving the field null.
        upLimitView = Utils.findRequiredView(source, R.id.btn_dd_upLimit, "field 'btnDdUpLimit' and method 'onClick'");
        // castView checks the found view against Button and fails with the description if the type
        // differs.
        target.btnDdUpLimit = Utils.castView(upLimitView, R.id.btn_dd_upLimit, "field 'btnDdUpLimit'", Button.class);
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so
        // a double tap sends one request.
        upLimitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDdLimitTip = Utils.findRequiredViewAsType(source, R.id.tv_dd_limitTip, "field 'tvDdLimitTip'", TextView.class);
        target.cbDdPrototype = Utils.findRequiredViewAsType(source, R.id.cb_dd_prototype, "field 'cbDdPrototype'", CheckBox.class);
        protoView = Utils.findRequiredView(source, R.id.tv_dd_paototype, "field 'tvDdPaototype' and method 'onClick'");
        target.tvDdPaototype = Utils.castView(protoView, R.id.tv_dd_paototype, "field 'tvDdPaototype'", TextView.class);
        protoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a plain View, so no cast check applies.
        target.layoutProtot = Utils.findRequiredView(source, R.id.layout_protot, "field 'layoutProtot'");
        applyView = Utils.findRequiredView(source, R.id.btn_dd_apply, "field 'btnDdApply' and method 'onClick'");
        target.btnDdApply = Utils.castView(applyView, R.id.btn_dd_apply, "field 'btnDdApply'", Button.class);
        applyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DDMoneyActivity target = this.target;
        // Guards against a second unbind, since the listener views below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so the guard trips on any later call.
        this.target = null;
        target.tvDdLimit = null;
        target.btnDdUpLimit = null;
        target.tvDdLimitTip = null;
        target.cbDdPrototype = null;
        target.tvDdPaototype = null;
        target.layoutProtot = null;
        target.btnDdApply = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the view reference is cleared.
        upLimitView.setOnClickListener(null);
        upLimitView = null;
        protoView.setOnClickListener(null);
        protoView = null;
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
