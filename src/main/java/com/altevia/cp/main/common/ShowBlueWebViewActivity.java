/*
 * Web page screen with a dark-gray back icon and a JavaScript bridge. Page script can open another
 * page, either by URL or by HTML content, in ShowCancleBlueWebViewActivity. It can also ask to add
 * a bill, which goes through login first when the user is not logged in.
 */
package com.altevia.cp.main.common;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.altevia.cp.R;
import com.altevia.cp.main.bill.add.menu.AddMainActivity;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.global.App;

public class ShowBlueWebViewActivity extends ShowWithWebViewActivity {

    /**
     * Replaces the base title bar setup, so the transparent background is not applied; every back
     * mode gets the same icon.
     */
    @Override
    protected void initTitleBar() {
        titleBuilder.setMiddleTitleText(title);
        if (backMode == BACK_MODE_CLOSH) {
            titleBuilder.withBackIcon(R.mipmap.back_dark_gray);
        } else if (backMode == BACK_MODE_BACK_CLOSH) {
            titleBuilder.withBackIcon(R.mipmap.back_dark_gray);
        } else {
            titleBuilder.withBackIcon(R.mipmap.back_dark_gray);
        }
    }

    @Override
    protected void setupWebView() {
        super.setupWebView();
    }
    @JavascriptInterface
    public void openNewTabByContent(String title, String content){
        ShowWithWebViewActivity.launchWithContent(this,title,content,ShowCancleBlueWebViewActivity.class);
    }
    @JavascriptInterface
    public void openNewTab(String title,String url){
        ShowWithWebViewActivity.launch(this,title,url,ShowCancleBlueWebViewActivity.class);
    }

    @JavascriptInterface
    public void h5ToAddBill(){
        // When the user is logged out, login starts for a result with request code 127, and
        // onActivityResult continues to AddMainActivity once App.isLogined is true.
        if (App.isLogined) {
            launch(this, AddMainActivity.class);
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class),127);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 127 && App.isLogined) {
            launch(this, AddMainActivity.class);
        }
    }
}
