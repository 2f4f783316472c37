/*
 * Finds CheckGesturePasswordActivity's six views by id and stores them in its fields: the header,
 * hint and fail-tip texts, the LockPatternView, the close-use-password text and the unlock layout.
 * unbind sets them back to null. The one-argument form searches the window's decor view, so the
 * content view must be set first. Each lookup throws if its id is missing or the view has another
 * type, and a second unbind throws because the target is already cleared.
 */
package com.altevia.cp.pattern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Binds CheckGesturePasswordActivity's views.
 */
public class CheckGesturePasswordActivity_ViewBinding implements Unbinder {
  private CheckGesturePasswordActivity target;

  @UiThread
  public CheckGesturePasswordActivity_ViewBinding(CheckGesturePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckGesturePasswordActivity_ViewBinding(final CheckGesturePasswordActivity target, View source) {
    this.target = target;

    target.mHeadTextView = Utils.findRequiredViewAsType(source, R.id.gesturepwd_unlock_tel, "field 'mHeadTextView'", TextView.class);
    // The typed lookup passes only if the layout uses this package's LockPatternView at this id.
    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.gesturepwd_unlock_lockview, "field 'mLockPatternView'", LockPatternView.class);
    target.tvCloseUsePassword = Utils.findRequiredViewAsType(source, R.id.gesturepwd_close_use_password, "field 'tvCloseUsePassword'", TextView.class);
    target.gesturepwdUnlockFailtip = Utils.findRequiredViewAsType(source, R.id.gesturepwd_unlock_failtip, "field 'gesturepwdUnlockFailtip'", TextView.class);
    target.gesturepwdUnlockText = Utils.findRequiredViewAsType(source, R.id.gesturepwd_unlock_text, "field 'gesturepwdUnlockText'", TextView.class);
    target.llGesturepwdUnlock = Utils.findRequiredViewAsType(source, R.id.ll_gesturepwd_unlock, "field 'llGesturepwdUnlock'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckGesturePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above catches repeated calls.
    this.target = null;

    target.mHeadTextView = null;
    target.mLockPatternView = null;
    target.tvCloseUsePassword = null;
    target.gesturepwdUnlockFailtip = null;
    target.gesturepwdUnlockText = null;
    target.llGesturepwdUnlock = null;
  }
}
