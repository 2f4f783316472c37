package com.lovejjfg.powerrefresh;

/**
 * Stand-in for the refresh-layout library (see PowerRefreshLayout): pulled down, or dragged up
 * at the end of the list.
 */
public interface OnRefreshListener {
    void onRefresh();

    void onLoadMore();
}
