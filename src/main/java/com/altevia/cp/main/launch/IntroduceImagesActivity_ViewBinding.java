/*
 * Butter Knife binding for IntroduceImagesActivity. It finds the view pager, the dot container and
 * four dot views in the window's decor view and assigns them to the activity's fields. The
 * previous and next buttons both go through debouncing listeners to pageChange, which switches on
 * the clicked view's id. The field assignments must run before the activity's collectPointViews
 * and initViewPager read them. unbind nulls every field, detaches both listeners, and throws on a
 * second call.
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

public class IntroduceImagesActivity_ViewBinding implements Unbinder {
  private IntroduceImagesActivity target;

  private View preButton;

  private View nextButton;

  @UiThread
  public IntroduceImagesActivity_ViewBinding(IntroduceImagesActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceImagesActivity_ViewBinding(final IntroduceImagesActivity target, View source) {
    this.target = target;

    View view;
    target.intrViewpager = Utils.findRequiredViewAsType(source, R.id.intr_viewpager, "field 'intrViewpager'", ViewPager.class);
    target.llPointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'llPointView'", LinearLayout.class);
    // The four dot views are bound as plain Views, since only their background is changed later.
    target.intrView1 = Utils.findRequiredView(source, R.id.intr_view1, "field 'intrView1'");
    target.intrView2 = Utils.findRequiredView(source, R.id.intr_view2, "field 'intrView2'");
    target.intrView3 = Utils.findRequiredView(source, R.id.intr_view3, "field 'intrView3'");
    target.intrView4 = Utils.findRequiredView(source, R.id.intr_view4, "field 'intrView4'");
    // The button is stored only so unbind can detach its listener. The activity itself keeps no
    // field for it.
    view = Utils.findRequiredView(source, R.id.btn_pre_page, "method 'pageChange'");
    preButton = view;
    // A click that arrives before the previous click's posted reset is dropped, so a fast double
    // tap advances one page.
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
    IntroduceImagesActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intrViewpager = null;
    target.llPointView = null;
    target.intrView1 = null;
    target.intrView2 = null;
    target.intrView3 = null;
    target.intrView4 = null;

    // Each listener is removed before its reference is cleared, so the buttons stop calling
    // pageChange.
    preButton.setOnClickListener(null);
    preButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
