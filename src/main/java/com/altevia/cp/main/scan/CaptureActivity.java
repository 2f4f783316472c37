/*
 * Shows a barcode scanner screen and returns the decoded text to the caller. initView puts a
 * CaptureFragment with a custom camera layout into the container and gives it scanListener. The
 * title bar's right text opens a content picker for images, and onActivityResult decodes the
 * picked picture with the same listener. On success scanListener sets RESULT_OK with result_type
 * and result_string and finishes; on failure it only shows a message and leaves the screen open.
 */
package com.altevia.cp.main.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.ImageUtils;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.view.TitleBar;
import com.altevia.global.App;
import com.altevia.cp.R;

public class CaptureActivity extends AbsBaseActivity implements View.OnClickListener {

    private CaptureFragment captureFragment;
    /**
     * Request code for the image picker. onActivityResult uses it to tell the picker's reply from
     * other results, which go to the superclass.
     */
    public static final int REQUEST_IMAGE = 47;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {

        // The right text picks a picture to decode.
        titleBar.setRightText("相册", this);
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.scan_camera);
        // Camera scans and picked images report through this same callback, so both end the same
        // way.
        captureFragment.setAnalyzeCallback(scanListener);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right text is handled; initView passed this activity as its
        // listener.
        switch (v.getId()) {
            case R.id.title_right_textview:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE) {
            // A cancelled pick or a reply without data does nothing, and the scanner keeps
            // running.
            if (RESULT_OK == resultCode && data != null) {
                Uri uri = data.getData();
                // A failure while resolving the path or decoding is told as a failed scan. No
                // result is set.
                try {

                    // The content Uri is turned into a file path first because analyzeBitmap is
                    // given a path, not a Uri.
                    CodeUtils.analyzeBitmap(ImageUtils.getImagePath(this, uri), scanListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    scanListener.onAnalyzeFailed();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback scanListener = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {

            // The caller reads the scan from result_string. result_type is 1 on every success
            // here.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            CaptureActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // The message is shown through the application instance, and the scanner stays open
            // for another try.
            DialogUtils.showMessage(App.getInstance(), "未识别到条码");
        }


    };

}
