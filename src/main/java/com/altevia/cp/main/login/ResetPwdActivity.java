/*
 * Resets the login password in two steps that share one handler. The code button requests an SMS
 * for the phone with the find-password action. The confirm button sends the phone, the code and
 * the new password to the set-password API. Each reply is shown to the user, and only a successful
 * reset closes the screen.
 */
package com.altevia.cp.main.login;

import android.view.View;
import android.widget.EditText;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.global.GlobalConfig;
import com.altevia.global.NetworkConfig;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.Map;

/**
 * Reset the login password with a code sent by SMS to the phone.
 */
public class ResetPwdActivity extends AbsBaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.login_reset_pwd_activity;
    }

    @Override
    protected void initView() {
        etPhone = (EditText) findViewById(R.id.et_reset_phone);
        etCode = (EditText) findViewById(R.id.et_reset_code);
        etPassword = (EditText) findViewById(R.id.et_reset_password);
        findViewById(R.id.btn_reset_code).setOnClickListener(this);
        findViewById(R.id.btn_reset_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Map<String, Object> params = ApiUrls.getBaseParams(false);
        params.put("mobileNo", etPhone.getText().toString().trim());
        // The confirm button chooses the reset path. Any other registered view, here the code
        // button, sends the SMS.
        final boolean sure = view.getId() == R.id.btn_reset_sure;
        if (sure) {
            // The code is trimmed and the new password is sent as typed.
            params.put("smsCode", etCode.getText().toString().trim());
            params.put("password", etPassword.getText().toString());
        } else {
            // The action tells the SMS API that the code is for finding the password.
            params.put("action", GlobalConfig.FIND_PASSWORD_ACTION);
        }
        httpUtil.request(ApiUrls.getUrl(sure ? NetworkConfig.SET_PASSWORD_API : NetworkConfig.SMS_SEND_API),
                params, new BaseRequestCallback(this) {
                    @Override
                    public void onSuccess(String data) {
                        ResultInfo result = JsonUtils.fromJson(data, ResultInfo.class);
                        // A reply that cannot be parsed shows nothing.
                        if (result == null)
                            return;
                        // The outcome is shown for both the SMS request and the reset.
                        DialogUtils.showResult(context, result);
                        // Sending a code keeps the screen open for entering it. A failed reset
                        // does too.
                        if (sure && result.isOperationResult())
                            finish();
                    }
                }, true);
    }
}
