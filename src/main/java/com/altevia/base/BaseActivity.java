package com.altevia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;

import com.altevia.cp.entities.UserData;
import com.altevia.cp.pattern.CheckGesturePasswordActivity;
import com.altevia.cp.pattern.GesturePasswordStore;
import com.altevia.global.App;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.HttpUtil;
import com.altevia.view.LoadingDialog;

import java.io.Serializable;

/**
 * Base of every screen. Subclasses set their own content view; initTitleBar is theirs to call.
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity context = this;
    protected Activity activity = this;
    protected Activity activityContext = this;
    protected HttpUtil httpUtil;
    protected UserData userData = UserData.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtil = ApiUrls.getClient(this);
    }

    protected void initTitleBar() {
    }

    /** Screens started and not stopped: none means the app has gone to the background. */
    private static int started;
    /** The app asks for the gesture password when it starts, and when it comes back. */
    private static boolean locked = true;

    @Override
    protected void onStart() {
        super.onStart();
        started++;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (--started == 0)
            locked = true;
    }

    /** A logged-in user with a gesture password unlocks with it first, where needGesture() holds. */
    @Override
    protected void onResume() {
        super.onResume();
        if (locked && App.isLogined && needGesture() && !(this instanceof CheckGesturePasswordActivity)) {
            locked = false;
            if (!TextUtils.isEmpty(GesturePasswordStore.getInstance(this).getPattern(userData.getUserInfo().getMobileNo())))
                startActivity(new Intent(this, CheckGesturePasswordActivity.class));
        }
    }

    /** Whether this screen asks for the gesture password when it comes back. */
    public boolean needGesture() {
        return true;
    }

    public void showLoading(boolean show) {
        if (show)
            LoadingDialog.show(this);
        else
            LoadingDialog.dismiss();
    }

    public static void launch(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void launch(Context context, String key, Serializable value, Class<?> cls) {
        context.startActivity(new Intent(context, cls).putExtra(key, value));
    }

    public static void launchWithResult(Activity activity, String key, Serializable value, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls).putExtra(key, value), requestCode);
    }
}
