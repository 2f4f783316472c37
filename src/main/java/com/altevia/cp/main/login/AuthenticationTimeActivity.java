/*
 * Tells the user the carrier authentication was submitted and may take a few minutes. Its single
 * button closes the screen. If the return extra asks for the main screen, it first brings
 * MainActivity forward with GOTO set to 1.
 */
package com.altevia.cp.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.common.ShowWithWebViewActivity;
import com.altevia.cp.view.TitleBar;

/**
 * Shown once the carrier authentication is submitted: it takes a while; the button goes back as
 * int_return says (RETURN_TYPE_MAIN: the main screen's credit tab).
 */
public class AuthenticationTimeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_form_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("运营商认证");
        ((TextView) findViewById(R.id.tv_form_result)).setText("认证已提交，预计需要1-3分钟，请耐心等待");
        Button back = (Button) findViewById(R.id.btn_form_submit);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the extra, the type defaults to RETURN_TYPE_BACK, so the screen only
                // closes. CLEAR_TOP removes activities above an existing MainActivity, which
                // receives GOTO as 1.
                if (getIntent().getIntExtra(ShowWithWebViewActivity.KEY_RETURN, ShowWithWebViewActivity.RETURN_TYPE_BACK) == ShowWithWebViewActivity.RETURN_TYPE_MAIN)
                    startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("GOTO", 1));
                finish();
            }
        });
    }
}
