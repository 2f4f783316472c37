/*
 * Butter Knife binding for WhiteNoteStepOneFragment: fills the bank selector, the bank-number and
 * password inputs and the next button from the fragment's view, routing clicks on the selector and
 * the next button to onClick(View); unbind nulls all four fields and both listeners, once.
 */
package com.altevia.cp.main.credit.withenote;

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
 * Binds WhiteNoteStepOneFragment's views and routes their clicks to the target.
 */
public class WhiteNoteStepOneFragment_ViewBinding implements Unbinder {
  private WhiteNoteStepOneFragment target;

  private View viewNsvSelect;

  private View viewBtnWhiteNoteNext;

  /**
   * Only the two-argument form exists here: a fragment has no window of its own, so the caller
   * passes the fragment's inflated root as source.
   */
  @UiThread
  public WhiteNoteStepOneFragment_ViewBinding(final WhiteNoteStepOneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nsv_select, "field 'nsvSelect' and method 'onClick'");
    target.nsvSelect = Utils.castView(view, R.id.nsv_select, "field 'nsvSelect'", NoneSelectView.class);
    viewNsvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The input fields are required but get no listener, so their lookups only check presence and
    // type.
    target.sivInputBank = Utils.findRequiredViewAsType(source, R.id.siv_inputBank, "field 'sivInputBank'", ShortInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_white_note_next, "field 'btnWhiteNoteNext' and method 'onClick'");
    target.btnWhiteNoteNext = Utils.castView(view, R.id.btn_white_note_next, "field 'btnWhiteNoteNext'", Button.class);
    viewBtnWhiteNoteNext = view;
    // Shares onClick with the selector; the fragment branches on v's id, and debouncing keeps a
    // double tap from firing next twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sivInputPwd = Utils.findRequiredViewAsType(source, R.id.siv_inputPwd, "field 'sivInputPwd'", ShortInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteNoteStepOneFragment target = this.target;
    // Throws if unbind runs again after the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvSelect = null;
    target.sivInputBank = null;
    target.btnWhiteNoteNext = null;
    target.sivInputPwd = null;

    viewNsvSelect.setOnClickListener(null);
    viewNsvSelect = null;
    viewBtnWhiteNoteNext.setOnClickListener(null);
    viewBtnWhiteNoteNext = null;
  }
}
