/*
 * Binds the views of one loan row to a LoanMoneyActivity.LoanMoneyHolder and clears them again.
 * The constructor looks up seven child views of the row by id and stores each one in the holder
 * field of the matching type. unbind later nulls those same fields and drops the holder reference,
 * so it must follow the constructor and run only once.
 */
package com.altevia.cp.main.credit.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;

public class LoanMoneyActivity$LoanMoneyHolder_ViewBinding implements Unbinder {
  private LoanMoneyActivity.LoanMoneyHolder target;

  @UiThread
  public LoanMoneyActivity$LoanMoneyHolder_ViewBinding(LoanMoneyActivity.LoanMoneyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has a different type, so the row layout must contain all seven ids with these view
    // classes.
    target.ivHotBankCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_hot_bank_card_icon, "field 'ivHotBankCardIcon'", ImageView.class);
    target.ivItemLoanMoneyName = Utils.findRequiredViewAsType(source, R.id.iv_item_loan_money_name, "field 'ivItemLoanMoneyName'", TextView.class);
    target.ivItemLoanMoneyDesci = Utils.findRequiredViewAsType(source, R.id.iv_item_loan_money_desci, "field 'ivItemLoanMoneyDesci'", TextView.class);
    target.tvitemLoanMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvitem_loan_money_title, "field 'tvitemLoanMoneyTitle'", TextView.class);
    target.tvitemLoanMoneyComplete = Utils.findRequiredViewAsType(source, R.id.tvitem_loan_money_complete, "field 'tvitemLoanMoneyComplete'", TextView.class);
    target.tvitemloanlimit = Utils.findRequiredViewAsType(source, R.id.tv_loan_money_limit, "field 'tvitemloanlimit'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_loan_money, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanMoneyActivity.LoanMoneyHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing, so callers
    // must keep track of whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotBankCardIcon = null;
    target.ivItemLoanMoneyName = null;
    target.ivItemLoanMoneyDesci = null;
    target.tvitemLoanMoneyTitle = null;
    target.tvitemLoanMoneyComplete = null;
    target.tvitemloanlimit = null;
    target.relativeLayout = null;
  }
}
