/*
 * Web view screen used for credit-report, housing-fund and social-security pages, which the static
 * launchers open with a title, a return type and a URL carrying ApiUrls.token. setupWebView adds a
 * help icon only on the credit-report title, shows a loading dialog until each page finishes, and
 * intercepts navigation. A URL containing "importBillSuccess" leaves according to KEY_RETURN, and
 * any other URL is loaded in the same view. Page script can call shareFileToWX to download a PDF
 * into the public downloads folder and share it to WeChat. downloadTaskId records a started
 * download so that a new request or onDestroy pauses it.
 */
package com.altevia.cp.main.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.WebView;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.Logger;
import com.altevia.cp.R;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.credit.CreditSpeakNewsActivity;
import com.altevia.cp.main.mine.MineActivity;
import com.altevia.cp.main.mine.setting.MyPointsActivity;
import com.altevia.cp.share.ShareUtils;
import com.altevia.cp.view.BBWebView;
import com.altevia.global.App;
import com.altevia.view.LoadingDialog;

import org.apache.commons.lang3.StringUtils;

public class AddBillBlueWebViewActivity extends ShowBlueWebViewActivity {

    //文件下载成功后存放的文件夹
    private final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Abook/file/";

    /**
     * 0 means no download has been started; otherwise it holds the id returned by start().
     */
    private int downloadTaskId = 0;

    /**
     * Only logs the URL of each task that finishes.
     */
    private BaseDownloadTask.FinishListener progressListener = new BaseDownloadTask.FinishListener() {
        @Override
        public void over(BaseDownloadTask task) {
            Logger.log(getClass(), task.getUrl());
        }
    };

    /**
     * connected shows the loading dialog, and warn, error and completed each dismiss it. Only
     * completed passes the saved file's path and name on to WeChat sharing.
     */
    private FileDownloadSampleListener downloadListener = new FileDownloadSampleListener() {
        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            Logger.log(getClass(), task.getUrl());
            LoadingDialog.show(AddBillBlueWebViewActivity.this);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Logger.log(getClass(), task.getUrl());
            LoadingDialog.dismiss();
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            Logger.log(getClass(), task.getUrl());
            LoadingDialog.dismiss();
            ShareUtils.shareFileToWeChat(AddBillBlueWebViewActivity.this, task.getTargetFilePath(), task.getFilename());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Logger.log(getClass(), task.getUrl());
            LoadingDialog.dismiss();
            DialogUtils.showMessage(App.getInstance(), "文件下载错误");
        }
    };

    @Override
    protected void setupWebView() {
        super.setupWebView();
        // Every launcher sets KEY_TITLE; a launch without it leaves title null and the equals call
        // below throws.
        String title = getIntent().getStringExtra(KEY_TITLE);
        initTitleBar();

        // Only the credit-report screen gets the help icon, which opens the news page with type
        // "1".
        if (title.equals(getString(R.string.credit_limit_title_central_bank))) {
            titleBuilder.setRightIcon(R.mipmap.question2)
                    .setRightIconListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, CreditSpeakNewsActivity.class);
                            intent.putExtra("news_title", "征信");
                            intent.putExtra("news_type", "1");
                            startActivity(intent);
                        }
                    }).setLeftClose(true);
        }


        // Shown before the first load and dismissed in onPageFinished.
        LoadingDialog.show(this);

        webView.setWebViewClient(new BBWebView.BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 获取当前加载的URL
                if (url.contains("importBillSuccess")) {
                    // A missing KEY_RETURN defaults to going back. The other cases open
                    // MainActivity (with GOTO 2), MineActivity or MyPointsActivity with
                    // FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities above the target when
                    // it is already in the task.
                    switch (getIntent().getIntExtra(KEY_RETURN, RETURN_TYPE_BACK)) {
                        case RETURN_TYPE_BACK:
                            finish();
                            break;
                        case RETURN_TYPE_MAIN:
                            Intent intent = new Intent(AddBillBlueWebViewActivity.this.context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("GOTO", 2);
                            AddBillBlueWebViewActivity.this.context.startActivity(intent);
                            break;
                        case RETURN_TYPE_PACKAGE:
                            intent = new Intent(AddBillBlueWebViewActivity.this.context, MineActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            AddBillBlueWebViewActivity.this.context.startActivity(intent);
                            break;
                        case RETURN_TYPE_MYPOINT: // 跳转到积分页
                            intent = new Intent(AddBillBlueWebViewActivity.this.context, MyPointsActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            AddBillBlueWebViewActivity.this.context.startActivity(intent);
                            break;
                    }
                } else
                    // 是其他url就让webview处理
                    view.loadUrl(url);
                return true;     // Caller调用方本身处理
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every page finish, so each navigation ends with the dialog hidden.
                LoadingDialog.dismiss();
            }
        });
    }

    public static void launchBankCredit(@NonNull Activity activity) {
        Intent intent = new Intent(activity, AddBillBlueWebViewActivity.class);
        intent.putExtra(KEY_TITLE, activity.getString(R.string.credit_limit_title_central_bank));
        intent.putExtra(KEY_RETURN, RETURN_TYPE_BACK);
        // The token is read from ApiUrls at launch time and placed in the URL's hash route query.
        intent.putExtra(KEY_URL, "https://app.cardwallet.example/halfTeamMy/#/credit/init?token=" + ApiUrls.token);
        activity.startActivity(intent);
    }

    public static void launchGongjijin(@NonNull Activity activity) {
        Intent intent = new Intent(activity, AddBillBlueWebViewActivity.class);
        intent.putExtra(KEY_TITLE, activity.getString(R.string.tab_mine_item_gongjijin));
        intent.putExtra(KEY_RETURN, RETURN_TYPE_BACK);
        // Only the housing-fund screen passes KEY_BACK_MODE.
        intent.putExtra(KEY_BACK_MODE, BACK_MODE_BACK_CLOSH);
        intent.putExtra(KEY_URL, "https://app.cardwallet.example/halfTeamMy/#/accumulationfund/login?token=" + ApiUrls.token);
        activity.startActivity(intent);
    }

    public static void launchShebao(@NonNull Activity activity) {
        Intent intent = new Intent(activity, AddBillBlueWebViewActivity.class);
        intent.putExtra(KEY_TITLE, activity.getString(R.string.tab_mine_item_shebao));
        intent.putExtra(KEY_RETURN, RETURN_TYPE_BACK);
        intent.putExtra(KEY_URL, "https://app.cardwallet.example/halfTeamMy/#/socialsecurity/login?token=" + ApiUrls.token);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pauseAll pauses every FileDownloader task in the process, not only the one this screen
        // started.
        if (downloadTaskId != 0)
            FileDownloader.getImpl().pauseAll();
    }


    @JavascriptInterface
    public void shareFileToWX(String filepath) {
        // Only paths whose file name ends with ".pdf" are accepted, and the comparison is
        // case-sensitive, so "a/report.PDF" is rejected with 分享文件路径错误.
        String filename = ShareUtils.getFileName(filepath);
        if (StringUtils.isEmpty(filename)
                || !StringUtils.endsWith(filename, ".pdf")) {
            DialogUtils.showMessage(this, "分享文件路径错误");
            return;
        }
        // A running download is paused before a new one starts, so at most one share download from
        // this screen is active.
        if (downloadTaskId != 0) {
            FileDownloader.getImpl().pauseAll();
            downloadTaskId = 0;
        }
        // The file is saved as downloadDir plus the name taken from the path; completion triggers
        // sharing through downloadListener.
        downloadTaskId = FileDownloader.getImpl().create(filepath)
                .setPath(downloadDir + filename)
                .setListener(downloadListener)
                .addFinishListener(progressListener)
                .start();
    }
}
