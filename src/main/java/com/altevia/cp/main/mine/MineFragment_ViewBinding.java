/*
 * Connects MineFragment's view fields and click handler to a laid-out view tree. The constructor
 * looks up each id in source, stores the six widgets the fragment reads into its fields, keeps its
 * own reference to the ten clickable views, and gives each of them a listener that forwards the
 * click to target.onClick. unbind reverses all of this: it clears the fragment fields and every
 * listener. It may run only once per binding, since it nulls target and throws on a second call.
 */
package com.altevia.cp.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.ValueTitleView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment is held until unbind; null afterwards marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * Each view field holds one clickable view only so that unbind can detach its listener later.
   */
  private View view2131231732;

  private View view2131231733;

  private View view2131231730;

  private View view2131232138;

  private View view2131232139;

  private View view2131232140;

  private View view2131231729;

  private View view2131231731;

  private View view2131231964;

  private View view2131231241;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in the message when the id is absent from
    // source, and castView throws when the found view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.tv_mine_userName, "field 'tvMineUserName' and method 'onClick'");
    target.tvMineUserName = Utils.castView(view, R.id.tv_mine_userName, "field 'tvMineUserName'", TextView.class);
    view2131231732 = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until its re-enable
    // post runs on the main thread, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The user id label is only read and written, never clicked, so it gets no listener and no
    // kept reference.
    target.tvMineUserID = Utils.findRequiredViewAsType(source, R.id.tv_mine_userID, "field 'tvMineUserID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vtv_collet, "field 'vtvCollet' and method 'onClick'");
    target.vtvCollet = Utils.castView(view, R.id.vtv_collet, "field 'vtvCollet'", ValueTitleView.class);
    view2131232140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vtv_card_package, "field 'vtvCardPackage' and method 'onClick'");
    target.vtvCardPackage = Utils.castView(view, R.id.vtv_card_package, "field 'vtvCardPackage'", ValueTitleView.class);
    view2131232138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vtv_white_note, "field 'vtvWhiteNote' and method 'onClick'");
    target.vtvWhiteNote = Utils.castView(view, R.id.vtv_white_note, "field 'vtvWhiteNote'", ValueTitleView.class);
    view2131232139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_userHead, "field 'ivhead' and method 'onClick'");
    target.ivhead = Utils.castView(view, R.id.iv_mine_userHead, "field 'ivhead'", ImageView.class);
    view2131231730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five row views are not fields of the fragment; they are found only to attach the click
    // forwarding.
    view = Utils.findRequiredView(source, R.id.sv_mine_shebao, "method 'onClick'");
    view2131231964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_mine_gongjijin, "method 'onClick'");
    view2131231729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_mine_zhengxin, "method 'onClick'");
    view2131231733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_mine_tuijian, "method 'onClick'");
    view2131231731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_mine_shezhi, "method 'onClick'");
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared so the fragment cannot touch views from a destroyed layout.
    target.tvMineUserName = null;
    target.tvMineUserID = null;
    target.vtvCollet = null;
    target.vtvCardPackage = null;
    target.vtvWhiteNote = null;
    target.ivhead = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment.
    view2131231732.setOnClickListener(null);
    view2131231732 = null;
    view2131232140.setOnClickListener(null);
    view2131232140 = null;
    view2131232138.setOnClickListener(null);
    view2131232138 = null;
    view2131232139.setOnClickListener(null);
    view2131232139 = null;
    view2131231730.setOnClickListener(null);
    view2131231730 = null;
    view2131231964.setOnClickListener(null);
    view2131231964 = null;
    view2131231729.setOnClickListener(null);
    view2131231729 = null;
    view2131231733.setOnClickListener(null);
    view2131231733 = null;
    view2131231731.setOnClickListener(null);
    view2131231731 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
  }
}
