/*
 * Builds five share choices for a title and URL (WeChat moments, WeChat friend, QQ, SMS and copy
 * link), shows them in a ShareTypeWindow, and acts on the one tapped. One shared instance
 * remembers the last URL passed to showShareDialog, and onTypeClick attaches it as the target URL.
 * The copy choice has no media and goes to the clipboard instead of the share SDK.
 */
package com.altevia.cp.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.altevia.cp.R;
import com.altevia.cp.share.view.ShareTypeWindow;
import com.altevia.global.App;
import com.altevia.global.NetworkConfig;
import com.altevia.utils.DialogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares a page (or the app itself) to WeChat, QQ, SMS or the clipboard.
 */
public class ShareManager implements ShareTypeWindow.onShareTypeListener {
    private static final ShareManager INSTANCE = new ShareManager();
    /**
     * Every showShareDialog call sets this and onTypeClick reads it, so it always holds the most
     * recently opened dialog's URL.
     */
    private String url;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** Recommends the app. */
    public void showShareDialog(Activity activity) {
        showShareDialog(activity, activity.getString(R.string.app_name), NetworkConfig.BASE_URL);
    }

    public void showShareDialog(Activity activity, String title, String url) {
        this.url = url;
        List<ShareTypeWindow.ShareType> shareTypes = new ArrayList<>();
        shareTypes.add(new ShareTypeWindow.ShareType("朋友圈", title, R.mipmap.pengyouquan, url, SHARE_MEDIA.WEIXIN_CIRCLE));
        shareTypes.add(new ShareTypeWindow.ShareType("微信好友", title, R.mipmap.wechat, url, SHARE_MEDIA.WEIXIN));
        shareTypes.add(new ShareTypeWindow.ShareType("QQ", title, R.mipmap.qq, url, SHARE_MEDIA.QQ));
        // The SMS choice carries the title and URL joined as its text, because onTypeClick gives
        // SMS no target URL.
        shareTypes.add(new ShareTypeWindow.ShareType("短信", title, R.mipmap.duanxin, title + url, SHARE_MEDIA.SMS));
        shareTypes.add(new ShareTypeWindow.ShareType("复制链接", title, R.mipmap.lianjie, url, null));
        new ShareTypeWindow(activity, new ShareAction(activity), this, shareTypes).show();
    }

    @Override
    public void onTypeClick(ShareTypeWindow window, ShareAction action, ShareTypeWindow.ShareType content) {
        if (content.media == null) {
            ClipboardManager clipboard = (ClipboardManager) window.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", content.content));
            DialogUtils.showMessage(App.getInstance(), "复制到粘贴板成功");
            return;
        }
        // Every platform except SMS gets the launcher icon as its image and the stored URL as its
        // link.
        if (content.media != SHARE_MEDIA.SMS)
            action.withMedia(new UMImage(window.getContext(), R.mipmap.ic_launcher)).withTargetUrl(url);
        action.setPlatform(content.media).withTitle(content.title).withText(content.content).share();
    }
}
