/*
 * Butter Knife binding for LivenessConfirmDialog. It binds no fields, only two clicks, each
 * through a debouncing listener. The close view calls target.close() and the sure view calls
 * target.sure(). Both views are held here so unbind can detach the listeners, and a second unbind
 * throws.
 */
package com.altevia.cp.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Binds LivenessConfirmDialog's views and routes their clicks to the target.
 */
public class LivenessConfirmDialog_ViewBinding implements Unbinder {
  private LivenessConfirmDialog target;

  private View viewDialogClose;

  private View viewDialogSure;

  @UiThread
  public LivenessConfirmDialog_ViewBinding(final LivenessConfirmDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'close'");
    viewDialogClose = view;
    // Each view calls its own method on the target, so the target needs no id check to tell the
    // two clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_sure, "method 'sure'");
    viewDialogSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivenessConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewDialogClose.setOnClickListener(null);
    viewDialogClose = null;
    viewDialogSure.setOnClickListener(null);
    viewDialogSure = null;
  }
}
