/*
 * Binds RedPaperActivity's red-envelope list, title bar and empty-state layout from its window,
 * and sets those fields to null in unbind. The one-argument constructor searches the decor view,
 * so it works only after the activity's content view is set. A second unbind throws.
 */
package com.altevia.cp.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.TitleBar;

/**
 * Binds the red-envelope screen's list, title bar and empty view.
 */
public class RedPaperActivity_ViewBinding implements Unbinder {
  private RedPaperActivity target;

  @UiThread
  public RedPaperActivity_ViewBinding(RedPaperActivity target) {
    // The decor view holds every view in the window, so the ids are found wherever the layout
    // places them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPaperActivity_ViewBinding(RedPaperActivity target, View source) {
    this.target = target;

    target.lvMineRedPaper = Utils.findRequiredViewAsType(source, R.id.lv_mine_red_paper, "field 'lvMineRedPaper'", ListView.class);
    target.barRedPaper = Utils.findRequiredViewAsType(source, R.id.bar_mine_red_paper, "field 'barRedPaper'", TitleBar.class);
    target.noPaperView = Utils.findRequiredViewAsType(source, R.id.ll_nopaper, "field 'noPaperView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMineRedPaper = null;
    target.barRedPaper = null;
    target.noPaperView = null;
  }
}
