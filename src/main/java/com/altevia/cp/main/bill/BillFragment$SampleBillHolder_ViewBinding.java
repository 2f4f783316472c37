/*
 * Connects the six views of a SampleBillHolder to its fields by id when constructed, and sets them
 * back to null in unbind. Every lookup is required, so a layout missing one of the ids fails at
 * construction with the quoted field name in the message.
 */
package com.altevia.cp.main.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Binds SampleBillHolder's views.
 */
public class BillFragment$SampleBillHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private BillFragment.SampleBillHolder target;

  @UiThread
  public BillFragment$SampleBillHolder_ViewBinding(final BillFragment.SampleBillHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.item_tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.item_tv_hint, "field 'tvHint'", TextView.class);
    target.tvHintCenter = Utils.findRequiredViewAsType(source, R.id.item_tv_hint_center, "field 'tvHintCenter'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragment.SampleBillHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referring to the holder.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTitleCenter = null;
    target.tvHint = null;
    target.tvHintCenter = null;
    target.tvDate = null;
  }
}
