/*
 * Fills BillFragment's view fields from the inflated layout and wires four clickable views: the
 * three header views call onHeaderClick and the title's left view calls onClick. Each clickable
 * view is kept in its own field here so unbind can remove its listener, while the other views are
 * only assigned. Construction must follow inflation of a layout that contains every id, since each
 * lookup is required, and unbind may run only once.
 */
package com.altevia.cp.main.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.BillHeaderView;
import com.altevia.cp.view.TipsView;
import com.altevia.cp.view.TitleBar;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds BillFragment's views and routes their clicks to the target.
 */
public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  private View viewBhvBill;

  private View viewBhvMaxFree;

  private View viewBhvOutBill;

  /**
   * title_left has no field in the target, so this reference is the only way unbind reaches its
   * listener.
   */
  private View viewTitleLeft;

  @UiThread
  public BillFragment_ViewBinding(final BillFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent; castView then
    // checks that the view is a BillHeaderView.
    view = Utils.findRequiredView(source, R.id.bhv_bill, "field 'bhvBill' and method 'onHeaderClick'");
    target.bhvBill = Utils.castView(view, R.id.bhv_bill, "field 'bhvBill'", BillHeaderView.class);
    viewBhvBill = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls onHeaderClick once; all three headers share that method and are told apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bhv_max_free, "field 'bhvMaxFree' and method 'onHeaderClick'");
    target.bhvMaxFree = Utils.castView(view, R.id.bhv_max_free, "field 'bhvMaxFree'", BillHeaderView.class);
    viewBhvMaxFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bhv_out_bill, "field 'bhvOutBill' and method 'onHeaderClick'");
    target.bhvOutBill = Utils.castView(view, R.id.bhv_out_bill, "field 'bhvOutBill'", BillHeaderView.class);
    viewBhvOutBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClick(v);
      }
    });
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_view_group_frame, "field 'mRefreshView'", PtrClassicFrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.selectorBill = Utils.findRequiredViewAsType(source, R.id.selector_bill, "field 'selectorBill'", RadioGroup.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'scrollView'", ScrollView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.layoutNull = Utils.findRequiredView(source, R.id.layout_bill_null, "field 'layoutNull'");
    target.layoutAll = Utils.findRequiredView(source, R.id.layout_bill_all, "field 'layoutAll'");
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TipsView.class);
    // The description names only a method, since title_left has no field.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragment target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bhvBill = null;
    target.bhvMaxFree = null;
    target.bhvOutBill = null;
    target.mRefreshView = null;
    target.mViewPager = null;
    target.selectorBill = null;
    target.lvContent = null;
    target.scrollView = null;
    target.titleBar = null;
    target.layoutNull = null;
    target.layoutAll = null;
    target.tipsView = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    viewBhvBill.setOnClickListener(null);
    viewBhvBill = null;
    viewBhvMaxFree.setOnClickListener(null);
    viewBhvMaxFree = null;
    viewBhvOutBill.setOnClickListener(null);
    viewBhvOutBill = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
