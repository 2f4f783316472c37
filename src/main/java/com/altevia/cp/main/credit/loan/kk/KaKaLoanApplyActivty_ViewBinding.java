/*
 * Butter Knife binding for KaKaLoanApplyActivty that fills no fields: it only finds six clickable
 * views (change pose, add pose, add credit, apply and the two complement labels) and sends each
 * click to the activity's onClick(View). The view references are kept only so unbind can detach
 * their listeners and drop them.
 */
package com.altevia.cp.main.credit.loan.kk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Binds KaKaLoanApplyActivty's views and routes their clicks to the target.
 */
public class KaKaLoanApplyActivty_ViewBinding implements Unbinder {
  private KaKaLoanApplyActivty target;

  /**
   * Held only to remove its listener in unbind; the activity has no field for this view.
   */
  private View viewBtnChangePose;

  private View viewBtnAddPose;

  private View viewBtnAddCredit;

  private View viewBtnApply;

  private View viewTvComplementPose;

  private View viewTvComplementCredit;

  @UiThread
  public KaKaLoanApplyActivty_ViewBinding(KaKaLoanApplyActivty target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaKaLoanApplyActivty_ViewBinding(final KaKaLoanApplyActivty target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id, so all six ids must exist in the
    // activity's layout.
    view = Utils.findRequiredView(source, R.id.btn_change_pose, "method 'onClick'");
    viewBtnChangePose = view;
    // One listener per view, all calling the same onClick, so onClick has to switch on v's id;
    // debouncing drops a second tap in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_pose, "method 'onClick'");
    viewBtnAddPose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_credit, "method 'onClick'");
    viewBtnAddCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complement_pose, "method 'onClick'");
    viewTvComplementPose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complement_credit, "method 'onClick'");
    viewTvComplementCredit = view;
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
    KaKaLoanApplyActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before detaching, so a repeat unbind stops at the check above instead of reaching
    // the already nulled views.
    this.target = null;

    // Removing the listeners matters because each anonymous listener holds the activity; left in
    // place, they would keep it reachable from its views.
    viewBtnChangePose.setOnClickListener(null);
    viewBtnChangePose = null;
    viewBtnAddPose.setOnClickListener(null);
    viewBtnAddPose = null;
    viewBtnAddCredit.setOnClickListener(null);
    viewBtnAddCredit = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewTvComplementPose.setOnClickListener(null);
    viewTvComplementPose = null;
    viewTvComplementCredit.setOnClickListener(null);
    viewTvComplementCredit = null;
  }
}
