/*
 * Collects a handwritten signature while an agreement page is shown in a web view loaded with the
 * current token. HandWritenView reports progress through onWriteNext and the finished image
 * through onWriteSuccess, which stores the path, locks the pad and enables saving. Saving returns
 * the path to the caller after a one-second delay.
 */
package com.altevia.cp.main.credit.loan.kk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebView;
import com.altevia.utils.ApiUrls;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.view.BBWebView;
import com.altevia.cp.view.TitleBar;
import com.altevia.handwrite.view.HandWritenView;

import java.io.File;

public class KKSignatureActivity extends AbsBaseActivity implements HandWritenView.OnWriteCallback {

    /**
     * KEY_SIGNNAME is read from the starting intent; the other two keys are written into the
     * result.
     */
    public static final String KEY_SIGNNAME = "key_signname";
    public static final String KEY_SIGN_PATH = "key_sign_path";
    public static final String UPLOAD_SUCCESS = "upload_success";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.bbwebview)
    BBWebView bbWebView;
    @BindView(R.id.wirteResult)
    ImageView wirteResult;//手写结果
    @BindView(R.id.handWrittenView)
    HandWritenView handWritenView;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Set by onWriteSuccess, the only place that enables the save button, so a save always follows
     * a finished signature.
     */
    private String signPath = null;

    @Override
    protected int getLayoutId() {
        return R.layout.kaka_signature_activity;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The name reaches the pad only when the caller supplied it.
        if (intent.hasExtra(KEY_SIGNNAME)) {
            String signName = intent.getStringExtra(KEY_SIGNNAME);
            handWritenView.setName(signName);
        }
    }

    @Override
    protected void initListener() {
        // Saving starts disabled and is enabled only once a signature is complete.
        btnSave.setEnabled(false);
        handWritenView.setWriteCallBack(this);
        handWritenView.setTextSize(100);

        bbWebView.setCallbak(new BBWebView.OnPageCallbak() {

            @Override
            public void onWebViewPageStarted(WebView webView, String url, Bitmap favicon) {
                showLoading(true);
            }

            @Override
            public void onWebViewPageFinished(WebView webView, String url) {
                showLoading(false);
            }
        });
        bbWebView.loadUrl("https://app.example/halfTeamMy/#/agreement/whitebar?token=" + ApiUrls.token);
    }


    @OnClick(R.id.btn_save)
    public void onClick() {

        // new Handler() uses this thread's looper, so the result is set and the activity finished
        // on the UI thread 1000 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                setResult(RESULT_OK, new Intent()
                        .putExtra(KEY_SIGN_PATH, signPath)
                        .putExtra(UPLOAD_SUCCESS, true));//返回上传成功
                finish();
            }
        }, 1000);
    }

    @Override
    public void onWriteNext(HandWritenView hand, String last, String lastPath, String now) {
        // The preview shows the image written so far.
        showSignatureImage(lastPath);
    }

    @Override
    public void onWriteSuccess(HandWritenView view, String imgPath) {
        showSignatureImage(imgPath);
        signPath = imgPath;
        // Locking the pad after the first finished signature keeps signPath fixed until the result
        // is returned.
        handWritenView.setEnabled(false);
        btnSave.setEnabled(true);
    }

    /**
     * 显示手写签名图片
     *
     * @param imgPath 文件路径
     */
    private void showSignatureImage(String imgPath) {
        // A path that does not name an existing regular file leaves the preview unchanged.
        File f = new File(imgPath);
        if (f.exists() && f.isFile()) {
            wirteResult.setImageURI(Uri.fromFile(f));
        }
    }

}
