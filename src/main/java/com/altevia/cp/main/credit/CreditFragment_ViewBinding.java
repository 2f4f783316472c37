/*
 * Connects CreditFragment to its layout. The constructor looks up each required view in the given
 * root and stores seven of them in the fragment's fields. It attaches click listeners to eleven
 * more views, which forward to the fragment's onMenuClick or onClick. Each clicked view is kept in
 * a field so unbind can later detach its listener and drop the reference. The constructor must run
 * before the fragment touches any bound field, and unbind may run only once per binding.
 */
package com.altevia.cp.main.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.cp.view.page.PageIndicatorView;
import com.altevia.view.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CreditFragment_ViewBinding implements Unbinder {
	/**
	 * Cleared in unbind; a null value marks the binding as already released.
	 */
	private CreditFragment target;
	/**
	 * Each of these holds a view that received a click listener, kept only so unbind can remove
	 * it.
	 */
	private View horizontalMenu1View;
	private View horizontalMenu2View;
	private View horizontalMenu3View;
	private View horizontalMenu4View;
	private View horizontalMenu5View;
	private View horizontalMenu6View;
	private View bannerTopView;
	private View gonglveMoreView;
	private View creditDialView;
	private View paiHangView;
	private View tishenView;

	@UiThread
	public CreditFragment_ViewBinding(CreditFragment target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from source or the view has another type. The
		// quoted text names the field in that error.
		target.rotateView = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_view_group_frame, "field 'rotateView'", PtrClassicFrameLayout.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScrollView'", ScrollView.class);
		target.newsList = Utils.findRequiredViewAsType(source, R.id.card_news_list, "field 'newsList'", NoScrollListView.class);
		target.pageView = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'pageView'", RecyclerView.class);
		target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicatorView.class);
		target.hotView = Utils.findRequiredView(source, R.id.ll_hot_bank, "field 'hotView'");
		target.menuGrid = Utils.findRequiredViewAsType(source, R.id.gv_credit_menu, "field 'menuGrid'", GridView.class);
		// One local is reused for every click view. After each lookup it is saved to its own field
		// before the next id overwrites it.
		View view;
		view = Utils.findRequiredView(source, R.id.horizontal_menu_1, "method 'onMenuClick'");
		horizontalMenu1View = view;
		// DebouncingOnClickListener drops a click that arrives right after another debounced
		// click, so a quick double tap does not fire twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The clicked view is passed through so onMenuClick can switch on its id.
				target.onMenuClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.horizontal_menu_2, "method 'onMenuClick'");
		horizontalMenu2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMenuClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.horizontal_menu_3, "method 'onMenuClick'");
		horizontalMenu3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMenuClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.horizontal_menu_4, "method 'onMenuClick'");
		horizontalMenu4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMenuClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.horizontal_menu_5, "method 'onMenuClick'");
		horizontalMenu5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMenuClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.horizontal_menu_6, "method 'onMenuClick'");
		horizontalMenu6View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMenuClick(v);
			}
		});
		// banner_top, ll_gonglve_more and the three credit entries call onClick instead.
		view = Utils.findRequiredView(source, R.id.banner_top, "method 'onClick'");
		bannerTopView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// onClick switches on the view id, so the same forwarding serves all five views.
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_gonglve_more, "method 'onClick'");
		gonglveMoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.credit_dial_view, "method 'onClick'");
		creditDialView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_credit_fragment_paiHang, "method 'onClick'");
		paiHangView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_credit_fragment_tishen, "method 'onClick'");
		tishenView = view;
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
		// The target is read and cleared first, so a second unbind fails at once with
		// IllegalStateException instead of clearing again.
		CreditFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fragment's fields releases the views, and the fragment must not use them
		// after this.
		target.rotateView = null;
		target.mScrollView = null;
		target.newsList = null;
		target.pageView = null;
		target.indicator = null;
		target.hotView = null;
		target.menuGrid = null;

		// Listeners are removed before the references are dropped, so these views no longer call
		// back into the fragment.
		horizontalMenu1View.setOnClickListener(null);
		horizontalMenu1View = null;
		horizontalMenu2View.setOnClickListener(null);
		horizontalMenu2View = null;
		horizontalMenu3View.setOnClickListener(null);
		horizontalMenu3View = null;
		horizontalMenu4View.setOnClickListener(null);
		horizontalMenu4View = null;
		horizontalMenu5View.setOnClickListener(null);
		horizontalMenu5View = null;
		horizontalMenu6View.setOnClickListener(null);
		horizontalMenu6View = null;
		bannerTopView.setOnClickListener(null);
		bannerTopView = null;
		gonglveMoreView.setOnClickListener(null);
		gonglveMoreView = null;
		creditDialView.setOnClickListener(null);
		creditDialView = null;
		paiHangView.setOnClickListener(null);
		paiHangView = null;
		tishenView.setOnClickListener(null);
		tishenView = null;
	}
}
