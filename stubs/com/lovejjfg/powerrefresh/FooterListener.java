package com.lovejjfg.powerrefresh;

/**
 * Stand-in for the refresh-layout library (see PowerRefreshLayout): a footer told how loading
 * more goes.
 */
public interface FooterListener {
    void onLoadBefore(int bounceBackHeight);

    void onLoadAfter(int reference);

    void onLoadReady(int currentDragHeight);

    void onLoading(int reference);

    void onLoadComplete(int delay, boolean result);

    void onLoadCancel(int duration);
}
