/*
 * Looks up the fragment's list, index bar and hint text in the given view and stores them in the
 * target's fields, and unbind clears them again.
 */
package com.altevia.cp.main.bill.add.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * Binds PeriodBillFragment's views.
 */
public class PeriodBillFragment_ViewBinding implements Unbinder {
  private PeriodBillFragment target;

  @UiThread
  public PeriodBillFragment_ViewBinding(final PeriodBillFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the view or the
    // view has another type.
    target.mBillRcv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mBillRcv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodBillFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBillRcv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
  }
}
