/*
 * Binds the single label of one popup grid cell into a PopItemViewHolder and clears it again on
 * unbind. unbind may run only once, because the first call nulls target and a second call throws.
 */
package com.altevia.cp.main.credit.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;

public class HanldCreditDetailActivity$PopItemViewHolder_ViewBinding implements Unbinder {
  private HanldCreditDetailActivity.PopItemViewHolder target;
  
  @UiThread
  public HanldCreditDetailActivity$PopItemViewHolder_ViewBinding(HanldCreditDetailActivity.PopItemViewHolder target, View source) {
    this.target = target;
    // The label must exist in the inflated cell layout as a TextView, or the lookup fails with an
    // exception naming tvPopHotBankBankName.
    target.tvPopHotBankBankName = Utils.findRequiredViewAsType(source, R.id.tv_pop_hot_bank_bankName, "field 'tvPopHotBankBankName'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // target is set to null before the field is cleared, which makes any later unbind call throw.
    HanldCreditDetailActivity.PopItemViewHolder popItemViewHolder = this.target;
    if (popItemViewHolder != null) {
      this.target = null;
      popItemViewHolder.tvPopHotBankBankName = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
