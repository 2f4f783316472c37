/*
 * Binds the views of a HandleCardActivity layout to the activity's fields and sends clicks on
 * eight of them to the activity's onClick method. unbind reverses the binding. The constructor
 * finds each view by resource id and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field, so that unbind can remove the listener later. The shared
 * state is the target reference, which the constructor sets and the first unbind clears, so unbind
 * works only once per binding.
 */
package com.altevia.cp.main.credit.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.HandleCardItemView;
import com.altevia.view.NoScrollGridView;

public class HandleCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings were already released.
   */
  private HandleCardActivity target;

  /**
   * Each of these view fields holds a view that was given a click listener. The reference stays
   * here so unbind can detach the listener after the activity's own fields have been nulled.
   */
  private View ivHandleCardBackView;

  private View llHandleCardLocationView;

  private View hciChezhuView;

  private View hciGouwuView;

  private View hciShangwuView;

  private View hciBiaozhunView;

  private View hciLvyouView;

  private View hciHangkongView;

  @UiThread
  public HandleCardActivity_ViewBinding(HandleCardActivity target) {
    // Lookups start from the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleCardActivity_ViewBinding(final HandleCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is not under source, and the description
    // string names the field in that message. castView fails in the same way if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.iv_handle_card_back, "field 'ivHandleCardBack' and method 'onClick'");
    target.ivHandleCardBack = Utils.castView(view, R.id.iv_handle_card_back, "field 'ivHandleCardBack'", RelativeLayout.class);
    ivHandleCardBackView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same target.onClick, so the activity must tell the clicked
        // view apart by its id.
        target.onClick(v);
      }
    });
    // This view and titleRight are bound to fields only. They get no listener and therefore have
    // no private view field.
    target.tvHandleCardLocation = Utils.findRequiredViewAsType(source, R.id.tv_handle_card_location, "field 'tvHandleCardLocation'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_handle_card_location, "field 'llHandleCardLocation' and method 'onClick'");
    target.llHandleCardLocation = Utils.castView(view, R.id.ll_handle_card_location, "field 'llHandleCardLocation'", LinearLayout.class);
    llHandleCardLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hciChezhu, "field 'hciChezhu' and method 'onClick'");
    target.hciChezhu = Utils.castView(view, R.id.hciChezhu, "field 'hciChezhu'", HandleCardItemView.class);
    hciChezhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hciGouwu, "field 'hciGouwu' and method 'onClick'");
    target.hciGouwu = Utils.castView(view, R.id.hciGouwu, "field 'hciGouwu'", HandleCardItemView.class);
    hciGouwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hciShangwu, "field 'hciShangwu' and method 'onClick'");
    target.hciShangwu = Utils.castView(view, R.id.hciShangwu, "field 'hciShangwu'", HandleCardItemView.class);
    hciShangwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hciBiaozhun, "field 'hciBiaozhun' and method 'onClick'");
    target.hciBiaozhun = Utils.castView(view, R.id.hciBiaozhun, "field 'hciBiaozhun'", HandleCardItemView.class);
    hciBiaozhunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hciLvyou, "field 'hciLvyou' and method 'onClick'");
    target.hciLvyou = Utils.castView(view, R.id.hciLvyou, "field 'hciLvyou'", HandleCardItemView.class);
    hciLvyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hciHangkong, "field 'hciHangkong' and method 'onClick'");
    target.hciHangkong = Utils.castView(view, R.id.hciHangkong, "field 'hciHangkong'", HandleCardItemView.class);
    hciHangkongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // gvHotBank is bound without a click listener, so unbind only nulls its field.
    target.gvHotBank = Utils.findRequiredViewAsType(source, R.id.gvHotBank, "field 'gvHotBank'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleCardActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the instance counts as unbound from here on.
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.ivHandleCardBack = null;
    target.tvHandleCardLocation = null;
    target.titleRight = null;
    target.llHandleCardLocation = null;
    target.hciChezhu = null;
    target.hciGouwu = null;
    target.hciShangwu = null;
    target.hciBiaozhun = null;
    target.hciLvyou = null;
    target.hciHangkong = null;
    target.gvHotBank = null;

    // Each listener holds the activity through target. Removing the listeners means the views no
    // longer keep the activity reachable.
    ivHandleCardBackView.setOnClickListener(null);
    ivHandleCardBackView = null;
    llHandleCardLocationView.setOnClickListener(null);
    llHandleCardLocationView = null;
    hciChezhuView.setOnClickListener(null);
    hciChezhuView = null;
    hciGouwuView.setOnClickListener(null);
    hciGouwuView = null;
    hciShangwuView.setOnClickListener(null);
    hciShangwuView = null;
    hciBiaozhunView.setOnClickListener(null);
    hciBiaozhunView = null;
    hciLvyouView.setOnClickListener(null);
    hciLvyouView = null;
    hciHangkongView.setOnClickListener(null);
    hciHangkongView = null;
  }
}
