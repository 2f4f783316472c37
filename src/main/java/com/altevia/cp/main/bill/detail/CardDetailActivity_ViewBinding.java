/*
 * Binds CardDetailActivity's annotated view fields to views in its layout and later clears them.
 * The one-argument constructor searches from the window's decor view. Each lookup throws when the
 * id is absent or the view has the wrong type, so a layout missing any of the eight views fails at
 * binding time. unbind may be called only once, because a second call throws.
 */
package com.altevia.cp.main.bill.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.BillDetailFooterView;
import com.altevia.cp.view.BillDetailHeadView;
import com.altevia.cp.view.TitleBar;
import com.altevia.view.NoScrollViewPager;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity activity;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity activity) {
    // Searching from the decor view covers the whole window, including the title bar.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity activity, View source) {
    this.activity = activity;

    activity.viewDetailHead = Utils.findRequiredViewAsType(source, R.id.view_DetailHead, "field 'viewDetailHead'", BillDetailHeadView.class);
    activity.viewDetailFooter = Utils.findRequiredViewAsType(source, R.id.view_DetailFooter, "field 'viewDetailFooter'", BillDetailFooterView.class);
    activity.tvDetailPagerBill = Utils.findRequiredViewAsType(source, R.id.tv_detail_pager_bill, "field 'tvDetailPagerBill'", TextView.class);
    activity.tvAnalyzePagerBill = Utils.findRequiredViewAsType(source, R.id.tv_analyze_pager_bill, "field 'tvAnalyzePagerBill'", TextView.class);
    activity.tvDetailPagerService = Utils.findRequiredViewAsType(source, R.id.tv_detail_pager_service, "field 'tvDetailPagerService'", TextView.class);
    // The indicator line is bound as a plain View; the activity casts its layout params to
    // LinearLayout.LayoutParams.
    activity.mTabLineView = Utils.findRequiredView(source, R.id.id_tab_line_iv, "field 'mTabLineView'");
    activity.mPageVp = Utils.findRequiredViewAsType(source, R.id.vp_detail_pager, "field 'mPageVp'", NoScrollViewPager.class);
    activity.mDetialTitle = Utils.findRequiredViewAsType(source, com.altevia.cp.R.id.title_bar, "field 'mDetialTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailActivity activity = this.activity;
    // The activity reference is cleared first, which is what makes a second unbind throw.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.viewDetailHead = null;
    activity.viewDetailFooter = null;
    activity.tvDetailPagerBill = null;
    activity.tvAnalyzePagerBill = null;
    activity.tvDetailPagerService = null;
    activity.mTabLineView = null;
    activity.mPageVp = null;
    activity.mDetialTitle = null;
  }
}
