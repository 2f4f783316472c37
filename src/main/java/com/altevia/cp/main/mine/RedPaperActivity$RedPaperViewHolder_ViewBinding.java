/*
 * Looks up the six views of one red-envelope row by id and stores them in a
 * RedPaperActivity.RedPaperViewHolder, then sets them back to null in unbind. The constructor
 * needs the row's inflated view as its source. Each binding may be unbound only once, because a
 * second call finds target null and throws.
 */
package com.altevia.cp.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Fills a red-envelope row's views when the row is created.
 */
public class RedPaperActivity$RedPaperViewHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private RedPaperActivity.RedPaperViewHolder target;

  @UiThread
  public RedPaperActivity$RedPaperViewHolder_ViewBinding(RedPaperActivity.RedPaperViewHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a row layout that lacks any of these ids fails as soon as the row is bound.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_red_paper_amount, "field 'tvCount'", TextView.class);
    target.tvEffectiviewDate = Utils.findRequiredViewAsType(source, R.id.tv_red_paper_effective, "field 'tvEffectiviewDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_red_paper_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_red_paper_type, "field 'tvType'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_red_paper_statue, "field 'tvStatue'", TextView.class);
    target.btUse = Utils.findRequiredViewAsType(source, R.id.btn_red_paper_use, "field 'btUse'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPaperActivity.RedPaperViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a repeated call throws instead of nulling a holder
    // that is already cleared.
    this.target = null;

    target.tvCount = null;
    target.tvEffectiviewDate = null;
    target.tvName = null;
    target.tvType = null;
    target.tvStatue = null;
    target.btUse = null;
  }
}
