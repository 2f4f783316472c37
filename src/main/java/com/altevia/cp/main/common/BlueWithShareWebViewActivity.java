/*
 * Adds a right-hand icon to the inherited web page's title bar. Tapping it opens the share dialog
 * with the page's title and url.
 */
package com.altevia.cp.main.common;

import android.view.View;

import com.altevia.cp.R;
import com.altevia.cp.share.ShareManager;
import com.altevia.view.MultipleStatusView;

/**
 * A web page whose title bar shares it.
 */
public class BlueWithShareWebViewActivity extends ShowBlueWebViewActivity {
    protected MultipleStatusView statusView;

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Keeps the parent's status view under a second name for subclasses.
        statusView = multipleStatusView;
        titleBuilder.setRightIcon(R.mipmap.gengduo).setRightIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    /**
     * Subclasses can override this to change what is shared.
     */
    protected void showShareDialog() {
        ShareManager.getInstance().showShareDialog(this, title, url);
    }
}
