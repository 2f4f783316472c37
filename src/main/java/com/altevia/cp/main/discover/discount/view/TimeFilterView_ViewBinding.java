/*
 * Butter Knife binding for TimeFilterView. It looks up the radio group and the "all" view inside a
 * source view, stores them in the view's fields, and routes clicks on "all" through a debouncing
 * listener to onClick. unbind reverses this and may run only once.
 */
package com.altevia.cp.main.discover.discount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

public class TimeFilterView_ViewBinding implements Unbinder {
  private TimeFilterView target;

  private View rbTimeAllView;

  @UiThread
  public TimeFilterView_ViewBinding(TimeFilterView target) {
    // A view binds against itself, so the view is both the target and the lookup root.
    this(target, target);
  }

  @UiThread
  public TimeFilterView_ViewBinding(final TimeFilterView target, View source) {
    this.target = target;

    View view;
    target.rgFilterTime = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rgFilterTime'", RadioGroup.class);
    // A single lookup serves both the field and the click handler. The view is cast to
    // CheckedTextView for the field and kept separately so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rb_time3, "field 'rbTimeAll' and method 'onClick'");
    target.rbTimeAll = Utils.castView(view, R.id.rb_time3, "field 'rbTimeAll'", CheckedTextView.class);
    rbTimeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeFilterView target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgFilterTime = null;
    target.rbTimeAll = null;

    rbTimeAllView.setOnClickListener(null);
    rbTimeAllView = null;
  }
}
