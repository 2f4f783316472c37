/*
 * Web view screen for importing bills by mail, which registers itself to page script as
 * "local_obj". Through that object the page can call haveMail to hide or show the title-bar icon
 * and goToMainPage to open MainActivity on tab 2. A loading dialog stays up until a page finishes.
 * Loading a URL that contains "importBillSuccess" shows 导入成功 and then leaves according to
 * KEY_RETURN; for the main-page case, it leaves after a 3-second delay. Any other URL is loaded in
 * place.
 */
package com.altevia.cp.main.common;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.Logger;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.mine.MineActivity;
import com.altevia.cp.view.BBWebView;
import com.altevia.view.LoadingDialog;

import java.io.UnsupportedEncodingException;

public class BlueWithAddMailActivity extends ShowBlueWebViewActivity {

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    protected void setupWebView() {
        super.setupWebView();
        LoadingDialog.show(this);
        // Page script reaches this object as window.local_obj, and only methods marked
        // @JavascriptInterface are callable from it.
        webView.addJavascriptInterface(this, "local_obj");
        webView.setWebChromeClient(new WebChromeClient());

        Logger.log(getClass(), "dev------111------dev");
        webView.setWebViewClient(new BBWebView.BaseWebViewClient() {
            // Shared by the delayed runnable for the main-page case and by the package case, which
            // both assign it before use.
            private Intent intent = null;

            @Override
            public void onPageFinished(WebView webView, String url) {
                Logger.log(getClass(), "dev------------dev");
                LoadingDialog.dismiss();
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 获取当前加载的URL
                if (url.contains("importBillSuccess")) {
                    DialogUtils.showMessage(BlueWithAddMailActivity.this.context, "导入成功");
                    // A missing KEY_RETURN defaults to finishing this screen right away, right
                    // after the success message.
                    switch (getIntent().getIntExtra(KEY_RETURN, RETURN_TYPE_BACK)) {
                        case RETURN_TYPE_BACK:
                            finish();
                            break;
                        case RETURN_TYPE_MAIN:
                            // The 3000 ms delay leaves the 导入成功 message on screen before
                            // MainActivity is brought to the front with CLEAR_TOP and GOTO 2.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    intent = new Intent(BlueWithAddMailActivity.this.context, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("GOTO", 2);
                                    BlueWithAddMailActivity.this.context.startActivity(intent);
                                }
                            }, 3000);
                            break;
                        case RETURN_TYPE_PACKAGE:
                            intent = new Intent(BlueWithAddMailActivity.this.context, MineActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            BlueWithAddMailActivity.this.context.startActivity(intent);
                            break;
                    }
                } else
                    // 是其他url就让webview处理
                    BlueWithAddMailActivity.this.webView.loadUrl(url);
                return true;     // Caller调用方本身处理
            }
        });
    }

    @JavascriptInterface
    public void haveMail(boolean haveMail) throws UnsupportedEncodingException {

        // Script calls arrive off the main thread, so the title-bar change is posted to the UI
        // thread. true hides the right icon and false shows it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (haveMail) {
                    titleBuilder.setRightIconVisibility(View.GONE);
                } else {
                    titleBuilder.setRightIconVisibility(View.VISIBLE);
                }
            }
        });
        // Logged straight away, which may be before the posted visibility change has run.
        Logger.log(getClass(), "haveMail element:" + haveMail);
    }

    @JavascriptInterface
    public void goToMainPage() {

        // Same target as the main-page return case, but with no delay and no success message.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("GOTO", 2);
        context.startActivity(intent);

    }

}
