/*
 * A WebView from the com.tencent.smtt SDK that turns on JavaScript and DOM storage and installs
 * BaseWebViewClient. That client forwards page start and page finish to the OnPageCallbak set with
 * setCallbak. A screen that sets its own client must extend BaseWebViewClient and call super in
 * these two methods, or the callback stops firing.
 */
package com.altevia.cp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view: JavaScript on, and page start and finish reported to the screen's callback
 * through BaseWebViewClient, which screens extend when they set their own client.
 */
public class BBWebView extends WebView {
    /**
     * Null until setCallbak is called. The client reads it at each event, so it can be set before
     * or after a load starts.
     */
    private OnPageCallbak callbak;

    public BBWebView(Context context) {
        this(context, null);
    }

    public BBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Installed in the constructor so the callback works without further setup. A later
        // setWebViewClient replaces it.
        setWebViewClient(new BaseWebViewClient());
    }

    public void setCallbak(OnPageCallbak callbak) {
        this.callbak = callbak;
    }

    public interface OnPageCallbak {
        void onWebViewPageStarted(WebView view, String url, Bitmap favicon);

        void onWebViewPageFinished(WebView view, String url);
    }

    public static class BaseWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The type check lets the client also be used on a plain WebView. With no callback
            // set, the event is only passed to super.
            if (view instanceof BBWebView && ((BBWebView) view).callbak != null)
                ((BBWebView) view).callbak.onWebViewPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view instanceof BBWebView && ((BBWebView) view).callbak != null)
                ((BBWebView) view).callbak.onWebViewPageFinished(view, url);
        }
    }
}
