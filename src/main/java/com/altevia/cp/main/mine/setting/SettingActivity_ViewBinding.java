/*
 * Binds the settings screen's views to its activity. The constructor looks up seven required views
 * in the given root, stores three of them in the activity's fields, and routes a click on any of
 * the seven to the activity's single onClick. All seven views are also kept in this binder's own
 * fields so that unbind can detach their listeners later. unbind clears the activity fields first
 * and then each listener, and a second call throws.
 */
package com.altevia.cp.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.SelectView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which also marks the bindings
   * as already cleared.
   */
  private SettingActivity target;

  /**
   * Views kept only so unbind can remove the click listeners set here. The three views backed by
   * fields are also held by the activity.
   */
  private View svSettingAnquanView;
  private View svSettingTixingView;
  private View btnButtomView;
  private View changjianView;
  private View lianxiView;
  private View dianpingView;
  private View guanyuView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its text names the field and method that
    // needed the view. castView then checks the type before the assignment.
    view = Utils.findRequiredView(source, R.id.sv_setting_anquan, "field 'svSettingAnquan' and method 'onClick'");
    target.svSettingAnquan = Utils.castView(view, R.id.sv_setting_anquan, "field 'svSettingAnquan'", SelectView.class);
    svSettingAnquanView = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // in progress. Rapid taps across these views therefore reach onClick once, and onClick must
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_setting_tixing, "field 'svSettingTixing' and method 'onClick'");
    target.svSettingTixing = Utils.castView(view, R.id.sv_setting_tixing, "field 'svSettingTixing'", SelectView.class);
    svSettingTixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_tuichu, "field 'btnButtom' and method 'onClick'");
    target.btnButtom = Utils.castView(view, R.id.btn_setting_tuichu, "field 'btnButtom'", Button.class);
    btnButtomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four views have no activity field and only get a listener, so the binder's own field
    // is the only reference that unbind clears.
    view = Utils.findRequiredView(source, R.id.sv_setting_changjian, "method 'onClick'");
    changjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_setting_lianxi, "method 'onClick'");
    lianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_setting_dianping, "method 'onClick'");
    dianpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_setting_guanyu, "method 'onClick'");
    guanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than reach the views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSettingAnquan = null;
    target.svSettingTixing = null;
    target.btnButtom = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // activity no longer reaches it through the anonymous listener.
    svSettingAnquanView.setOnClickListener(null);
    svSettingAnquanView = null;
    svSettingTixingView.setOnClickListener(null);
    svSettingTixingView = null;
    btnButtomView.setOnClickListener(null);
    btnButtomView = null;
    changjianView.setOnClickListener(null);
    changjianView = null;
    lianxiView.setOnClickListener(null);
    lianxiView = null;
    dianpingView.setOnClickListener(null);
    dianpingView = null;
    guanyuView.setOnClickListener(null);
    guanyuView = null;
  }
}
