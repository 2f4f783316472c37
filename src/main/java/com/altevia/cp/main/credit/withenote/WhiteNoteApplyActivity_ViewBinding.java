/*
 * Butter Knife binding for WhiteNoteApplyActivity: the constructor fills the limit text, the
 * cb_cp_prototype checkbox, the tv_cp_paototype text and the apply and raise-limit buttons, then
 * routes clicks on that text and both buttons to onClick(View). unbind nulls the five fields and
 * removes the three listeners, once.
 */
package com.altevia.cp.main.credit.withenote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Binds WhiteNoteApplyActivity's views and routes their clicks to the target.
 */
public class WhiteNoteApplyActivity_ViewBinding implements Unbinder {
  private WhiteNoteApplyActivity target;

  private View viewTvCpPaototype;

  private View viewBtnCpApply;

  private View viewBtnCpUplimit;

  @UiThread
  public WhiteNoteApplyActivity_ViewBinding(WhiteNoteApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteNoteApplyActivity_ViewBinding(final WhiteNoteApplyActivity target, View source) {
    this.target = target;

    View view;
    // Field names and ids differ (tvKkLimit is filled from tv_cp_limit), so renaming either side
    // needs the matching change here.
    target.tvKkLimit = Utils.findRequiredViewAsType(source, R.id.tv_cp_limit, "field 'tvKkLimit'", TextView.class);
    // Only looked up, not listened to: changes to this checkbox reach nothing in this class.
    target.cbKkPrototype = Utils.findRequiredViewAsType(source, R.id.cb_cp_prototype, "field 'cbKkPrototype'", CheckBox.class);
    // findRequiredView then castView: the first throws IllegalStateException on a missing id, the
    // second throws on a view of the wrong type, each message naming the field.
    view = Utils.findRequiredView(source, R.id.tv_cp_paototype, "field 'tvKkPaototype' and method 'onClick'");
    target.tvKkPaototype = Utils.castView(view, R.id.tv_cp_paototype, "field 'tvKkPaototype'", TextView.class);
    viewTvCpPaototype = view;
    // Three views share onClick, so the activity must tell them apart by v's id; debouncing stops
    // a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cp_apply, "field 'btnKkApply' and method 'onClick'");
    target.btnKkApply = Utils.castView(view, R.id.btn_cp_apply, "field 'btnKkApply'", Button.class);
    viewBtnCpApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cp_upLimit, "field 'btnKkUpLimit' and method 'onClick'");
    target.btnKkUpLimit = Utils.castView(view, R.id.btn_cp_upLimit, "field 'btnKkUpLimit'", Button.class);
    viewBtnCpUplimit = view;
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
    WhiteNoteApplyActivity target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKkLimit = null;
    target.cbKkPrototype = null;
    target.tvKkPaototype = null;
    target.btnKkApply = null;
    target.btnKkUpLimit = null;

    viewTvCpPaototype.setOnClickListener(null);
    viewTvCpPaototype = null;
    viewBtnCpApply.setOnClickListener(null);
    viewBtnCpApply = null;
    viewBtnCpUplimit.setOnClickListener(null);
    viewBtnCpUplimit = null;
  }
}
