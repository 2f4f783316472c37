/*
 * Butter Knife binding for CreditCardAuthActivity: the constructor fills the activity's password,
 * bank-account, bank-select and auth-button fields from the view tree and sends clicks on the bank
 * selector and the auth button to onAuthClick. unbind reverses this once, nulling the fields and
 * removing the listeners.
 */
package com.altevia.cp.main.credit.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.NoneSelectView;
import com.altevia.cp.view.ShortInputView;

/**
 * Binds CreditCardAuthActivity's views and routes their clicks to the target.
 */
public class CreditCardAuthActivity_ViewBinding implements Unbinder {
  private CreditCardAuthActivity target;

  private View viewNsvSelect;

  private View viewBtCreditAuth;

  @UiThread
  public CreditCardAuthActivity_ViewBinding(CreditCardAuthActivity target) {
    // For an activity the root is its window's decor view, so every id is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardAuthActivity_ViewBinding(final CreditCardAuthActivity target, View source) {
    this.target = target;

    View view;
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.siv_inputPwd, "field 'passwordTv'", ShortInputView.class);
    target.bankAccountTv = Utils.findRequiredViewAsType(source, R.id.siv_inputBank, "field 'bankAccountTv'", ShortInputView.class);
    // Required lookup: a missing id throws IllegalStateException whose message names the field and
    // method given here.
    view = Utils.findRequiredView(source, R.id.nsv_select, "field 'bankSelect' and method 'onAuthClick'");
    target.bankSelect = Utils.castView(view, R.id.nsv_select, "field 'bankSelect'", NoneSelectView.class);
    viewNsvSelect = view;
    // Both listeners call the same onAuthClick, so it must branch on the clicked view's id; the
    // debouncing listener keeps a fast double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_credit_auth, "field 'authBtn' and method 'onAuthClick'");
    target.authBtn = Utils.castView(view, R.id.bt_credit_auth, "field 'authBtn'", Button.class);
    viewBtCreditAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardAuthActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordTv = null;
    target.bankAccountTv = null;
    target.bankSelect = null;
    target.authBtn = null;

    viewNsvSelect.setOnClickListener(null);
    viewNsvSelect = null;
    viewBtCreditAuth.setOnClickListener(null);
    viewBtCreditAuth = null;
  }
}
