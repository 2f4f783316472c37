/*
 * Connects DiscoverFragment's view fields and click handlers to its inflated layout. The
 * constructor looks up nine fields by id and attaches a debounced listener to eight clickable
 * views, and every listener forwards to the single target.onClick. The clickable views are kept in
 * fields so that unbind can detach their listeners. unbind then nulls the target's fields, and it
 * may run only once per binding.
 */
package com.altevia.cp.main.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.MarqueeTextView;
import com.altevia.cp.view.page.PageIndicatorView;
import com.altevia.view.NoScrollListView;
import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Binds DiscoverFragment's views and routes their clicks to the target.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings have already been cleared. unbind relies on this.
   */
  private DiscoverFragment target;

  /**
   * These eight view references exist only so unbind can remove their listeners.
   */
  private View viewBannerTop;

  private View viewIvRemindClose;

  private View viewLlItemRemind;

  private View viewLlYongkaTitle;

  private View viewLlYouhuiTitle;

  private View viewRlCreditcard;

  private View viewRlMyloan;

  private View viewTvDiscoverSub;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error if the id is missing from source. The quoted text names
    // the field in that error.
    target.mMarqueeLayout = Utils.findRequiredViewAsType(source, R.id.marquee_layout, "field 'mMarqueeLayout'", MarqueeTextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'scrollView'", ScrollView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicatorView.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'pageView'", RecyclerView.class);
    target.newsList = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'newsList'", NoScrollListView.class);
    // banner_top is both a field and a click target, so it is found once, then cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.banner_top, "field 'adImageView' and method 'onClick'");
    target.adImageView = Utils.castView(view, R.id.banner_top, "field 'adImageView'", ImageView.class);
    viewBannerTop = view;
    // A debouncing listener ignores clicks that arrive before a previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutCreditTop is kept as a plain View, so no cast is done.
    target.layoutCreditTop = Utils.findRequiredView(source, R.id.layout_credit_top, "field 'layoutCreditTop'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_discover_city, "field 'tvCity'", TextView.class);
    // The remaining seven views only take clicks. All of them go to the same target.onClick, which
    // must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.iv_remind_close, "method 'onClick'");
    viewIvRemindClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_remind, "method 'onClick'");
    viewLlItemRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yongka_title, "method 'onClick'");
    viewLlYongkaTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhui_title, "method 'onClick'");
    viewLlYouhuiTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_creditcard, "method 'onClick'");
    viewRlCreditcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myLoan, "method 'onClick'");
    viewRlMyloan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discover_sub, "method 'onClick'");
    viewTvDiscoverSub = view;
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
    // The target is copied to a local so the field can be cleared first. A second call then fails
    // at the null check.
    DiscoverFragment target = this.target;
    // A repeated unbind throws instead of failing silently on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it holds no views after unbind.
    target.mMarqueeLayout = null;
    target.convenientBanner = null;
    target.scrollView = null;
    target.indicator = null;
    target.pageView = null;
    target.newsList = null;
    target.adImageView = null;
    target.layoutCreditTop = null;
    target.tvCity = null;

    // Removing each listener stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture the target.
    viewBannerTop.setOnClickListener(null);
    viewBannerTop = null;
    viewIvRemindClose.setOnClickListener(null);
    viewIvRemindClose = null;
    viewLlItemRemind.setOnClickListener(null);
    viewLlItemRemind = null;
    viewLlYongkaTitle.setOnClickListener(null);
    viewLlYongkaTitle = null;
    viewLlYouhuiTitle.setOnClickListener(null);
    viewLlYouhuiTitle = null;
    viewRlCreditcard.setOnClickListener(null);
    viewRlCreditcard = null;
    viewRlMyloan.setOnClickListener(null);
    viewRlMyloan = null;
    viewTvDiscoverSub.setOnClickListener(null);
    viewTvDiscoverSub = null;
  }
}
