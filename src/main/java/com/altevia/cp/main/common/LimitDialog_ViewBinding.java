/*
 * Butter Knife binding for LimitDialog. It finds the title text and list, and attaches a
 * debouncing listener on the close view that calls target.onClick. The close view is kept only so
 * unbind can remove its listener. unbind clears everything and throws if called again.
 */
package com.altevia.cp.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Binds LimitDialog's title and list and routes the close view to target.onClick.
 */
public class LimitDialog_ViewBinding implements Unbinder {
  private LimitDialog target;

  private View viewDialogClose;

  @UiThread
  public LimitDialog_ViewBinding(final LimitDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.lvDialog = Utils.findRequiredViewAsType(source, R.id.lv_dialog, "field 'lvDialog'", ListView.class);
    // Only the click is bound here, with no field, so the dialog sees this view only as onClick's
    // argument.
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onClick'");
    viewDialogClose = view;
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
    LimitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.lvDialog = null;

    viewDialogClose.setOnClickListener(null);
    viewDialogClose = null;
  }
}
