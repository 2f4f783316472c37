/*
 * Wires KKSignatureActivity's title bar, web view, preview image, handwriting pad and save button
 * to views under a root view, and routes save clicks to onClick. unbind clears the fields and the
 * save listener and may be called only once.
 */
package com.altevia.cp.main.credit.loan.kk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.view.BBWebView;
import com.altevia.cp.view.TitleBar;
import com.altevia.handwrite.view.HandWritenView;
import com.altevia.cp.R;

/**
 * Same binding scheme as the other activity. titleBar's id comes from the imported R class; the
 * other ids come from com.altevia.cp.R.
 */
public class KKSignatureActivity_ViewBinding implements Unbinder {
  private KKSignatureActivity target;

  private View saveView;

  @UiThread
  public KKSignatureActivity_ViewBinding(KKSignatureActivity target) {
    // Defaults the search root to the decor view, so binding must happen after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KKSignatureActivity_ViewBinding(final KKSignatureActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view's type differs.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.bbWebView = Utils.findRequiredViewAsType(source, com.altevia.cp.R.id.bbwebview, "field 'bbWebView'", BBWebView.class);
    target.wirteResult = Utils.findRequiredViewAsType(source, com.altevia.cp.R.id.wirteResult, "field 'wirteResult'", ImageView.class);
    target.handWritenView = Utils.findRequiredViewAsType(source, com.altevia.cp.R.id.handWrittenView, "field 'handWritenView'", HandWritenView.class);
    view = Utils.findRequiredView(source, com.altevia.cp.R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, com.altevia.cp.R.id.btn_save, "field 'btnSave'", Button.class);
    saveView = view;
    // Rapid repeat taps are dropped here, but separate taps each still schedule a delayed result
    // in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KKSignatureActivity target = this.target;
    // Clearing target first means a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bbWebView = null;
    target.wirteResult = null;
    target.handWritenView = null;
    target.btnSave = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
