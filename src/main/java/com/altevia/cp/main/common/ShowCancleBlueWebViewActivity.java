/*
 * Web page screen that always walks the web history on back and has a cancel button on the right
 * of its title bar. It also provides a launcher for the bank-card repayment page.
 */
package com.altevia.cp.main.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.altevia.utils.ApiUrls;
import com.altevia.cp.R;

public class ShowCancleBlueWebViewActivity extends ShowWithWebViewActivity {
    @Override
    protected void initTitleBar() {
        // Runs after setupWebView has read KEY_BACK_MODE, so this screen uses BACK_MODE_BACK
        // whatever the intent says.
        backMode=BACK_MODE_BACK;
        titleBuilder.setMiddleTitleText(title);
        titleBuilder.withBackIcon(R.mipmap.back_dark_gray)
                .setRightText("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onBackPressed(View) sets RESULT_CANCELED and leaves the screen without
                        // walking the web history.
                        onBackPressed(v);
                    }
                });
    }
    public static void payCreditCardfuyou(Activity activity){
        Intent intent=new Intent(activity,ShowCancleBlueWebViewActivity.class);
        intent.putExtra(KEY_TITLE,"银行卡还款");
        // The page URL carries the current ApiUrls.token as its token query parameter. No back
        // mode is passed, since initTitleBar sets it anyway.
        intent.putExtra(KEY_URL,"https://app.walletapp.example/#/fuyouPay?token="+ ApiUrls.token);
        activity.startActivity(intent);
    }
}
