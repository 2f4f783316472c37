/*
 * Shows a web page whose title and URL come from the launching intent, with a loading state while
 * each page loads and a share sheet for the page. showShareDialog offers five targets built from
 * that title and URL. onTypeClick then either sends through the Umeng ShareAction for the chosen
 * platform or, for the entry with no platform, copies the link to the clipboard. The back mode is
 * fixed to BACK_MODE_BACK_CLOSH for this screen. A result for request code 127 opens
 * AddMainActivity when the user is logged in.
 */
package com.altevia.cp.main.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.altevia.utils.DialogUtils;
import com.altevia.cp.R;
import com.altevia.cp.main.bill.add.menu.AddMainActivity;
import com.altevia.cp.share.view.ShareTypeWindow;
import com.altevia.global.App;
import com.altevia.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class ShareActivActivity extends BlueWithShareWebViewActivity implements UMShareListener
        , ShareTypeWindow.onShareTypeListener {

    private String url;
    private String title;

    @Override
    protected void setupWebView() {
        super.setupWebView();
        webView.addJavascriptInterface(this, "local_obj");
    }

    @Override
    public void onWebViewPageStarted(WebView view, String url, Bitmap favicon) {
        // Looked up on each page start, so statusView is set before onWebViewPageFinished checks
        // it.
        statusView = (MultipleStatusView) findViewById(R.id.layout_content_statusview);
        statusView.showLoading();
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        if (statusView != null) {
            statusView.showContent();
        }
    }

    @Override
    protected void initTitleBar() {
        Intent intent = getIntent();
        // Kept in this class's own fields, which showShareDialog and onTypeClick use.
        url = intent.getStringExtra(KEY_URL);
        title = intent.getStringExtra(KEY_TITLE);
        // Set on both the intent and the field, so the back mode chosen here wins over any value
        // setupWebView read from the intent earlier, during loadContent.
        intent.putExtra(KEY_BACK_MODE, BACK_MODE_BACK_CLOSH);
        backMode = BACK_MODE_BACK_CLOSH;
        // A page titled "express loan" also gets a close control on the left.
        if ("极速贷款".equalsIgnoreCase(title)) {
            titleBuilder.setLeftClose(true);
        }
        super.initTitleBar();
    }

    @Override
    protected void showShareDialog() {
        ShareAction shareAction = new ShareAction(this).setCallback(this);
        // If there is no URL, no share sheet is shown at all.
        if (url != null) {
            List<ShareTypeWindow.ShareType> shareTypes = new ArrayList<>();
            shareTypes.add(new ShareTypeWindow.ShareType("朋友圈", title, R.mipmap.pengyouquan, url, SHARE_MEDIA.WEIXIN_CIRCLE));
            shareTypes.add(new ShareTypeWindow.ShareType("微信好友", title, R.mipmap.wechat, url, SHARE_MEDIA.WEIXIN));
            shareTypes.add(new ShareTypeWindow.ShareType("QQ", title, R.mipmap.qq, url, SHARE_MEDIA.QQ));
            // The SMS text is the title followed directly by the URL, with no separator, because a
            // message carries no separate link.
            shareTypes.add(new ShareTypeWindow.ShareType("短信", title, R.mipmap.duanxin, title + url, SHARE_MEDIA.SMS));
            // A null platform marks the copy-link entry, which onTypeClick handles without
            // ShareAction.
            shareTypes.add(new ShareTypeWindow.ShareType("复制链接", title, R.mipmap.lianjie, url, null));
            new ShareTypeWindow(this, shareAction, this, shareTypes).show();
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onTypeClick(ShareTypeWindow shareTypeWindow, ShareAction action, ShareTypeWindow.ShareType content) {
        if (content != null) {
            if (content.media != null) {
                // SMS gets neither the launcher-icon image nor the target URL; every other
                // platform gets both before sharing.
                if (!content.media.equals(SHARE_MEDIA.SMS)) {
                    action.withMedia(new UMImage(shareTypeWindow.getContext(), R.mipmap.ic_launcher));
                    action.withTargetUrl(url);
                }
                action.setPlatform(content.media)
                        .withTitle(content.title)
                        .withText(content.content)
                        .share();
            } else {
                // For this entry, content.content holds the plain URL, so that is what goes onto
                // the clipboard.
                ClipboardManager systemService = (ClipboardManager) shareTypeWindow.getContext().getSystemService(CLIPBOARD_SERVICE);
                systemService.setPrimaryClip(ClipData.newPlainText("text", content.content));
                DialogUtils.showMessage(App.getInstance(), "复制到粘贴板成功");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 127 matches the request code ShowBlueWebViewActivity.h5ToAddBill uses when it sends a
        // logged-out user to LoginActivity.
        if (requestCode == 127 && App.isLogined) {
            AddMainActivity.launch(this, AddMainActivity.class);
        }
    }
}
