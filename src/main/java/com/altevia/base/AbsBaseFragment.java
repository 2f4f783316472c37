package com.altevia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altevia.cp.entities.UserData;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.global.App;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.HttpUtil;

import butterknife.ButterKnife;

/**
 * A tab's fragment: its layout is inflated and bound, then initData, initTitleBar, initView and
 * initListener run.
 */
public abstract class AbsBaseFragment extends Fragment implements View.OnClickListener {
    protected Activity activity;
    protected Activity mActivity;
    protected Activity mContext;
    protected Activity context;
    protected HttpUtil httpUtil;
    protected UserData userData = UserData.getInstance();
    protected UserData mUserData = userData;

    @Override
    public void onAttach(Context attached) {
        super.onAttach(attached);
        activity = mActivity = mContext = context = getActivity();
        httpUtil = ApiUrls.getClient(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initData();
        initTitleBar();
        initView();
        initListener();
        checkNetwork();
        return view;
    }

    protected void checkNetwork() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViews();
    }

    /** Shows or hides parts by switches that may change while the tab is away; on every resume. */
    protected void updateViews() {
    }

    /** Reloads what the tab shows; the host calls it when what the tab depends on changed. */
    public void updateFragmentsStatus() {
    }

    /** Opens the login screen; the request code tells onActivityResult what to open after it. */
    protected void toLogin(int requestCode) {
        startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    /** Opens the screen at once when logged in, else after the login (see toLogin). */
    protected void launchAfterLogin(Class<?> cls, int requestCode) {
        if (App.isLogined)
            BaseActivity.launch(activity, cls);
        else
            toLogin(requestCode);
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initTitleBar() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
    }

    public void showLoading(boolean show) {
        if (activity instanceof BaseActivity)
            ((BaseActivity) activity).showLoading(show);
    }

    /** True when any of the views shows no text. */
    protected boolean hasEmptyText(TextView... views) {
        for (TextView view : views)
            if (TextUtils.isEmpty(view.getText().toString().trim()))
                return true;
        return false;
    }
}
