/*
 * Binds nine view fields of the activity and wires five click targets. Each target routes its
 * click through a DebouncingOnClickListener into the activity's single onClick, which branches on
 * the view id. unbind nulls the fields and detaches the listeners. It works once only, throwing if
 * the binding was already cleared.
 */
package com.altevia.cp.main.credit.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

public class HanldCreditDetailActivity_ViewBinding implements Unbinder {
  private HanldCreditDetailActivity target;
  
  /**
   * The five click-target views are kept only so unbind can remove their listeners.
   */
  private View viewLocation;
  
  private View viewBank;
  
  private View viewType;
  
  private View viewLevel;
  
  private View viewBack;
  
  @UiThread
  public HanldCreditDetailActivity_ViewBinding(HanldCreditDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public HanldCreditDetailActivity_ViewBinding(final HanldCreditDetailActivity target, View source) {
    this.target = target;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.tvHandleCardLocation = Utils.findRequiredViewAsType(source, R.id.tv_handle_card_location, "field 'tvHandleCardLocation'", TextView.class);
    target.ivHotBankDetailBank = Utils.findRequiredViewAsType(source, R.id.iv_hot_bank_detail_bank, "field 'ivHotBankDetailBank'", ImageView.class);
    target.ivHotBankDetailLevel = Utils.findRequiredViewAsType(source, R.id.iv_hot_bank_detail_level, "field 'ivHotBankDetailLevel'", ImageView.class);
    target.ivHotBankDetailType = Utils.findRequiredViewAsType(source, R.id.iv_hot_bank_detail_type, "field 'ivHotBankDetailType'", ImageView.class);
    target.lvHotBankDetailCards = Utils.findRequiredViewAsType(source, R.id.lv_hot_bank_detail_cards, "field 'lvHotBankDetailCards'", ListView.class);
    target.ivDevider = Utils.findRequiredViewAsType(source, R.id.iv_hot_bank_devider, "field 'ivDevider'", ImageView.class);
    target.tvHotBankDetailBankName = Utils.findRequiredViewAsType(source, R.id.tv_hot_bank_detail_bankName, "field 'tvHotBankDetailBankName'", TextView.class);
    target.tvHotBankDetailBankLevel = Utils.findRequiredViewAsType(source, R.id.tv_hot_bank_detail_bankLevel, "field 'tvHotBankDetailBankLevel'", TextView.class);
    target.tvHotBankDetailBankVIP = Utils.findRequiredViewAsType(source, R.id.tv_hot_bank_detail_bankVIP, "field 'tvHotBankDetailBankVIP'", TextView.class);
    // The description string only appears in the exception when the view is missing. It names
    // onClick as the method this view needs.
    View view = Utils.findRequiredView(source, R.id.iv_handle_card_back, "method 'onClick'");
    this.viewBack = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been processed, so a fast double tap cannot toggle a filter popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_handle_card_location, "method 'onClick'");
    this.viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_hot_bank_detail_bank, "method 'onClick'");
    this.viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_hot_bank_detail_level, "method 'onClick'");
    this.viewLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_hot_bank_detail_type, "method 'onClick'");
    this.viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    HanldCreditDetailActivity handldCreditDetailActivity = this.target;
    if (handldCreditDetailActivity != null) {
      this.target = null;
      handldCreditDetailActivity.tvHandleCardLocation = null;
      handldCreditDetailActivity.ivHotBankDetailBank = null;
      handldCreditDetailActivity.ivHotBankDetailLevel = null;
      handldCreditDetailActivity.ivHotBankDetailType = null;
      handldCreditDetailActivity.lvHotBankDetailCards = null;
      handldCreditDetailActivity.ivDevider = null;
      handldCreditDetailActivity.tvHotBankDetailBankName = null;
      handldCreditDetailActivity.tvHotBankDetailBankLevel = null;
      handldCreditDetailActivity.tvHotBankDetailBankVIP = null;
      // Removing the listeners drops the views' references to the anonymous listeners, which hold
      // the activity.
      this.viewBack.setOnClickListener(null);
      this.viewBack = null;
      this.viewLocation.setOnClickListener(null);
      this.viewLocation = null;
      this.viewBank.setOnClickListener(null);
      this.viewBank = null;
      this.viewLevel.setOnClickListener(null);
      this.viewLevel = null;
      this.viewType.setOnClickListener(null);
      this.viewType = null;
      return;
    } 
    // Reached when unbind is called a second time, after target was already cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
