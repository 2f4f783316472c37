/*
 * Connects TipsView's tipsText and tipsBtn fields to their views by id, and attaches click
 * listeners that call onButton and onClose. The two clicked views are kept so unbind can detach
 * their listeners. ButterKnife's required lookups throw if an id is not found in source. unbind
 * clears the fields and listeners and may run only once.
 */
package com.altevia.cp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

public class TipsView_ViewBinding implements Unbinder {
  private TipsView target;

  private View tipsButtonView;

  private View tipsCloseView;

  @UiThread
  public TipsView_ViewBinding(TipsView target) {
    // The view itself is the source to search for the child ids.
    this(target, target);
  }

  @UiThread
  public TipsView_ViewBinding(final TipsView target, View source) {
    this.target = target;

    View view;
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'tipsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tips_button, "field 'tipsBtn' and method 'onButton'");
    target.tipsBtn = Utils.castView(view, R.id.tips_button, "field 'tipsBtn'", TextView.class);
    tipsButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_btn_close, "method 'onClose'");
    tipsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsView target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsText = null;
    target.tipsBtn = null;

    tipsButtonView.setOnClickListener(null);
    tipsButtonView = null;
    tipsCloseView.setOnClickListener(null);
    tipsCloseView = null;
  }
}
