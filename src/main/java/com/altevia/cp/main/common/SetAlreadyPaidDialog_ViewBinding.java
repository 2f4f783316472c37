/*
 * Butter Knife binding for SetAlreadyPaidDialog. The cancel and commit texts are both stored as
 * fields. Their debouncing listeners call the same target.onClick, so the dialog tells them apart
 * by the clicked view. unbind clears the two fields and detaches both listeners, and it throws if
 * called a second time.
 */
package com.altevia.cp.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Binds SetAlreadyPaidDialog's two buttons and routes both to target.onClick.
 */
public class SetAlreadyPaidDialog_ViewBinding implements Unbinder {
  private SetAlreadyPaidDialog target;

  private View viewDialogCancel;

  private View viewDialogCommit;

  @UiThread
  public SetAlreadyPaidDialog_ViewBinding(final SetAlreadyPaidDialog target, View source) {
    this.target = target;

    View view;
    // castView throws if the view at this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'btnDialogCancel' and method 'onClick'");
    target.btnDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'btnDialogCancel'", TextView.class);
    viewDialogCancel = view;
    // Debouncing drops a click that comes too soon after another, so a quick double tap on either
    // view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_commit, "field 'btnDialogCommit' and method 'onClick'");
    target.btnDialogCommit = Utils.castView(view, R.id.tv_dialog_commit, "field 'btnDialogCommit'", TextView.class);
    viewDialogCommit = view;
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
    SetAlreadyPaidDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogCancel = null;
    target.btnDialogCommit = null;

    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
    viewDialogCommit.setOnClickListener(null);
    viewDialogCommit = null;
  }
}
