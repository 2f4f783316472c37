/*
 * Signs in with phone and password through NetworkConfig.LOGIN_API, and links to password reset. A
 * successful reply sets the global login flag and token and the user info. It persists the token
 * and user JSON, then posts the user data on EventBus. After that it returns RESULT_OK, or opens
 * MainActivity when not started for a result.
 */
package com.altevia.cp.main.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.UserData;
import com.altevia.cp.main.MainActivity;
import com.altevia.global.App;
import com.altevia.global.NetworkConfig;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.SharedPrefs;
import com.altevia.utils.net.BaseRequestCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Login with phone and password. The login state, token and user are set before it finishes,
 * since its callers read them on return; opened from the launcher it goes on to main.
 */
public class LoginActivity extends AbsBaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView() {
        etPhone = (EditText) findViewById(R.id.et_login_phone);
        etPassword = (EditText) findViewById(R.id.et_login_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_login_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both views share this handler. The forgot-password link opens the reset screen and sends
        // no request.
        if (view.getId() == R.id.tv_login_forget) {
            launch(this, ResetPwdActivity.class);
            return;
        }
        Map<String, Object> params = ApiUrls.getBaseParams(false);
        // The phone is trimmed and the password is sent as typed.
        params.put("mobileNo", etPhone.getText().toString().trim());
        params.put("password", etPassword.getText().toString());
        httpUtil.request(ApiUrls.getUrl(NetworkConfig.LOGIN_API), params, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String data) {
                UserData result = JsonUtils.fromJson(data, UserData.class);
                // A reply that cannot be parsed gets a generic message. A reply that reports
                // failure shows the server's text, and the screen stays open.
                if (result == null || !result.isOperationResult()) {
                    DialogUtils.showMessage(context, result == null ? "登录失败" : result.getDisplayInfo());
                    return;
                }
                // Login state is set before the event is posted and before finish, so subscribers
                // and returning callers see it.
                App.isLogined = true;
                ApiUrls.token = result.getToken();
                userData.setUserInfo(result.getUserInfo());
                SharedPrefs.getInstance().putString("token", result.getToken());
                // The userInfo object is stored as its raw JSON text taken from the reply.
                SharedPrefs.getInstance().putString("user_info", JsonUtils.getValue(data, "userInfo"));
                // Posts the inherited userData object, which now holds the new user info, to every
                // EventBus subscriber.
                EventBus.getDefault().post(userData);
                // A null calling activity means the screen was not started for a result, as from
                // the launcher, so it goes on to the main screen.
                if (getCallingActivity() == null)
                    startActivity(new Intent(context, MainActivity.class));
                setResult(RESULT_OK);
                finish();
            }
        }, true);
    }
}
