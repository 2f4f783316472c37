/*
 * Attaches DiscountActivity's annotated view fields and its tv_sub click to the views found under
 * a root view. Every lookup is required, so a missing id or a view of the wrong type fails while
 * the binding is being built. The one-argument constructor uses the activity window's decor view
 * as the root. unbind nulls every field and detaches the click listener, and a second call throws
 * because target is already null.
 */
package com.altevia.cp.main.discover.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lovejjfg.powerrefresh.PowerRefreshLayout;
import com.altevia.cp.R;
import com.altevia.cp.main.discover.discount.view.TimeFilterView;
import com.altevia.cp.view.TitleBar;

public class DiscountActivity_ViewBinding implements Unbinder {
    private DiscountActivity target;

    private View subView;

    @UiThread
    public DiscountActivity_ViewBinding(DiscountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.discount_title, "field 'titleBar'", TitleBar.class);
        target.pagerClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'pagerClassify'", RecyclerView.class);
        target.pageContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'pageContent'", RecyclerView.class);
        target.mFilterTime = Utils.findRequiredViewAsType(source, R.id.timeFilter, "field 'mFilterTime'", TimeFilterView.class);

        target.rbTimeAll = Utils.findRequiredViewAsType(source, R.id.rb_time3, "field 'rbTimeAll'", CheckedTextView.class);
        target.rcvFilterHeader = Utils.findRequiredViewAsType(source, R.id.rcv_filter_header, "field 'rcvFilterHeader'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PowerRefreshLayout.class);
        target.rlDiscountNull = Utils.findRequiredViewAsType(source, R.id.layout_discount_null, "field 'rlDiscountNull'", RelativeLayout.class);

        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);

        subView = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
        // The debouncing listener ignores a rapid repeat tap and forwards the click to
        // DiscountActivity.onClick, which opens the subscription page.
        subView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any later unbind fail at the null check above instead of
        // running twice.
        this.target = null;

        target.titleBar = null;
        target.pagerClassify = null;
        target.pageContent = null;
        target.mFilterTime = null;

        target.rbTimeAll = null;
        target.rcvFilterHeader = null;
        target.refreshLayout = null;
        target.rlDiscountNull = null;

        target.convenientBanner = null;

        // The listener is detached so the view no longer holds a reference back to the activity.
        subView.setOnClickListener(null);
        subView = null;
    }
}
