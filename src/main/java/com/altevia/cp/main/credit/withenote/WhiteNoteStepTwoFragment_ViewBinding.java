/*
 * Butter Knife binding for WhiteNoteStepTwoFragment: from the fragment's view it fills the
 * selector, the name and phone inputs, the jiHuo button, the prototype checkbox, the rl_prototype
 * row and the prototype text, and routes clicks on the selector, the button and the row to
 * onClick(View). unbind nulls all seven fields and the three listeners, once.
 */
package com.altevia.cp.main.credit.withenote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.NoneSelectView;
import com.altevia.cp.view.ShortInputView;

/**
 * Binds WhiteNoteStepTwoFragment's views and routes their clicks to the target.
 */
public class WhiteNoteStepTwoFragment_ViewBinding implements Unbinder {
  private WhiteNoteStepTwoFragment target;

  private View viewNsvSelect;

  private View viewBtnWhiteNoteJihuo;

  private View viewRlPrototype;

  /**
   * Fragment form only: source must be the fragment's own inflated view, which is searched for
   * every id below.
   */
  @UiThread
  public WhiteNoteStepTwoFragment_ViewBinding(final WhiteNoteStepTwoFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup then cast: a missing id throws IllegalStateException, a view of another type
    // throws too, and the message names the field and method given.
    view = Utils.findRequiredView(source, R.id.nsv_select, "field 'nsvSelect' and method 'onClick'");
    target.nsvSelect = Utils.castView(view, R.id.nsv_select, "field 'nsvSelect'", NoneSelectView.class);
    viewNsvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sivInputName = Utils.findRequiredViewAsType(source, R.id.siv_inputName, "field 'sivInputName'", ShortInputView.class);
    target.sivInputPhone = Utils.findRequiredViewAsType(source, R.id.siv_inputPhone, "field 'sivInputPhone'", ShortInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_white_note_jiHuo, "field 'btnWhiteNoteJiHuo' and method 'onClick'");
    target.btnWhiteNoteJiHuo = Utils.castView(view, R.id.btn_white_note_jiHuo, "field 'btnWhiteNoteJiHuo'", Button.class);
    viewBtnWhiteNoteJihuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox itself gets no listener; only the rl_prototype row below sends clicks to
    // onClick.
    target.cbProtoType = Utils.findRequiredViewAsType(source, R.id.cb_white_note_prototype, "field 'cbProtoType'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_prototype, "field 'rlProtoType' and method 'onClick'");
    target.rlProtoType = Utils.castView(view, R.id.rl_prototype, "field 'rlProtoType'", RelativeLayout.class);
    viewRlPrototype = view;
    // Third view on the shared onClick, so the fragment must branch on v's id; debouncing keeps a
    // quick double tap to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProteType = Utils.findRequiredViewAsType(source, R.id.tv_white_note_prototype, "field 'tvProteType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteNoteStepTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second call fails at the null check above
    // rather than partway through.
    this.target = null;

    target.nsvSelect = null;
    target.sivInputName = null;
    target.sivInputPhone = null;
    target.btnWhiteNoteJiHuo = null;
    target.cbProtoType = null;
    target.rlProtoType = null;
    target.tvProteType = null;

    viewNsvSelect.setOnClickListener(null);
    viewNsvSelect = null;
    viewBtnWhiteNoteJihuo.setOnClickListener(null);
    viewBtnWhiteNoteJihuo = null;
    viewRlPrototype.setOnClickListener(null);
    viewRlPrototype = null;
  }
}
