/*
 * Wires the activity's three views and its click handler, and later undoes that wiring. The
 * one-argument constructor searches the window's decor view. The two-argument one finds the back
 * and sort views, casts them into the activity fields, keeps them in its own fields and sends
 * their clicks through a debouncing listener to LoanMoneyActivity.onClick, then binds the list
 * view. unbind nulls the activity fields, detaches both listeners and throws if called again.
 */
package com.altevia.cp.main.credit.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

public class LoanMoneyActivity_ViewBinding implements Unbinder {
  private LoanMoneyActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's own field has
   * been nulled.
   */
  private View ivHandleCardBackView;

  private View tvPaiLieView;

  @UiThread
  public LoanMoneyActivity_ViewBinding(LoanMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanMoneyActivity_ViewBinding(final LoanMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_handle_card_back, "field 'ivHandleCardBack' and method 'onClick'");
    target.ivHandleCardBack = Utils.castView(view, R.id.iv_handle_card_back, "field 'ivHandleCardBack'", RelativeLayout.class);
    ivHandleCardBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap on back calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_credit_paiLie, "field 'tvCreditCreditPaiLie' and method 'onClick'");
    target.tvCreditCreditPaiLie = Utils.castView(view, R.id.tv_credit_credit_paiLie, "field 'tvCreditCreditPaiLie'", TextView.class);
    tvPaiLieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lvCreditCreditCard = Utils.findRequiredViewAsType(source, R.id.lv_credit_credit_card, "field 'lvCreditCreditCard'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHandleCardBack = null;
    target.tvCreditCreditPaiLie = null;
    target.lvCreditCreditCard = null;

    ivHandleCardBackView.setOnClickListener(null);
    ivHandleCardBackView = null;
    tvPaiLieView.setOnClickListener(null);
    tvPaiLieView = null;
  }
}
