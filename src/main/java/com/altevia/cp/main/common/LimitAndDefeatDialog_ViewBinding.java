/*
 * Connects LimitAndDefeatDialog's annotated fields and its click handler to views found under a
 * given root view, and undoes this in unbind. The constructor looks up each required view by id,
 * stores it in the typed field, and gives the two buttons and the close control a debouncing
 * listener that forwards to target.onClick. It keeps those three views so unbind can remove their
 * listeners. unbind clears the target's fields and fails if it is called a second time.
 */
package com.altevia.cp.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

public class LimitAndDefeatDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already removed.
   */
  private LimitAndDefeatDialog target;

  private View viewUpLimit;

  private View viewLoanMoney;

  private View viewDialogClose;

  @UiThread
  public LimitAndDefeatDialog_ViewBinding(LimitAndDefeatDialog target) {
    // Uses the dialog window's decor view as the root; ButterKnife.bind(this, contentView) in the
    // dialog calls the two-argument form with the inflated layout instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitAndDefeatDialog_ViewBinding(final LimitAndDefeatDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_dialog_up_limit, "field 'btnDialogUpLimit' and method 'onClick'");
    target.btnDialogUpLimit = Utils.castView(view, R.id.btn_dialog_up_limit, "field 'btnDialogUpLimit'", Button.class);
    viewUpLimit = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
    // dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_loan_money, "field 'btnDialogLoanMoney' and method 'onClick'");
    target.btnDialogLoanMoney = Utils.castView(view, R.id.btn_dialog_loan_money, "field 'btnDialogLoanMoney'", Button.class);
    viewLoanMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text views have no click handler, so only their fields are set and no view reference is
    // kept.
    target.tvDialogLimit = Utils.findRequiredViewAsType(source, R.id.tvDialogLimit, "field 'tvDialogLimit'", TextView.class);
    target.tvDialogDefeat = Utils.findRequiredViewAsType(source, R.id.tvDialogDefeat, "field 'tvDialogDefeat'", TextView.class);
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
    LimitAndDefeatDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogUpLimit = null;
    target.btnDialogLoanMoney = null;
    target.tvDialogLimit = null;
    target.tvDialogDefeat = null;

    // Removing the listeners stops these views from holding references back to the dialog.
    viewUpLimit.setOnClickListener(null);
    viewUpLimit = null;
    viewLoanMoney.setOnClickListener(null);
    viewLoanMoney = null;
    viewDialogClose.setOnClickListener(null);
    viewDialogClose = null;
  }
}
