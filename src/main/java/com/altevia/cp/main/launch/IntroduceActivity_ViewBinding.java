/*
 * Butter Knife binding for IntroduceActivity. It looks up the view pager, the dot container and
 * four dot views, and stores them in the activity's fields. It wires the previous and next buttons
 * to the same pageChange method through debouncing click listeners. unbind nulls those fields,
 * detaches both listeners, and throws if called again.
 */
package com.altevia.cp.main.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

public class IntroduceActivity_ViewBinding implements Unbinder {
  private IntroduceActivity target;

  private View preButton;

  private View nextButton;

  @UiThread
  public IntroduceActivity_ViewBinding(IntroduceActivity target) {
    // The window's decor view is used as the lookup root, so the activity's content must already
    // be set. Any required id that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceActivity_ViewBinding(final IntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.intrViewpager = Utils.findRequiredViewAsType(source, R.id.intr_viewpager, "field 'intrViewpager'", ViewPager.class);
    target.llPointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'llPointView'", LinearLayout.class);
    target.intrView1 = Utils.findRequiredView(source, R.id.intr_view1, "field 'intrView1'");
    target.intrView2 = Utils.findRequiredView(source, R.id.intr_view2, "field 'intrView2'");
    target.intrView3 = Utils.findRequiredView(source, R.id.intr_view3, "field 'intrView3'");
    target.intrView4 = Utils.findRequiredView(source, R.id.intr_view4, "field 'intrView4'");
    // Both buttons call the same pageChange. The handler has to tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.btn_pre_page, "method 'pageChange'");
    preButton = view;
    // The debouncing listener drops a click that arrives before the previous click's posted reset
    // has run, so a double tap pages only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_page, "method 'pageChange'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageChange(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intrViewpager = null;
    target.llPointView = null;
    target.intrView1 = null;
    target.intrView2 = null;
    target.intrView3 = null;
    target.intrView4 = null;

    // The listeners are removed before the button references are dropped, so the views no longer
    // call into the activity.
    preButton.setOnClickListener(null);
    preButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
