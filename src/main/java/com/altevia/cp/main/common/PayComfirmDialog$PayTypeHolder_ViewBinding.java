/*
 * Butter Knife binding for a PayComfirmDialog pay-type row. It finds the row's title text and icon
 * image and stores them on the holder, with no listeners. unbind clears both and throws on a
 * second call.
 */
package com.altevia.cp.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Fills a pay-type row's title and icon views when the row is created.
 */
public class PayComfirmDialog$PayTypeHolder_ViewBinding implements Unbinder {
  private PayComfirmDialog.PayTypeHolder target;

  @UiThread
  public PayComfirmDialog$PayTypeHolder_ViewBinding(PayComfirmDialog.PayTypeHolder target, View source) {
    this.target = target;
    // Both lookups throw if the id is missing from the row layout or has the wrong view type.
    target.tvCommonDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_dialog_title, "field 'tvCommonDialogTitle'", TextView.class);
    target.ivCommonDialogIcon = Utils.findRequiredViewAsType(source, R.id.iv_common_dialog_icon, "field 'ivCommonDialogIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayComfirmDialog.PayTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonDialogTitle = null;
    target.ivCommonDialogIcon = null;
  }
}
