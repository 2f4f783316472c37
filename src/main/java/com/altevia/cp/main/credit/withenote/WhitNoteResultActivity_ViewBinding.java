/*
 * Butter Knife binding for WhitNoteResultActivity: fills its two text views and two image views
 * and routes the back button's clicks to the no-argument onClick; unbind nulls them, once.
 */
package com.altevia.cp.main.credit.withenote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Binds WhitNoteResultActivity's views and routes their clicks to the target.
 */
public class WhitNoteResultActivity_ViewBinding implements Unbinder {
  private WhitNoteResultActivity target;

  private View viewBtnBack;

  @UiThread
  public WhitNoteResultActivity_ViewBinding(WhitNoteResultActivity target) {
    // The activity form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhitNoteResultActivity_ViewBinding(final WhitNoteResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvWhiteNoteSecril = Utils.findRequiredViewAsType(source, R.id.tv_white_note_secril, "field 'tvWhiteNoteSecril'", TextView.class);
    target.tvWhiteNoteReuslt = Utils.findRequiredViewAsType(source, R.id.tv_white_note_reuslt, "field 'tvWhiteNoteReuslt'", TextView.class);
    target.ivWhiteNoteFail = Utils.findRequiredViewAsType(source, R.id.iv_white_note_fail, "field 'ivWhiteNoteFail'", ImageView.class);
    target.ivWhiteNoteSucess = Utils.findRequiredViewAsType(source, R.id.iv_white_note_sucess, "field 'ivWhiteNoteSucess'", ImageView.class);
    // The message names a method only, so no field receives this button; it is kept in viewBtnBack
    // solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no view, which works because this is the one clicked view bound here.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WhitNoteResultActivity target = this.target;
    // Guards against a second unbind, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWhiteNoteSecril = null;
    target.tvWhiteNoteReuslt = null;
    target.ivWhiteNoteFail = null;
    target.ivWhiteNoteSucess = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
