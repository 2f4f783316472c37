/*
 * Binds the scan screen's title bar. The constructor looks up the required TitleBar in the given
 * root, by default the window's decor view, and stores it in the activity. unbind clears it and
 * throws if it is called a second time.
 */
package com.altevia.cp.main.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.view.TitleBar;
import com.altevia.cp.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
