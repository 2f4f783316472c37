/*
 * Fills PayBackActivity's title bar, bank icon, three detail texts and three payback texts from
 * the given view. It also routes clicks on tv_bill_curecity and btn_child_bills_add to the
 * target's onClick. The two clickable views are kept in fields so that unbind can detach their
 * listeners, and unbind nulls the target's fields and can run only once.
 */
package com.altevia.cp.main.bill.paymoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.TitleBar;

/**
 * Binds PayBackActivity's views and routes their clicks to the target.
 */
public class PayBackActivity_ViewBinding implements Unbinder {
  private PayBackActivity target;

  /**
   * This view is held only so unbind can remove its click listener, because the target has no
   * field for it.
   */
  private View viewTvBillCurecity;

  private View viewBtnChildBillsAdd;

  @UiThread
  public PayBackActivity_ViewBinding(PayBackActivity target) {
    // The one-argument form binds against the activity's whole window, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBackActivity_ViewBinding(final PayBackActivity target, View source) {
    this.target = target;

    View view;
    target.barPayback = Utils.findRequiredViewAsType(source, R.id.bar_payback, "field 'barPayback'", TitleBar.class);
    target.ivDetialBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_detial_bankIcon, "field 'ivDetialBankIcon'", ImageView.class);
    target.tvDetailLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_level1, "field 'tvDetailLevel1'", TextView.class);
    target.tvDetailLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_level2, "field 'tvDetailLevel2'", TextView.class);
    target.tvDetailLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_detail_level3, "field 'tvDetailLevel3'", TextView.class);
    target.tvPaybackCount = Utils.findRequiredViewAsType(source, R.id.tv_payback_count, "field 'tvPaybackCount'", TextView.class);
    target.tvPaybackLeast = Utils.findRequiredViewAsType(source, R.id.tv_payback_least, "field 'tvPaybackLeast'", TextView.class);
    target.tvPaybackPay = Utils.findRequiredViewAsType(source, R.id.tv_payback_pay, "field 'tvPaybackPay'", TextView.class);
    // Clickable views are required as well: a missing one throws, naming the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.tv_bill_curecity, "method 'onClick'");
    viewTvBillCurecity = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has handled the
    // previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same onClick, and the view passed in is the one tapped, so onClick
        // can tell them apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_child_bills_add, "method 'onClick'");
    viewBtnChildBillsAdd = view;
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
    PayBackActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barPayback = null;
    target.ivDetialBankIcon = null;
    target.tvDetailLevel1 = null;
    target.tvDetailLevel2 = null;
    target.tvDetailLevel3 = null;
    target.tvPaybackCount = null;
    target.tvPaybackLeast = null;
    target.tvPaybackPay = null;

    // The listeners are removed too, because each one holds the target and would otherwise keep it
    // reachable from the views.
    viewTvBillCurecity.setOnClickListener(null);
    viewTvBillCurecity = null;
    viewBtnChildBillsAdd.setOnClickListener(null);
    viewBtnChildBillsAdd = null;
  }
}
