package com.altevia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altevia.cp.entities.UserData;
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
        return view;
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
}
