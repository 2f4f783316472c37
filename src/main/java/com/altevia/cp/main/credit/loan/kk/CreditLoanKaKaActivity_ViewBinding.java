/*
 * Connects CreditLoanKaKaActivity's annotated fields and click methods to views in its layout, in
 * ButterKnife's binding scheme. The constructor looks up each view by id, keeps the two clickable
 * views so unbind can detach their listeners, and forwards clicks to upLimit and apply; unbind
 * then clears everything.
 */
package com.altevia.cp.main.credit.loan.kk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.TitleBar;

public class CreditLoanKaKaActivity_ViewBinding implements Unbinder {
  private CreditLoanKaKaActivity target;

  private View upLimitView;

  private View applyView;

  @UiThread
  public CreditLoanKaKaActivity_ViewBinding(CreditLoanKaKaActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditLoanKaKaActivity_ViewBinding(final CreditLoanKaKaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout and these fields must stay in step.
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_kaka_loan_limit, "field 'tvLimit'", TextView.class);
    target.loanTitle = Utils.findRequiredViewAsType(source, com.altevia.cp.R.id.title_bar, "field 'loanTitle'", TitleBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_kaka_loan_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_kaka_loan_upLimit, "field 'upLimitBtn' and method 'upLimit'");
    target.upLimitBtn = Utils.castView(view, R.id.btn_kaka_loan_upLimit, "field 'upLimitBtn'", Button.class);
    upLimitView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // on top of the fast-click check in upLimit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upLimit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'applyBtn' and method 'apply'");
    target.applyBtn = Utils.castView(view, R.id.btn_apply, "field 'applyBtn'", Button.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.apply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditLoanKaKaActivity target = this.target;
    // Clearing target first makes the binding single-use: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLimit = null;
    target.loanTitle = null;
    target.tvStatus = null;
    target.upLimitBtn = null;
    target.applyBtn = null;

    upLimitView.setOnClickListener(null);
    upLimitView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
