/*
 * Butter Knife binding for a LimitDialog row holder. The constructor finds the row's status icon,
 * subtitle, title, overdue-date text and container layout in source and stores them on the holder.
 * No listeners are set, so unbind only clears those five fields, and a second call throws.
 */
package com.altevia.cp.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Fills a step row's views when the row is created.
 */
public class LimitDialog$LimitHolder_ViewBinding implements Unbinder {
  private LimitDialog.LimitHolder target;

  @UiThread
  public LimitDialog$LimitHolder_ViewBinding(LimitDialog.LimitHolder target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent from the row layout or the view has another type, so
    // the row layout must hold all five ids.
    target.ivCommonDialogStatus = Utils.findRequiredViewAsType(source, R.id.iv_common_dialog_status, "field 'ivCommonDialogStatus'", ImageView.class);
    target.tvCommonDialogSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_dialog_subtitle, "field 'tvCommonDialogSubTitle'", TextView.class);
    target.tvCommonDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_dialog_title, "field 'tvCommonDialogTitle'", TextView.class);
    target.tvOverDate = Utils.findRequiredViewAsType(source, R.id.tv_common_dialog_overData, "field 'tvOverDate'", TextView.class);
    target.rlDIalogItem = Utils.findRequiredViewAsType(source, R.id.rl_dialog_item, "field 'rlDIalogItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitDialog.LimitHolder target = this.target;
    // Because target is nulled before the fields are cleared, this check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonDialogStatus = null;
    target.tvCommonDialogSubTitle = null;
    target.tvCommonDialogTitle = null;
    target.tvOverDate = null;
    target.rlDIalogItem = null;
  }
}
