/*
 * A load-more footer for the pull-refresh list. The constructor inflates the shared loading layout
 * into the frame, and every footer callback is left empty, so drag and load events do not change
 * the view from here.
 */
package com.altevia.cp.main.discover.discount.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lovejjfg.powerrefresh.FooterListener;
import com.altevia.cp.R;

public class FootView extends FrameLayout implements FooterListener {
    public FootView(Context context) {
        super(context);
        // Passing this with attachToRoot true adds the inflated layout straight into the frame, so
        // no separate addView call is needed.
        LayoutInflater.from(context).inflate(R.layout.common_loading_more, this, true);
    }

    @Override
    public void onLoadBefore(int bounceBackHeight) {

    }

    @Override
    public void onLoadAfter(int reference) {

    }

    @Override
    public void onLoadReady(int currentDragHeight) {

    }

    @Override
    public void onLoading(int reference) {

    }

    @Override
    public void onLoadComplete(int delay, boolean result) {

    }

    @Override
    public void onLoadCancel(int duration) {

    }

}
