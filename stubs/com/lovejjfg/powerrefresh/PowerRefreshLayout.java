package com.lovejjfg.powerrefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the refresh-layout library, which no registry serves: a pull down while its list is
 * at the top refreshes; reaching the end of the list while scrolling on loads more, with the footer
 * shown until stopRefresh.
 */
public class PowerRefreshLayout extends LinearLayout {
    private static final int PULL_PX = 120;
    private OnRefreshListener listener;
    private View footer;
    private boolean busy;
    private float downY;

    public PowerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setFooterView(View footer) {
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Ends a refresh or a load: the footer hides and the next one may start. */
    public void stopRefresh(boolean success) {
        busy = false;
        if (footer != null) {
            if (footer instanceof FooterListener)
                ((FooterListener) footer).onLoadComplete(0, success);
            footer.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView list = findList(this);
        if (list != null)
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1))
                        loadMore();
                }
            });
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView)
            return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    private void loadMore() {
        if (busy || listener == null)
            return;
        busy = true;
        // Only onLoading and onLoadComplete ever reach the footer in this stub, both with 0; the
        // drag callbacks of FooterListener are never called.
        if (footer != null) {
            footer.setVisibility(VISIBLE);
            if (footer instanceof FooterListener)
                ((FooterListener) footer).onLoading(0);
        }
        listener.onLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            downY = event.getY();
        RecyclerView list = findList(this);
        boolean atTop = list == null || !list.canScrollVertically(-1);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && atTop && event.getY() - downY > PULL_PX)
            return true;
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Nothing moves while pulling in this stub: no header is dragged or shown, and refresh fires
     * only on release past PULL_PX, unlike the library's animated header.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() - downY > PULL_PX && !busy
                && listener != null) {
            busy = true;
            listener.onRefresh();
        }
        return true;
    }
}
