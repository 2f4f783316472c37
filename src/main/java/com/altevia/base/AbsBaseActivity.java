package com.altevia.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * A screen with a layout: it is set and bound, then the hooks run in this order: initData,
 * initTitle, initView, loadData, initListener.
 */
public abstract class AbsBaseActivity extends BaseActivity {
    protected Activity mContext = this;
    protected Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        initTitle();
        initView();
        loadData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initTitle() {
    }

    protected void initView() {
    }

    protected void loadData() {
    }

    protected void initListener() {
    }

    /** Hides the soft keyboard. */
    protected void hideInput() {
        View focus = getCurrentFocus();
        if (focus != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Enables the screen's submit button when its inputs are complete; true when they are. */
    protected boolean updateSubmitState() {
        return true;
    }

    /** True when the view shows no text. */
    protected boolean isTextViewHasNull(TextView view) {
        return TextUtils.isEmpty(view.getText().toString().trim());
    }
}
