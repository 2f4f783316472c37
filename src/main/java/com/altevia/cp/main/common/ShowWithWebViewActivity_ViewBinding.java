/*
 * Finds the title bar and status view for a ShowWithWebViewActivity inside a root view, assigns
 * them to its fields, and clears them again on unbind.
 */
package com.altevia.cp.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.view.TitleBar;
import com.altevia.view.MultipleStatusView;
import com.altevia.cp.R;

public class ShowWithWebViewActivity_ViewBinding implements Unbinder {
  private ShowWithWebViewActivity target;

  @UiThread
  public ShowWithWebViewActivity_ViewBinding(ShowWithWebViewActivity target) {
    // When no root is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWithWebViewActivity_ViewBinding(ShowWithWebViewActivity target, View source) {
    this.target = target;

    // Throws an exception when the id is missing or the view has another type.
    target.titleBuilder = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBuilder'", TitleBar.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, com.altevia.cp.R.id.layout_content_statusview, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWithWebViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBuilder = null;
    target.multipleStatusView = null;
  }
}
