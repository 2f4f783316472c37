/*
 * Finds CreateGesturePasswordActivity's LockPatternView, header text and user-name text by id and
 * stores them in its fields, then sets them to null in unbind. The one-argument form searches the
 * decor view and so needs the content view set first. A missing or wrongly typed view throws
 * during binding, and calling unbind twice throws.
 */
package com.altevia.cp.pattern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Binds CreateGesturePasswordActivity's views.
 */
public class CreateGesturePasswordActivity_ViewBinding implements Unbinder {
  private CreateGesturePasswordActivity target;

  @UiThread
  public CreateGesturePasswordActivity_ViewBinding(CreateGesturePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGesturePasswordActivity_ViewBinding(final CreateGesturePasswordActivity target, View source) {
    this.target = target;

    // The layout's pattern grid must be this package's LockPatternView for this typed lookup to
    // pass.
    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.gesturepwd_create_lockview, "field 'mLockPatternView'", LockPatternView.class);
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.gesturepwd_create_text, "field 'mHeaderText'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.gesturepwd_create_tel, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGesturePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockPatternView = null;
    target.mHeaderText = null;
    target.tvUserName = null;
  }
}
