/*
 * Binds the four views of one card row into the fields of a CardDetialViewHolder, and unbind later
 * clears them. The constructor must run first. unbind works only once: it nulls target, so a
 * second call reaches the throw.
 */
package com.altevia.cp.main.credit.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;

public class HanldCreditDetailActivity$CardDetialViewHolder_ViewBinding implements Unbinder {
  private HanldCreditDetailActivity.CardDetialViewHolder target;
  
  @UiThread
  public HanldCreditDetailActivity$CardDetialViewHolder_ViewBinding(HanldCreditDetailActivity.CardDetialViewHolder target, View source) {
    this.target = target;
    // Each lookup searches only the row view passed as source. Utils.findRequiredViewAsType fails
    // with an exception that names the field if the id is missing or the view has another type, so
    // the item layout and the field types must match.
    target.ivHotBankCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_hot_bank_card_icon, "field 'ivHotBankCardIcon'", ImageView.class);
    target.ivHotBankCardName = Utils.findRequiredViewAsType(source, R.id.iv_hot_bank_card_name, "field 'ivHotBankCardName'", TextView.class);
    target.ivHotBankCardDesci = Utils.findRequiredViewAsType(source, R.id.iv_hot_bank_card_desci, "field 'ivHotBankCardDesci'", TextView.class);
    target.btnHotBankCardApply = Utils.findRequiredViewAsType(source, R.id.btn_hot_bank_card_apply, "field 'btnHotBankCardApply'", Button.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields marks this binding as spent, which is how a repeated
    // unbind is detected.
    HanldCreditDetailActivity.CardDetialViewHolder cardDetialViewHolder = this.target;
    if (cardDetialViewHolder != null) {
      this.target = null;
      cardDetialViewHolder.ivHotBankCardIcon = null;
      cardDetialViewHolder.ivHotBankCardName = null;
      cardDetialViewHolder.ivHotBankCardDesci = null;
      cardDetialViewHolder.btnHotBankCardApply = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
