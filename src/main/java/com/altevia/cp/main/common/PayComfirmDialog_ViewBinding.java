/*
 * Butter Knife binding for PayComfirmDialog. It finds the list and two texts, a type and a count.
 * It also wires the close view through a debouncing listener to target.onClick. Only the close
 * view is kept here, for unbind to detach. unbind clears all three fields and throws if repeated.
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
 * Binds PayComfirmDialog's list and texts and routes the close view to target.onClick.
 */
public class PayComfirmDialog_ViewBinding implements Unbinder {
  private PayComfirmDialog target;

  private View viewDialogClose;

  @UiThread
  public PayComfirmDialog_ViewBinding(final PayComfirmDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the dialog's layout lacks the id, so the layout needs all four ids
    // bound here.
    target.lvDialog = Utils.findRequiredViewAsType(source, R.id.lv_comfirm_dialog, "field 'lvDialog'", ListView.class);
    target.tvDialogType = Utils.findRequiredViewAsType(source, R.id.tv_dialog_type, "field 'tvDialogType'", TextView.class);
    target.tvTvDialogCount = Utils.findRequiredViewAsType(source, R.id.tv_tv_dialog_count, "field 'tvTvDialogCount'", TextView.class);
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
    PayComfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDialog = null;
    target.tvDialogType = null;
    target.tvTvDialogCount = null;

    // Removing the listener stops the released view from calling into this dialog.
    viewDialogClose.setOnClickListener(null);
    viewDialogClose = null;
  }
}
