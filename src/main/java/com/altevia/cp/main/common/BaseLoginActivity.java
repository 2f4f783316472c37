/*
 * Template for start screens. onCreate records the login flag, sets the subclass's layout and
 * binds views. It then calls the subclass hooks to gather the indicator dots and set up the pager,
 * in that order.
 */
package com.altevia.cp.main.common;

import android.content.Intent;
import android.os.Bundle;

import com.altevia.base.BaseActivity;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.global.App;

import butterknife.ButterKnife;

/**
 * Base of the start screens: a layout of pages with dots, and the way on to login or main.
 */
public abstract class BaseLoginActivity extends BaseActivity {
    protected boolean hasLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation, so a later change to App.isLogined is not seen by this screen.
        hasLogin = App.isLogined;
        setContentView(getLayout());
        ButterKnife.bind(this);
        collectPointViews();
        initViewPager();
    }

    protected abstract int getLayout();

    protected abstract void collectPointViews();

    protected abstract void initViewPager();

    /**
     * Both exits finish this screen after starting the next one, so going back does not return
     * here.
     */
    protected void startLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    protected void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
