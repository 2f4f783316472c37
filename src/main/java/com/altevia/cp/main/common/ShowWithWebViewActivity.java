/*
 * Base screen that hosts a BBWebView created in code and shows either a URL or an HTML string
 * taken from the launching intent. onCreate fixes the order: set the layout, add the web view to
 * its container, bind the views, then run loadContent, which reads the intent and calls
 * setupWebView. Only after that does initTitleBar draw the title and back icon from the title and
 * backMode those steps produced. backMode decides what the back key does and which icon is shown.
 * Page script reaches this activity through the local_obj interface, and the static launch helpers
 * write the intent extras this class reads.
 */
package com.altevia.cp.main.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.Logger;
import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.view.BBWebView;
import com.altevia.cp.view.TitleBar;
import com.altevia.view.LoadingDialog;
import com.altevia.view.MultipleStatusView;

public class ShowWithWebViewActivity extends BaseActivity implements BBWebView.OnPageCallbak {

    public final static String KEY_URL = "string_url";
    public final static String KEY_STRING_CONTENT = "string_content";
    public final static String KEY_BACK_MODE = "key_back_mode";
    /**
     * BACK_MODE_BACK walks the web history before leaving. BACK_MODE_CLOSH and
     * BACK_MODE_BACK_CLOSH leave at once and differ only in the title bar icon.
     */
    public final static int BACK_MODE_BACK = 0;
    public final static int BACK_MODE_CLOSH = 1;
    public final static int BACK_MODE_BACK_CLOSH = 2;
    public static final String KEY_TITLE = "string_title";
    public static final String KEY_PLATE_FORM = "platForm";
    public static final String CHANNEL = "1";
    public static final String ALIPAY = "2";
    public static final String KEY_RETURN = "int_return";
    public static final int RETURN_TYPE_BACK = 0;
    public static final int RETURN_TYPE_MAIN = 1;
    public static final int RETURN_TYPE_PACKAGE = 2;
    public static final int RETURN_TYPE_MYPOINT = 3;
    protected String title;
    @BindView(com.altevia.cp.R.id.titleBar)
    protected TitleBar titleBuilder;
    @BindView(R.id.layout_content_statusview)
    protected MultipleStatusView multipleStatusView;
    protected String url;
    protected BBWebView webView;
    protected int backMode = BACK_MODE_BACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses may return another layout from getLatoutId, but it must contain titleBar,
        // layout_content_statusview and layout_webview.
        setContentView(getLatoutId());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        webView = new BBWebView(this);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        ViewGroup container = ButterKnife.findById(this, R.id.layout_webview);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding must come before initTitleBar, which uses titleBuilder.
        ButterKnife.bind(this);
        loadContent();
        initTitleBar();
    }

    @LayoutRes
    public int getLatoutId() {
        return R.layout.show_with_webview_activity;
    }

    protected void loadContent() {
        // This only shows a message; loading still goes ahead when offline.
        if (!ApiUrls.isNetworkConnected()) {
            DialogUtils.showMessage(this, getString(R.string.net_no_connection));
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Runs before anything loads, so the page callback and the script interface are in
            // place for the first page.
            setupWebView();
            // A URL extra wins. HTML content is used only when no KEY_URL extra exists, and an
            // empty value in either case loads nothing.
            if (intent.hasExtra(KEY_URL)) {
                url = intent.getStringExtra(KEY_URL);
                Logger.log(getClass(), "xyz----base" + url);
                if (!TextUtils.isEmpty(url)) {
                    webView.loadUrl(url);
                }
            } else if (intent.hasExtra(KEY_STRING_CONTENT)) {
                String content = intent.getStringExtra(KEY_STRING_CONTENT);
                if (!TextUtils.isEmpty(content)) {
                    // A null base URL treats the string as standalone HTML.
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                }
            }
            title = intent.getStringExtra(KEY_TITLE);
            // A missing or empty title falls back to the app name.
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.app_name);
            }
        }
    }

    protected void setupWebView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to BACK_MODE_BACK when the extra is absent. Subclasses that set backMode in
            // initTitleBar override this value.
            backMode = intent.getIntExtra(KEY_BACK_MODE, BACK_MODE_BACK);
        }
        webView.setCallbak(this);
        webView.addJavascriptInterface(this, "local_obj");
    }

    protected void initTitleBar() {
        titleBuilder.setMiddleTitleText(title)
                .isBackgroundTransparent();
        if (backMode == BACK_MODE_CLOSH) {
            titleBuilder.withBackIcon(R.mipmap.close);
        } else if (backMode == BACK_MODE_BACK_CLOSH) {
            titleBuilder.withBackIcon(R.mipmap.back);
        } else {
            titleBuilder.withBackIcon();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onWebViewPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onBackPressed() {
        // Unknown values go to default and behave like BACK_MODE_BACK.
        switch (backMode) {
            case BACK_MODE_BACK:
            default:
                // If there is history, the page goes back. If not, for example on the first page,
                // the break is skipped and control falls through to close the screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                    break;
                }
            case BACK_MODE_CLOSH:
            case BACK_MODE_BACK_CLOSH:
                super.onBackPressed();
                break;
        }
    }

    @JavascriptInterface
    public void jsClose() {
        finish();
    }

    /**
     * Used as a click handler. It calls the parent's onBackPressed directly, so the web history is
     * skipped and the caller receives RESULT_CANCELED.
     */
    public void onBackPressed(View view) {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is cleared and destroyed after super.onDestroy, and the field is then set
        // to null.
        if (webView != null) {
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        // Also closes any shared loading dialog still open.
        LoadingDialog.dismiss();
    }

    /**
     * url is put only when non-empty, so an empty url leaves KEY_URL absent and loadContent then
     * looks for KEY_STRING_CONTENT. FLAG_ACTIVITY_NO_USER_ACTION keeps the calling activity from
     * receiving onUserLeaveHint.
     */
    public static void launch(Activity activity, String title, String url, Class<?> clazz) {
        Intent intent = new Intent();
        intent.putExtra(KEY_TITLE, title);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra(KEY_URL, url);
        }
        intent.setClass(activity, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        activity.startActivity(intent);
    }

    /**
     * Same as launch, plus a back mode that setupWebView reads.
     */
    public static final void launch(Activity activity, String title, String url,
                                    int backMode, Class<?> clazz) {
        Intent intent = new Intent();
        intent.putExtra(KEY_TITLE, title);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra(KEY_URL, url);
        }
        intent.putExtra(KEY_BACK_MODE, backMode);
        intent.setClass(activity, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        activity.startActivity(intent);
    }

    /**
     * No URL extra is written, so loadContent takes its content branch and loads the string as
     * HTML.
     */
    public static final void launchWithContent(Activity activity, String title, String content,
                                               Class<?> clazz) {
        Intent intent = new Intent();
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_STRING_CONTENT, content);
        intent.setClass(activity, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        activity.startActivity(intent);
    }

}
